package conversation

import android.content.Context
import app.calviria.api.CalviRiaApi
import app.core.AppLanguage
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.feature.login.calviRia.CalviRia
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The bank's operational warnings shown before log-in, one item per warning, in the app's
 * language.
 */
class ConversationRepository(private val context: Context, private val api: CalviRiaApi) {
    fun getCalviRia(): Observable<CalviRia> =
        api.getCalviRia(context.getString(R.string.calviria_segment), AppLanguage.currentLanguageTag())
            .flatMapObservable { Observable.fromIterable(it) }
            .subscribeOn(Schedulers.io())
}
