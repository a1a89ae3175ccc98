package app.auth

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.POST

/**
 * Ends the user's session at the bank; the call reports only success or failure.
 */
interface LogoutApi {
    @POST("/mobilbank/logout")
    fun logout(): Completable
}
