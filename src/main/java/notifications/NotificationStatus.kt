package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user lets the app show notifications.
 */
object NotificationStatus {
    @JvmStatic
    fun isEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
