/*
 * Declares one Retrofit call that fetches CalviRia warnings by segment and language. The leading
 * slash resolves its path from the host root.
 */
package app.calviria.api

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.feature.login.calviRia.CalviRia

interface CalviRiaApi {

    @GET("/signon/drift/warnings?device=android")
    fun getCalviRia(
        @Query("segment") segment: String,
        @Query("language") language: String
    ): Single<List<CalviRia>>
}
