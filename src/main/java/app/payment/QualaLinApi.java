package app.payment;

import T8.o_2;

import dk.weldabex.android.mb1.feature.payment.qualalin.model.CreditorNameRequest;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinAccountHolderRequest;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinCreateRequest;

/**
 * Payment slip operations, each returning a single reactive result.
 */
public interface QualaLinApi {
    o_2 fetchAccountHolder(QualaLinAccountHolderRequest qualaLinAccountHolderRequest);

    o_2 createQualaLin(QualaLinCreateRequest qualaLinCreateRequest);

    o_2 previewQualaLin(QualaLinCreateRequest qualaLinCreateRequest);

    o_2 fetchCreditorName(CreditorNameRequest creditorNameRequest);
}
