/*
 * Retrofit endpoints that exchange a request for a session token and revoke one. The exchange
 * emits the token once, while revoke only signals completion or an error because it returns no
 * body.
 */
package app.fenrato

import dk.weldabex.android.mb1.feature.banksownpage.model.RevokeSessionTokenRequest
import dk.weldabex.android.mb1.feature.banksownpage.model.SalesforceExchangeTokenRequest
import dk.weldabex.android.mb1.feature.banksownpage.model.SalesforceSessionToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface SessionTokenApi {

    @POST("/cem-bec-auth/v1/exchange-token")
    fun exchangeToken(@Body request: SalesforceExchangeTokenRequest): Single<SalesforceSessionToken>

    @POST("/cem-bec-auth/v1/revoke-token")
    fun revokeToken(@Body request: RevokeSessionTokenRequest): Completable
}
