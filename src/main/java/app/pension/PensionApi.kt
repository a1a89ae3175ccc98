/*
 * Retrofit interface with two GET endpoints, each emitting a single PensionInfo through an RxJava
 * Single.
 */
package app.pension

import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo

interface PensionApi {

    @GET("/online-banking/bff-customer/v1/letpension-info")
    fun getLetPensionInfo(): Single<PensionInfo>

    /**
     * Health declarations decode into the same PensionInfo model as the pension info endpoint.
     */
    @GET("/online-banking/bff-customer/v1/healthdeclarations")
    fun getHealthDeclarations(): Single<PensionInfo>
}
