package transferapi;

import dk.weldabex.android.mb1.feature.payment.common.model.GetDebtorResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetBankNameResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** Look-ups for a transfer: the bank of a registration number, the sender of an account. */
public interface AccountLookupApi {

    /** The name of the bank with the registration number. */
    @GET("/mobilbank/transfer/bankname")
    Single<GetBankNameResponse> getAccountDetails(@Query("regNo") String regNo);

    /** The sender (debtor) that a transfer from the account names. */
    @GET("/mobilbank/betaling/overfoersel/debtor")
    Single<GetDebtorResponse> getSavedRecipient(@Query("accountId") String accountId);
}
