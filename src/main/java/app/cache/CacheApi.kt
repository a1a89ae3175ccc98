package app.cache

import Db.POST
import T8.Completable

interface CacheApi {
    // Invalidates the backend cache
    @POST("mobilbank/cache/invalidate")
    fun invalidateCache(): Completable
}
