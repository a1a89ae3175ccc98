/*
 * A Retrofit endpoint that posts one load event as the request body and completes with no result
 * value.
 */
package zalneria.api

import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEvent

interface ZalneRiaLogApi {
    @retrofit2.http.POST(value="/openui-log-bff/v1/events/mfe-load")
    fun postLoadEvent(
        @retrofit2.http.Body event: ZalneRiaLoadEvent
    ): io.reactivex.rxjava3.core.Completable
}
