package subscription

import android.content.Context

/**
 * Remembers, per user, that the subscriptions service was started for them, so it is started
 * once.
 */
class ConsentStore(context: Context) {
    private val preferences = context.getSharedPreferences("subscriptions", Context.MODE_PRIVATE)

    fun isInitiated(userId: String): Boolean = preferences.getBoolean(KEY + userId, false)

    fun setInitiated(userId: String) {
        preferences.edit().putBoolean(KEY + userId, true).apply()
    }

    private companion object {
        const val KEY = "initiated."
    }
}
