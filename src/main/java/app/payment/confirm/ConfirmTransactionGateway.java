/*
 * Single-method contract for confirming a transaction identified by a string, answering with an
 * RxJava Maybe.
 */
package app.payment.confirm;

import io.reactivex.rxjava3.core.Maybe;

import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionRequest;

public interface ConfirmTransactionGateway {

    Maybe confirmTransaction(String str, ConfirmTransactionRequest confirmTransactionRequest);
}
