/*
 * Retrofit interface for messaging: it lists conversations and startup warnings, sends and deletes
 * messages, and fetches details from URLs that the caller supplies. Every call returns an RxJava
 * Single or Completable, so no request is made until something subscribes.
 */
package app.message

import dk.weldabex.android.mb1.feature.message.common.model.ConversationListResponse
import dk.weldabex.android.mb1.feature.message.common.model.DeleteMessageRequest
import dk.weldabex.android.mb1.feature.message.messagedetails.model.MessagesDetailsResponse
import dk.weldabex.android.mb1.feature.message.messagedetails.model.SendMessageRequest
import dk.weldabex.android.mb1.feature.message.messagedetails.model.SendMessageResponse
import dk.weldabex.android.mb1.feature.message.messagedetails.model.StartupWarningNetbankReferenceResponse
import dk.weldabex.android.mb1.feature.message.startupwarningrejected.model.StartupWarningRejectedPaymentsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface MessageApi {

    /**
     * Retrofit leaves a query parameter out of the request when its value is null, so callers set
     * only the filters they need.
     */
    @GET("/mobilbank/beskeder/beskedoversigt")
    fun getMessageConversations(
        @Query("getMessageConversations") getMessageConversations: Boolean?,
        @Query("getStartupWarnings") getStartupWarnings: Boolean?,
        @Query("noOfRecords") noOfRecords: Int?,
        @Query("browseId") browseId: String?,
        @Query("getAsMessageConversations") getAsMessageConversations: Boolean?,
        @Query("version") version: String?
    ): Single<ConversationListResponse>

    @POST("/mobilbank/beskeder/sendbesked")
    fun sendMessage(@Body sendMessageRequest: SendMessageRequest): Single<SendMessageResponse>

    /**
     * Completes without emitting a value, and failures arrive as errors.
     */
    @POST("/mobilbank/beskeder/sletbeskeder")
    fun deleteMessages(@Body deleteMessageRequest: DeleteMessageRequest): Completable

    @GET
    fun getMessageDetails(
        @Url urlDetails: String
    ): Single<MessagesDetailsResponse>

    @GET
    fun getStartupWarningRejectedPayments(
        @Url urlDetails: String
    ): Single<StartupWarningRejectedPaymentsResponse>

    @GET
    fun getStartupWarningNetbankReference(
        @Url urlDetails: String
    ): Single<StartupWarningNetbankReferenceResponse>
}
