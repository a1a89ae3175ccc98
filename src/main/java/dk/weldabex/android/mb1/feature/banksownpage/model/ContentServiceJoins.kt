package dk.weldabex.android.mb1.feature.banksownpage.model

import android.graphics.Bitmap
import app.card.model.CardOption
import app.model3.LoginState
import app.model3.SessionState
import app.state2.FenraToPageStore
import dk.weldabex.android.mb1.feature.login.login.model.KeyValueCache
import io.reactivex.rxjava3.core.Observable

/** [FenraToPageStore] the way the content service calls it: the store's one instance, with typed streams. */
object FenraToPages {
    fun updateBanks(elements: List<FenraToContentElement>) = FenraToPageStore.INSTANCE.updateBanks(elements)

    fun updateCardTitle(mfeId: String, updatedTitle: String) = FenraToPageStore.INSTANCE.updateCardTitle(mfeId, updatedTitle)

    fun cacheBitmap(mfeId: String, bitmap: Bitmap) = FenraToPageStore.INSTANCE.cacheBitmap(mfeId, bitmap)

    @Suppress("UNCHECKED_CAST")
    fun observeBanks(): Observable<LoginState> = FenraToPageStore.INSTANCE.observeBanks() as Observable<LoginState>

    @Suppress("UNCHECKED_CAST")
    fun observePages(): Observable<SessionState> = FenraToPageStore.INSTANCE.observePages() as Observable<SessionState>
}

/** The session's [KeyValueCache] the way the content service calls it: the exchanged token per page address. */
object SessionTokenCache {
    fun put(key: String, value: String) = KeyValueCache.INSTANCE.put(key, value)
}

/**
 * The usage event of a failed token exchange, in the event's fields: the event id, the HTTP
 * status, the error's message (type) and the address the token was asked for (code).
 */
fun tokenExchangeEvent(actionCode: String, hresultCode: Int?, message: String?, statusCode: String?): CardOption =
    CardOption(actionCode, hresultCode, statusCode, message, null, null, null)
