package outboxapi

import dk.weldabex.android.mb1.feature.login.login.model.MitIdInfo
import dk.weldabex.android.mb1.feature.outbox.common.model.ApprovePaymentsRequest
import dk.weldabex.android.mb1.feature.outbox.common.model.DeletePaymentsRequest
import dk.weldabex.android.mb1.feature.outbox.common.model.GetFilterOptionsResponse
import dk.weldabex.android.mb1.feature.outbox.common.model.ValidateResponse
import dk.weldabex.android.mb1.feature.outbox.details.model.GetPaymentDetailsResponse
import dk.weldabex.android.mb1.feature.outbox.groupdetails.model.GetGroupPaymentsResponse
import dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.model.GetGroupTotalsResponse
import dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.model.ValidateGroupRequest
import dk.weldabex.android.mb1.feature.outbox.singlepaymentoverview.model.GetSinglePaymentsResponse
import dk.weldabex.android.mb1.feature.outbox.singlepaymentoverview.model.ValidateSingleRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The outbox (payments waiting for approval): lists, filter options, details, validation, approval and deletion. */
interface OutboxApi {

    @GET("mobilbank/udbakke/filter")
    fun getFilterOptions(@Query("includeArchived") includeArchived: Boolean): Single<GetFilterOptionsResponse>

    @GET("mobilbank/udbakke/enkelt")
    fun getSinglePayments(
        @Query("accountId") accountId: String?,
        @Query("customerId") customerId: String?,
        @Query("statusNumber") statusNumber: Int?,
        @Query("browseId") browseId: Int?,
    ): Single<GetSinglePaymentsResponse>

    @GET("mobilbank/udbakke/gruppe")
    fun getGroupTotals(
        @Query("customerId") customerId: String?,
        @Query("accountId") accountId: String?,
        @Query("statusNumber") statusNumber: Int?,
    ): Single<GetGroupTotalsResponse>

    @GET("mobilbank/udbakke/gruppe/betalinger")
    fun fetchGroupPayments(
        @Query("groupId") groupId: String,
        @Query("customerId") customerId: String?,
        @Query("accountId") accountId: String?,
        @Query("statusNumber") statusNumber: Int?,
        @Query("browseId") browseId: Int?,
    ): Single<GetGroupPaymentsResponse>

    /** The details address comes with the payment (its urlDetail). */
    @GET
    fun getPaymentDetails(@Url urlDetails: String?): Single<GetPaymentDetailsResponse>

    @POST("mobilbank/udbakke/enkelt/valider")
    fun validateSingle(@Body request: ValidateSingleRequest): Single<ValidateResponse>

    @POST("mobilbank/udbakke/gruppe/valider")
    fun validateGroup(@Body request: ValidateGroupRequest): Single<ValidateResponse>

    /** Approves what was validated last; the answer is the signing (MitID) session to open. */
    @POST("mobilbank/udbakke/godkend")
    fun approvePayments(@Body request: ApprovePaymentsRequest): Single<MitIdInfo>

    @POST("mobilbank/udbakke/slet")
    fun deletePayments(@Body request: DeletePaymentsRequest): Completable
}
