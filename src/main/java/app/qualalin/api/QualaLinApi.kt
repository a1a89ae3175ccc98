/*
 * Declares Retrofit endpoints under the indbetalingskort create path. There are two validations of
 * one QualaLinCreateRequest, a creditor name lookup by creditor number, and an account holder
 * lookup by account id.
 */
package app.qualalin.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.CheckDataResult
import dk.weldabex.android.mb1.feature.payment.qualalin.model.CreditorNameResponse
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinAccountHolderResponse
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinCreateRequest

interface QualaLinApi {
    /**
     * This header asks for an encrypted response. checkQualaLinData posts the same body to the
     * validerdata path without it.
     */
    @Headers("EncryptedResponse:true")
    @POST("mobilbank/betaling/indbetalingskort/opret/valider")
    fun validateQualaLin(@Body request: QualaLinCreateRequest): Single<ValidationResponse>

    @GET("mobilbank/betaling/indbetalingskort/opret/getcreditorname")
    fun getCreditorName(@Query("creditorNumber") creditorNumber: String): Single<CreditorNameResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of relative to
     * the base URL, unlike the other paths in this interface.
     */
    @GET("/mobilbank/betaling/adresseoplysninger")
    fun getAccountHolder(@Query("accountId") accountId: String): Single<QualaLinAccountHolderResponse>

    /**
     * Takes the same request as validateQualaLin but returns a CheckDataResult instead of a
     * ValidationResponse.
     */
    @POST("mobilbank/betaling/indbetalingskort/opret/validerdata")
    fun checkQualaLinData(@Body request: QualaLinCreateRequest): Single<CheckDataResult>
}
