/*
 * Declares a Retrofit service with a POST that prepares a web request and a GET that authorizes by
 * id, both returning RxJava Singles.
 */
package app.tpp.api

import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.feature.tpp.common.model.PrepareTppWebRequest
import dk.weldabex.android.mb1.feature.tpp.common.model.PrepareTppWebResponse
import dk.weldabex.android.mb1.feature.tpp.common.model.PridaViaObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import belnora.StringLookup

interface PridaViaApi {
    /**
     * These three headers are sent as fixed values with every prepare request.
     */
    @Headers("PackagePayload:true", "EncryptedResponse:true", "NoUserSession:true")
    @POST("mobilbank/psd2/prepare")
    fun prepare(
        @Body request: PrepareTppWebRequest,
    ): Single<PrepareTppWebResponse>

    /**
     * apiVersion's default is resolved through StringLookup on each call; because logData follows
     * it, Kotlin callers that skip apiVersion must pass logData by name.
     */
    @GET("mobilbank/openbanking/authorize")
    fun authorize(
        @Query("id") id: String,
        @Query("version") apiVersion: String = StringLookup.resolveString(18762),
        @Query("logdata") logData: String,
    ): Single<PridaViaObject>
}
