package customcard.api

import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.feature.customcard.model.CustomCardResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CustomCardApi {

    /**
     * Fetch a custom card
     * @param clientType Client type making the request
     */
    @GET("/samplebank/custom-cards/v1/card")
    fun getCustomCard(@Query(value = "clientType") clientType: String): Single<CustomCardResponse>
}
