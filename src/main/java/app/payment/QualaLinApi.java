/*
 * Declares four payment operations, each returning one RxJava Single: looking up an account
 * holder, creating a record that answers with a validation response, previewing the same create
 * request as a data check, and looking up a creditor's name.
 */
package app.payment;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.payment.qualalin.model.CreditorNameRequest;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinAccountHolderRequest;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinCreateRequest;

public interface QualaLinApi {
    Single<dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinAccountHolderResponse> fetchAccountHolder(QualaLinAccountHolderRequest qualaLinAccountHolderRequest);

    Single<dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse> createQualaLin(QualaLinCreateRequest qualaLinCreateRequest);

    Single<dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.CheckDataResult> previewQualaLin(QualaLinCreateRequest qualaLinCreateRequest);

    Single<dk.weldabex.android.mb1.feature.payment.qualalin.model.CreditorNameResponse> fetchCreditorName(CreditorNameRequest creditorNameRequest);
}
