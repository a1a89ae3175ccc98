package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide store of data kept for one logged-in user; a new log-in clears it.
 */
object DataStore {
    private val entries = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun put(key: String, value: Any) {
        entries[key] = value
    }

    @JvmStatic
    fun get(key: String): Any? = entries[key]

    @JvmStatic
    fun clear() = entries.clear()
}
