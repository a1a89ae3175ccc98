package api

import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoConsentMessageResponse
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoInitiateRequest
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The bank's side of the subscriptions service (Cytezo): the token the subscription pages run
 * with, the consent texts, and the start of the service for a user who has consented.
 */
interface SubscriptionService {
    @POST("/mobilbank/cytezo/token")
    fun getToken(): Single<CytezoToken>

    /** The texts above and below the consent button; type is a consent action's wire value. */
    @GET("/mobilbank/cytezo/consentmessage")
    fun getConsentMessage(@Query("type") type: String): Single<CytezoConsentMessageResponse>

    @POST("/mobilbank/cytezo/initiate")
    fun initiate(@Body request: CytezoInitiateRequest): Completable
}
