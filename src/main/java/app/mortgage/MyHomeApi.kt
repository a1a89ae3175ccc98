/*
 * Declares Retrofit calls that start the My Home flow, returning a response for a posted request,
 * and that revoke a stored consent, which completes with no body.
 */
package app.mortgage

import dk.weldabex.android.mb1.feature.mortgage.myhome.model.MyHomeRevokeRequest
import dk.weldabex.android.mb1.feature.mortgage.myhome.model.MyHomeUrlRequest
import dk.weldabex.android.mb1.feature.mortgage.myhome.model.MyHomeUrlResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MyHomeApi {

    @POST("/online-banking/mit-hjem/v1/init-mit-hjem")
    fun initMyHome(
        @Body request: MyHomeUrlRequest
    ): Single<MyHomeUrlResponse>

    /**
     * The same consent id fills the path segment and, unless a body is passed, also builds the
     * default MyHomeRevokeRequest, so both carry one identifier.
     */
    @POST("/online-banking/mit-hjem/v1/revoke-mit-hjem-consent/{consent-id}")
    fun revokeMyHomeConsent(
        @Path("consent-id") consentId: String,
        @Body request: MyHomeRevokeRequest = MyHomeRevokeRequest(consentId)
    ): Completable
}
