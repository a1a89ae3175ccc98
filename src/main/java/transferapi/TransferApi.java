package transferapi;

import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse;
import dk.weldabex.android.mb1.feature.payment.common.model.CountryListResponse;
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.CheckDataResult;
import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments;
import dk.weldabex.android.mb1.feature.payment.transfer.model.AppSwitchRequestParams;
import dk.weldabex.android.mb1.feature.payment.transfer.model.CreateSavedRecipientRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.CreateUnsignedTransferResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.DeleteSavedRecipientRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetFeesAndSigningNeedsRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetFeesAndSigningNeedsResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateUnsignedTransferRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipientsResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequencyResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.UpcomingPaymentDate;
import dk.weldabex.android.mb1.feature.payment.transfer.model.UpdateDefaultFromAccountRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateSmsRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateUnsignedTransferResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The transfer endpoints under the names TransferRepository calls them by; the paths are those of
 * api.TransferApi.
 */
public interface TransferApi {

    @POST("/mobilbank/betaling/overfoersel/opret/getsigningneedsandpossiblefees")
    Single<GetFeesAndSigningNeedsResponse> getFeesAndSigningNeeds(@Body GetFeesAndSigningNeedsRequest request);

    @POST("/mobilbank/betaling/overfoersel/opret/unsignedtransfer/prevalidate")
    Single<PrevalidateTransferResponse> prevalidateUnsignedTransfer(@Body PrevalidateUnsignedTransferRequest request);

    @POST("/mobilbank/betaling/overfoersel/opret/validate/sms")
    Completable validateSms(@Body ValidateSmsRequest request);

    /** The next payment date of a standing order that starts on the date with the frequency. */
    @GET("/mobilbank/standingorder/upcomingpaymentdate")
    Single<UpcomingPaymentDate> getTransfersSince(@Query("firstPaymentDate") CharSequence firstPaymentDate,
                                                  @Query("frequency") String frequency);

    @POST("/mobilbank/betaling/overfoersel/opret/createunsignedtransfer")
    Single<CreateUnsignedTransferResponse> confirmUnsignedTransfer(@Body ValidateUnsignedTransferResponse request);

    @Headers("EncryptedResponse:true")
    @POST("/mobilbank/betaling/overfoersel/opret/validate")
    Single<ValidationResponse> appSwitch(@Body AppSwitchRequestParams request);

    /** The standing order frequencies. */
    @GET("/mobilbank/standingorder/frequency")
    Single<StandingOrderFrequencyResponse> getPaymentTypes();

    @POST("/mobilbank/betaling/overfoersel/opret/prevalidate")
    Single<PrevalidateTransferResponse> prevalidateTransfer(@Body PrevalidateTransferRequest request);

    /** The unsigned transfer to approve. */
    @GET("/mobilbank/betaling/overfoersel/opret/unsignedtransfer/validate")
    Single<ValidateUnsignedTransferResponse> getDefaultAccount();

    /** The saved recipients. */
    @GET("/mobilbank/transfer/savedrecipients")
    Single<SavedRecipientsResponse> getTransferAccounts();

    @POST("/mobilbank/stdfrakonto/opdater")
    Single<String> updateDefaultFromAccount(@Body UpdateDefaultFromAccountRequest request);

    /** The non-banking days between the two dates (from today on when left out). */
    @GET("/mobilbank/transfer/nonbankingdays")
    Single<NonBankingDaysResponse> listRecipients(@Query("fromDate") String fromDate, @Query("toDate") String toDate);

    @POST("/mobilbank/transfer/savedrecipients/delete")
    Completable deleteSavedRecipient(@Body DeleteSavedRecipientRequest request);

    /** The accounts to pay from and to for a payment type. */
    @GET("/mobilbank/betaling/overfoersel/konti")
    Single<AccountsForPayments> getPaymentTypeDetails(@Query("paymentType") String paymentType,
                                                      @Query("returnInOneList") boolean returnInOneList);

    /** getPaymentTypeDetails with returnInOneList left out (false) when bit 2 of mask is set. */
    static Single<AccountsForPayments> getPaymentTypeDetails$default(TransferApi api, String paymentType,
                                                                     boolean returnInOneList, int mask, Object marker) {
        return api.getPaymentTypeDetails(paymentType, (mask & 2) != 0 ? false : returnInOneList);
    }

    /** The default account to pay from for a payment type. */
    @GET("/mobilbank/stdfrakonto/hent")
    Single<FromAccount> getPaymentTypeLimits(@Query("paymentType") String paymentType);

    /** The countries a transfer can go to. */
    @GET("/mobilbank/transfer/countrycodes")
    Single<CountryListResponse> getPaymentOptions();

    @POST("/mobilbank/betaling/overfoersel/opret/validatedata")
    Single<CheckDataResult> validateTransfer(@Body PrevalidateTransferRequest request);

    @POST("/mobilbank/transfer/savedrecipients/create")
    Completable createSavedRecipient(@Body CreateSavedRecipientRequest request);
}
