package eventsapi

import dk.weldabex.android.mb1.feature.login.login.model.ResponseWrapper
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The events the bank has for the logged-in user (for example a PIN about to expire).
 */
interface UserEventsApi {
    @GET("/mobilbank/userevents")
    fun loadUserEvents(): Single<ResponseWrapper>
}
