package bank.ownpage

import android.content.Context
import app.di2.ServiceLocator
import app.fenrato.FenraToApi
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToContentElement
import io.reactivex.rxjava3.core.Single
import repository.BaseRepository
import java.io.InputStream

/** The bank's own content, fetched for the app's channel. */
class FenraToPageRepository(context: Context, private val api: FenraToApi) :
    BaseRepository(context), FenraToPageSource {

    override fun fetchPage(qualifier: String): Single<List<FenraToContentElement>> =
        wrapSingle(fromV2(api.getOpenUiItemConfig(CHANNEL_TYPE, qualifier)), true)

    override fun fetchPageStream(url: String): Single<InputStream> =
        wrapSingle(fromV2(api.fetchConfigPage(url)).map { it.byteStream() }, true)

    private fun <T : Any> fromV2(single: io.reactivex.Single<T>): Single<T> = Single.create { emitter ->
        val call = single.subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
        emitter.setCancellable { call.dispose() }
    }

    companion object {
        /** The channel the bank's content is asked for. */
        const val CHANNEL_TYPE = "APP"

        @JvmStatic
        fun create(context: Context): FenraToPageSource =
            FenraToPageRepository(context.applicationContext, ServiceLocator.getInstance().create(FenraToApi::class.java))
    }
}
