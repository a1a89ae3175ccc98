package cache

import android.content.Context
import app.cache.CacheApi
import io.reactivex.rxjava3.core.Completable
import repository.BaseRepository

/**
 * Asks the bank to drop what it has cached for the user, after a micro-frontend changed it (for
 * now the accounts).
 */
class CacheRepository(context: Context, private val api: CacheApi) : BaseRepository(context) {
    fun invalidateAccounts(): Completable = wrapCompletable(api.invalidateCache(), true)
}
