package paymentsapi

import dk.weldabex.android.mb1.feature.outbox.common.model.DeletePaymentsByFilterRequest
import io.reactivex.rxjava3.core.Single
import paymentsmodel.DeletePaymentsResult
import retrofit2.http.Body
import retrofit2.http.POST

/** Deleting the outbox payments that a filter (group, customer, account, status) picks. */
interface PaymentsApi {
    @POST("mobilbank/udbakke/slet/filter")
    fun deletePaymentsByFilter(@Body request: DeletePaymentsByFilterRequest): Single<DeletePaymentsResult>
}
