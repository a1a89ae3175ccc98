/*
 * Callback that receives one Domain for which a cache invalidation is requested.
 */
package dk.weldabex.android.oui.bridge.callbacks

import dk.weldabex.android.oui.bridge.model.cache.Domain

interface CacheInvalidationCallback {
    fun requestCacheInvalidation(domain: Domain)
}
