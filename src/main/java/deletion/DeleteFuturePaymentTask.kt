package deletion

import android.app.Activity
import android.content.Intent
import app.di2.ServiceLocator
import app.rx.MainThreadSchedulers
import app.schedulers.WorkerSchedulers
import callback.RequestCallback
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity
import dk.weldabex.android.mb1.feature.login.login.model.MitIdInfo
import dk.weldabex.android.mb1.feature.transaction.details.model.DeleteFuturePaymentRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Deleting an upcoming payment: the bank is asked at the payment's delete address, and its answer
 * is the signing (MitID) session that confirms the deletion; the caller gets the intent that opens it.
 */
class DeleteFuturePaymentTask(private val activity: Activity, private val request: DeleteFuturePaymentRequest) {

    /** The delete call, at the address the payment's details give (urlDelete). */
    interface Api {
        @POST
        fun delete(@Url url: String, @Body request: DeleteFuturePaymentRequest): Single<MitIdInfo>
    }

    fun execute(callback: RequestCallback<in Intent>): Disposable =
        Single.defer { ServiceLocator.current().resolve(Api::class.java).delete(request.urlDelete.orEmpty(), request) }
            .map { info -> SigningActivity.intents.createIntent(activity, info.url) }
            .subscribeOn(WorkerSchedulers.background())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribeWith(callback)
}
