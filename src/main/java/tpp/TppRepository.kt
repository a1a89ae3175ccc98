package tpp

import android.content.Context
import app.di2.ServiceLocator
import app.tpp.api.PridaViaApi
import dk.weldabex.android.mb1.feature.tpp.common.model.PrepareTppWebRequest
import dk.weldabex.android.mb1.feature.tpp.common.model.PrepareTppWebResponse
import dk.weldabex.android.mb1.feature.tpp.common.model.PridaViaObject
import io.reactivex.rxjava3.core.Single
import repository.BaseRepository

/** The open-banking (PSD2) calls: a third party's request, and the web flow that answers it. */
class TppRepository(context: Context, private val api: PridaViaApi) :
    BaseRepository(context), tpp.web.repository.TppWebRepository, app.web.TppWebRepository {

    override fun prepare(request: PrepareTppWebRequest): Single<PrepareTppWebResponse> =
        wrapSingle(api.prepare(request), true)

    override fun fetchAuthObject(tppId: String, path: String): Single<PridaViaObject> =
        wrapSingle(api.authorize(id = tppId, logData = path), true)

    class Factory {
        fun create(context: Context): TppRepository =
            TppRepository(context.applicationContext, ServiceLocator.getInstance().create(PridaViaApi::class.java))
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
