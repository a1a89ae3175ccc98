/*
 * Retrofit call that GETs any caller-supplied URL and emits the raw response body.
 */
package app.contact

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface RawUrlApi {

    @GET
    fun fetchUrl(@Url url: String): Single<ResponseBody>
}
