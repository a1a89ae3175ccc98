package app.consent;

import T8.a_2;
import T8.o_2;

import dk.weldabex.android.mb1.feature.consent.model.CreateConsentsRequest;
import dk.weldabex.android.mb1.feature.consent.model.UpdateConsentsRequest;

/**
 * Consent operations: fetch by two identifiers, create, and update without a result value.
 */
public interface ConsentApi {
    o_2 getConsents(String first, String second);

    o_2 createConsents(CreateConsentsRequest createConsentsRequest);

    a_2 updateConsents(UpdateConsentsRequest updateConsentsRequest);
}
