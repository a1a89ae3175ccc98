package app.mortgage2

import android.content.Context
import app.di2.ServiceLocator
import app.mortgage.MyHomeApi
import dk.weldabex.android.mb1.feature.mortgage.myhome.model.MyHomeUrlRequest
import dk.weldabex.android.mb1.feature.mortgage.myhome.model.MyHomeUrlResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import loan.LoanRepository

/** [MyHomeUrlSource] on the bank's "my home" API. */
class MyHomeUrlLoader(private val api: MyHomeApi) : MyHomeUrlSource {

    override fun loadHomeUrlFor(request: MyHomeUrlRequest): Single<MyHomeUrlResponse> =
        LoanRepository.fromApi(api.initMyHome(request))

    override fun loadHomeUrl(consentId: String): Completable =
        Completable.fromPublisher(api.revokeMyHomeConsent(consentId).toFlowable<Any>())

    class Factory {
        fun create(context: Context): MyHomeUrlSource =
            MyHomeUrlLoader(ServiceLocator.instance.getScoped(MyHomeApi::class.java) as MyHomeApi)
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
