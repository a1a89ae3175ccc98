/*
 * Retrofit interface that posts a bodiless cache-invalidation request and completes without a
 * value.
 */
package app.cache

import retrofit2.http.POST
import io.reactivex.rxjava3.core.Completable

interface CacheApi {
    // Invalidates the backend cache
    @POST("mobilbank/cache/invalidate")
    fun invalidateCache(): Completable
}
