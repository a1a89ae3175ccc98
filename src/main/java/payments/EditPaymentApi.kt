package payments

import dk.weldabex.android.mb1.feature.outbox.editpayment.model.EditPaymentRequest
import dk.weldabex.android.mb1.feature.outbox.editpayment.model.GetPaymentForEditingRequest
import dk.weldabex.android.mb1.feature.outbox.editpayment.model.GetPaymentForEditingResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** Editing a payment waiting in the outbox: the payment with the accounts it may be paid from, and the change. */
interface EditPaymentApi {

    @POST("mobilbank/udbakke/rediger/hent")
    fun getPaymentForEditing(@Body request: GetPaymentForEditingRequest): Single<GetPaymentForEditingResponse>

    @POST("mobilbank/udbakke/rediger")
    fun editPayment(@Body request: EditPaymentRequest): Completable
}
