package productapi

import android.content.Context
import app.di2.ServiceLocator
import app.products.ProductActionsApi
import dk.weldabex.android.mb1.feature.productactions.model.ActionsListResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The product actions and guides the user is approved for (GET products/list).
 */
class FeatureFlagsCatalog(private val api: ProductActionsApi) {

    /** The API answers with an RxJava 2 Single; it is handed on as an RxJava 3 one, run on io. */
    fun getActionsList(): Single<ActionsListResponse> =
        Single.fromCallable { api.getProductList().blockingGet() }.subscribeOn(Schedulers.io())

    companion object {
        @JvmStatic
        fun create(context: Context): FeatureFlagsCatalog =
            FeatureFlagsCatalog(ServiceLocator.getInstance().get(ProductActionsApi::class.java))
    }
}
