/*
 * Declares the Retrofit endpoints used to set up transfers and standing orders. These cover
 * prevalidation and data checks, the fee and signing-needs lookup, SMS validation and
 * unsigned-transfer creation, plus reference data such as accounts, saved recipients, country
 * codes and non-banking days. Each call returns an RxJava Single or Completable, so no request is
 * sent until it is subscribed. Paths with a leading slash replace any path in the base URL, while
 * those without one are resolved relative to it.
 */
package api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse
import dk.weldabex.android.mb1.feature.payment.common.model.CountryListResponse
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.CheckDataResult
import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments
import dk.weldabex.android.mb1.feature.payment.transfer.model.AppSwitchRequestParams
import dk.weldabex.android.mb1.feature.payment.transfer.model.CreateSavedRecipientRequest
import dk.weldabex.android.mb1.feature.payment.transfer.model.CreateUnsignedTransferResponse
import dk.weldabex.android.mb1.feature.payment.transfer.model.DeleteSavedRecipientRequest
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetFeesAndSigningNeedsRequest
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetFeesAndSigningNeedsResponse
import dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferRequest
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferResponse
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateUnsignedTransferRequest
import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipientsResponse
import dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequencyResponse
import dk.weldabex.android.mb1.feature.payment.transfer.model.UpcomingPaymentDate
import dk.weldabex.android.mb1.feature.payment.transfer.model.UpdateDefaultFromAccountRequest
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateSmsRequest
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateUnsignedTransferResponse

interface TransferApi {


    /**
     * Adds the EncryptedResponse:true header to this request; no other endpoint in this interface
     * sets a header.
     */
    @Headers("EncryptedResponse:true")
    @POST("mobilbank/betaling/overfoersel/opret/validate")
    fun validateTransfer(@Body request: AppSwitchRequestParams): Single<ValidationResponse>

    /**
     * Fetches standing order frequency.
     */
    @GET("/mobilbank/standingorder/frequency")
    fun getStandingOrderFrequency(): Single<StandingOrderFrequencyResponse>

    /**
     * Takes the same PrevalidateTransferRequest as validateTransferData, so one request object can
     * be sent to both the prevalidate and validatedata paths.
     */
    @POST("mobilbank/betaling/overfoersel/opret/prevalidate")
    fun prevalidateTransfer(@Body request: PrevalidateTransferRequest): Single<PrevalidateTransferResponse>

    @GET("/mobilbank/transfer/savedrecipients")
    fun getSavedRecipients(): Single<SavedRecipientsResponse>

    /**
     * The response body is read as a plain String rather than as a model type.
     */
    @POST("/mobilbank/stdfrakonto/opdater")
    fun updateDefaultFromAccount(@Body request: UpdateDefaultFromAccountRequest): Single<String>

    /**
     * Takes no parameters; the ValidateUnsignedTransferResponse it yields is the exact type
     * createUnsignedTransfer takes as its body, so the result can be passed straight on.
     */
    @GET("mobilbank/betaling/overfoersel/opret/unsignedtransfer/validate")
    fun getValidateUnsignedTransfer(): Single<ValidateUnsignedTransferResponse>

    /**
     * Uses the same request type as prevalidateTransfer but answers with a CheckDataResult instead
     * of a PrevalidateTransferResponse.
     */
    @POST("mobilbank/betaling/overfoersel/opret/validatedata")
    fun validateTransferData(@Body request: PrevalidateTransferRequest): Single<CheckDataResult>

    /**
     * Completable: success carries no body, only completion or an error.
     */
    @POST("mobilbank/betaling/overfoersel/opret/validate/sms")
    fun validateSms(@Body request: ValidateSmsRequest): Completable

    /**
     * Takes its own unsigned request type but answers with the same PrevalidateTransferResponse as
     * prevalidateTransfer.
     */
    @POST("mobilbank/betaling/overfoersel/opret/unsignedtransfer/prevalidate")
    fun prevalidateUnsignedTransfer(@Body request: PrevalidateUnsignedTransferRequest): Single<PrevalidateTransferResponse>

    /**
     * Deletion is a POST with a body rather than an HTTP DELETE, and it completes without a value.
     */
    @POST("/mobilbank/transfer/savedrecipients/delete")
    fun deleteSavedRecipient(@Body request: DeleteSavedRecipientRequest): Completable

    /**
     * Fetches country codes.
     */
    @GET("/mobilbank/transfer/countrycodes")
    fun getCountryCodes(): Single<CountryListResponse>

    /**
     * The body is the object returned by getValidateUnsignedTransfer, and it is sent back as is.
     */
    @POST("/mobilbank/betaling/overfoersel/opret/createunsignedtransfer")
    fun createUnsignedTransfer(@Body params: ValidateUnsignedTransferResponse): Single<CreateUnsignedTransferResponse>

    /**
     * Fetches non banking days based on [fromDate] and [toDate].
     */
    @GET("/mobilbank/transfer/nonbankingdays")
    fun getNonBankingDays(
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): Single<NonBankingDaysResponse>

    /**
     * Fetches the upcoming payment date based on [firstPaymentDate] and [frequency].
     */
    @GET("/mobilbank/standingorder/upcomingpaymentdate")
    fun getUpcomingPaymentDate(
        @Query("firstPaymentDate") firstPaymentDate: String,
        @Query("frequency") frequency: String
    ): Single<UpcomingPaymentDate>

    /**
     * Fetches [FromAccount], which is the default account to make payments from, based on [paymentType].
     */
    @GET("/mobilbank/stdfrakonto/hent")
    fun getFromAccount(@Query("paymentType") paymentType: String): Single<FromAccount>

    /**
     * The query always carries returnInOneList, which is false unless the caller passes true.
     */
    @GET("/mobilbank/betaling/overfoersel/konti")
    fun getAccountsForPayments(
        @Query("paymentType") paymentType: String,
        @Query("returnInOneList") returnInOneList: Boolean = false
    ): Single<AccountsForPayments>

    /**
     * A single POST returns both the possible fees and the signing needs for the transfer
     * described in the request.
     */
    @POST("/mobilbank/betaling/overfoersel/opret/getsigningneedsandpossiblefees")
    fun getFeesAndSigningNeeds(@Body request: GetFeesAndSigningNeedsRequest): Single<GetFeesAndSigningNeedsResponse>

    /**
     * Completable like the delete endpoint, so the caller only learns whether creation succeeded.
     */
    @POST("/mobilbank/transfer/savedrecipients/create")
    fun createSavedRecipient(@Body request: CreateSavedRecipientRequest): Completable
}
