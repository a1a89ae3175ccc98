/*
 * Declares the consent operations as RxJava streams: fetching consents by two string keys,
 * creating consents, and updating them, where the update signals only completion and yields no
 * value.
 */
package app.consent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.consent.model.CreateConsentsRequest;
import dk.weldabex.android.mb1.feature.consent.model.UpdateConsentsRequest;

public interface ConsentApi {
    Single<dk.weldabex.android.mb1.feature.consent.model.GetConsentsResponse> getConsents(String first, String second);

    Single createConsents(CreateConsentsRequest createConsentsRequest);

    Completable updateConsents(UpdateConsentsRequest updateConsentsRequest);
}
