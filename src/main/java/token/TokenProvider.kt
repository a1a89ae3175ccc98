package token

import android.content.Context
import app.auth.AccessTokenApi
import app.di2.ServiceLocator
import dk.weldabex.android.mb1.common.model.MobileUser
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.framework.network.model.AccessToken
import io.reactivex.rxjava3.core.Single

/**
 * The access token that micro-frontends call the bank's APIs with. The logged-in user's token is
 * used while it is still valid; otherwise a new one is asked for (for the logged-in session, whose
 * cookie goes with the request; the assertion names the user) and kept on the user.
 */
class TokenProvider(private val user: MobileUser, private val api: AccessTokenApi) {

    val accessToken: Single<AccessToken>
        get() = Single.defer {
            val current = user.accessToken
            if (current != null && user.isAccessTokenSupposedlyValid) {
                Single.just(current)
            } else {
                Single.create<AccessToken> { emitter ->
                    val request = api.requestAccessToken(GRANT_TYPE, user.userId.orEmpty())
                        .subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
                    emitter.setCancellable { request.dispose() }
                }.doOnSuccess { user.setAccessToken(it) }
            }
        }

    class Factory {
        fun create(context: Context): TokenProvider = TokenProvider(
            MobilbankUtils.getMobileUser(context),
            ServiceLocator.getInstance().create(AccessTokenApi::class.java),
        )
    }

    companion object {
        const val GRANT_TYPE = "urn:ietf:params:oauth:grant-type:jwt-bearer"

        @JvmField
        val factory = Factory()
    }
}
