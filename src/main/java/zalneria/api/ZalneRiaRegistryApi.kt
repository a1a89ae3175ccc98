/*
 * A Retrofit endpoint that fetches a registry by its uuid, which is placed into the path. The
 * result is emitted once as a Single.
 */
package zalneria.api

import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaRegistry

interface ZalneRiaRegistryApi {
    @retrofit2.http.GET(value="/online-banking/bff-openui-shell-config/v1/registry/{uuid}")
    fun getRegistry(
        @retrofit2.http.Path(value="uuid") uuid: String
    ): io.reactivex.rxjava3.core.Single<ZalneRiaRegistry>
}
