package notifications

import android.content.Context
import app.di2.ServiceLocator
import app.pageloader.PageLoader
import app.renvator.api.PageSpecificNotificationApi
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetailsResponse
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationListResponse
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationLogEventRequest
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationUpdateRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import repository.BaseRepository

/**
 * The bank's page notices ("information alerts"): the list of notices waiting for the app's pages,
 * a notice's details, and what the user did with one (followed its link, closed it, asked not to
 * see it again).
 */
class PageSpecificNotificationRepository(
    context: Context,
    private val api: PageSpecificNotificationApi,
) : BaseRepository(context), PageLoader, NotificationsRepository {

    /** The notices waiting for this app, each with the page (area) it belongs to. */
    fun getRenvaTor(): Single<PageSpecificNotificationListResponse> =
        wrapSingle(api.listAlerts(CHANNEL), true)

    /** A notice's details; reading them logs a visit. */
    override fun fetchNotification(alertId: String): Single<PageSpecificNotificationDetailsResponse> =
        wrapSingle(api.getAlertDetails(alertId), true)

    fun fetchNotificationDetails(alertId: String): Single<PageSpecificNotificationDetailsResponse> =
        fetchNotification(alertId)

    /** Logs what the user did with a notice: closed it, or followed its link. */
    fun fetchAlert(alertId: String, logClose: Boolean = false, logRedirect: Boolean = false): Completable =
        wrapCompletable(api.logAlertEvent(alertId, PageSpecificNotificationLogEventRequest.create(alertId, logClose, logRedirect)), true)

    /** The notice is not to be shown again. */
    fun dismissAlert(alertId: String): Completable =
        wrapCompletable(api.updateAlert(alertId, PageSpecificNotificationUpdateRequest.create(alertId)), true)

    companion object {
        /** The channel the notices are asked for. */
        private const val CHANNEL = "app"

        @JvmField
        val factory = this

        @JvmStatic
        fun create(context: Context): PageSpecificNotificationRepository =
            PageSpecificNotificationRepository(
                context.applicationContext,
                ServiceLocator.companion.getInstance().get(PageSpecificNotificationApi::class.java),
            )

        /** fetchAlert with Kotlin's default arguments, as Java calls it: a mask bit set leaves that flag false. */
        @JvmStatic
        fun fetchAlert(repository: PageSpecificNotificationRepository, alertId: String, logClose: Boolean, logRedirect: Boolean, mask: Int, marker: Any?): Completable =
            repository.fetchAlert(alertId, if (mask and 2 != 0) false else logClose, if (mask and 4 != 0) false else logRedirect)
    }
}
