package payments

import dk.weldabex.android.mb1.feature.outbox.editpayment.model.EditPaymentRequest
import dk.weldabex.android.mb1.feature.outbox.editpayment.model.GetPaymentForEditingRequest
import dk.weldabex.android.mb1.feature.outbox.editpayment.model.GetPaymentForEditingResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** Editing a pending payment of the outbox: fetch it as it stands, then save the changes. */
interface EditPaymentApi {
    @POST("/mobilbank/udbakke/getpaymentforediting")
    fun getPaymentForEditing(@Body request: GetPaymentForEditingRequest): Single<GetPaymentForEditingResponse>

    @POST("/mobilbank/udbakke/editpayment")
    fun editPayment(@Body request: EditPaymentRequest): Completable
}
