package app.web

import dk.weldabex.android.mb1.feature.tpp.common.model.PridaViaObject
import io.reactivex.rxjava3.core.Single

/** Looks up what a third party's consent request asks of the logged-in user. */
interface TppWebRepository {
    /** The request [tppId]; [path] is the last part of the link the app was opened with. */
    fun fetchAuthObject(tppId: String, path: String): Single<PridaViaObject>
}
