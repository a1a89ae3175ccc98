/*
 * Declares a Retrofit call that posts a form-encoded grant type and assertion to the OAuth2 token
 * endpoint and emits the resulting AccessToken.
 */
package app.auth

import dk.weldabex.android.mb1.framework.network.model.AccessToken
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccessTokenApi {
    @FormUrlEncoded
    @POST("/token/oauth2")
    fun requestAccessToken(@Field("grant_type") grantType: String, @Field("assertion") assertion: String): Single<AccessToken>
}
