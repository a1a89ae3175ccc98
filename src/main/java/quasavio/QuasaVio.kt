/*
 * Retrofit ping that sends logData as a query parameter; the Completable reports only success or
 * error.
 */
package quasavio

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable

interface QuasaVio {
    @GET("/mobilbank/ping")
    fun ping(
        @Query("logdata") logData: String,
    ): Completable
}
