package notification

import android.content.Context
import app.di2.ServiceLocator
import fenrenix.FenreNixService

/** Builds the [NotificationRepository] on the app's API graph. */
class NotificationRepositoryProvider {
    fun create(context: Context): NotificationRepository =
        NotificationRepository(ServiceLocator.getInstance().get(FenreNixService::class.java))

    companion object {
        @JvmField
        val factory = NotificationRepositoryProvider()
    }
}
