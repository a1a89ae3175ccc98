package consentapi

import dk.weldabex.android.mb1.feature.consent.model.Consent
import dk.weldabex.android.mb1.feature.consent.model.CreateConsentsRequest
import dk.weldabex.android.mb1.feature.consent.model.GetConsentsResponse
import dk.weldabex.android.mb1.feature.consent.model.UpdateConsentsRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The customer's consents (subscriptions, My Home) at the bank. */
interface SettingsService {
    /** The consents of one type, in the given lifecycle status. */
    @GET("/mobilbank/samtykke")
    fun getConsents(@Query("type") type: String, @Query("status") status: String): Single<GetConsentsResponse>

    @POST("/mobilbank/samtykke/opret")
    fun createConsents(@Body request: CreateConsentsRequest): Single<Consent>

    @POST("/mobilbank/samtykke/opdater")
    fun updateConsents(@Body request: UpdateConsentsRequest): Completable
}
