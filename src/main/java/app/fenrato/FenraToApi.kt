/*
 * Retrofit endpoints for item configuration, filtered by channel type and screen size, and for
 * pages at caller-supplied URLs.
 */
package app.fenrato

import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToContentElement
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface FenraToApi {

    @GET("/online-banking/bff-app-config/v1/openui/itemconfig")
    fun getOpenUiItemConfig(
        @Query("channelType") channelType: String,
        @Query("screenSize") screenSize: String
    ): Single<List<FenraToContentElement>>

    /**
     * The body is returned unparsed.
     */
    @GET
    fun fetchConfigPage(@Url url: String): Single<ResponseBody>
}
