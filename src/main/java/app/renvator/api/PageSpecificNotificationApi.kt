/*
 * Declares a Retrofit service for page-specific information alerts; each call returns an RxJava
 * Single or Completable, so no request is sent until it is subscribed. The list call fetches
 * alerts for a channel, and the other three calls address one alert through the alert-id path
 * segment.
 */
package app.renvator.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetailsResponse
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationListResponse
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationLogEventRequest
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationUpdateRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PageSpecificNotificationApi {
    /**
     * onlyForApp defaults to true, so a caller passing only channel still sends onlyForApp=true in
     * the query.
     */
    @GET("/online-banking/bff-customer/v1/information-alert/list")
    fun listAlerts(
        @Query("channel") channel: String,
        @Query("onlyForApp") onlyForApp: Boolean = true,
    ): Single<PageSpecificNotificationListResponse>

    /**
     * With the default logVisit, each details fetch also sends log-visit=true; pass false to read
     * an alert without that flag.
     */
    @GET("/online-banking/bff-customer/v1/information-alert/{alert-id}/get-alert")
    fun getAlertDetails(
        @Path("alert-id") alertId: String,
        @Query("log-visit") logVisit: Boolean = true,
    ): Single<PageSpecificNotificationDetailsResponse>

    /**
     * As a Completable, this reports only success or error; any response body is discarded.
     */
    @POST("/online-banking/bff-customer/v1/information-alert/{alert-id}/log-alert")
    fun logAlertEvent(
        @Path("alert-id") alertId: String,
        @Body request: PageSpecificNotificationLogEventRequest,
    ): Completable

    @POST("/online-banking/bff-customer/v1/information-alert/{alert-id}/update-alert")
    fun updateAlert(
        @Path("alert-id") alertId: String,
        @Body request: PageSpecificNotificationUpdateRequest,
    ): Completable
}
