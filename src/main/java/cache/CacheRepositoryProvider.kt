package cache

import android.content.Context
import app.cache.CacheApi
import app.di2.ServiceLocator

/** Builds the [CacheRepository] on the app's API graph. */
class CacheRepositoryProvider {
    fun create(context: Context): CacheRepository =
        CacheRepository(context.applicationContext, ServiceLocator.getInstance().create(CacheApi::class.java))

    companion object {
        @JvmField
        val factory = CacheRepositoryProvider()
    }
}
