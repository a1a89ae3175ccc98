package app.payment;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.payment.qualalin.model.CreditorNameRequest;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinAccountHolderRequest;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinCreateRequest;

/**
 * Payment slip operations, each returning a single reactive result.
 */
public interface QualaLinApi {
    Single fetchAccountHolder(QualaLinAccountHolderRequest qualaLinAccountHolderRequest);

    Single createQualaLin(QualaLinCreateRequest qualaLinCreateRequest);

    Single previewQualaLin(QualaLinCreateRequest qualaLinCreateRequest);

    Single fetchCreditorName(CreditorNameRequest creditorNameRequest);
}
