package signing

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.di2.ServiceLocator
import app.rx.MainThreadSchedulers
import app.schedulers.WorkerSchedulers
import callback.RequestCallback
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity
import dk.weldabex.android.mb1.feature.login.login.model.MitIdInfo
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import outboxapi.OutboxApi

/**
 * An outbox approval that must be signed: [createRequest] validates and approves at the bank, whose
 * answer is the signing session; [execute] hands the caller the intent that opens it.
 */
abstract class SigningFlow(activity: FragmentActivity) {

    val context: Context = activity.applicationContext

    val api: OutboxApi
        get() = ServiceLocator.current().resolve(OutboxApi::class.java)

    abstract fun getFlowType(): FlowType

    /** The bank's answer: the signing session ([MitIdInfo]). */
    abstract fun createRequest(): Single<*>

    fun execute(callback: RequestCallback<in Intent>): Disposable =
        createRequest()
            .map { info -> SigningActivity.intents.createIntent(context, (info as MitIdInfo).url) }
            .subscribeOn(WorkerSchedulers.background())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribeWith(callback)

    /** The name some screens start the flow by. */
    fun subscribe(callback: RequestCallback<in Intent>): Disposable = execute(callback)
}
