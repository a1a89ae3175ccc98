package app.payment.confirm;

import app.rx2.SmsResult;

import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionRequest;

/**
 * Implemented by ConfirmTransactionUseCase, and obtained through its Companion.create.
 */
public interface ConfirmTransactionGateway {

    SmsResult confirmTransaction(String str, ConfirmTransactionRequest confirmTransactionRequest);
}
