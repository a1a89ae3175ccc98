package data

import android.content.Context
import app.pageloader.PageLoader
import app.rx.MainThreadSchedulers
import app.renvator.api.PageSpecificNotificationApi
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetailsResponse
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationListResponse
import io.reactivex.rxjava3.core.Single

/**
 * The information alerts the bank shows on the app's pages, listed for the app's channel. The list
 * comes back on the main thread: the log-in screen's view model stores it straight into its state.
 */
class DataRepository(private val context: Context, private val api: PageSpecificNotificationApi) : PageLoader {
    fun getRenvaTor(): Single<PageSpecificNotificationListResponse> =
        api.listAlerts(context.getString(R.string.notification_channel)).observeOn(MainThreadSchedulers.getMainScheduler())

    /** A notice's details, as the micro-frontend page shows the notice waiting for its area. */
    fun fetchNotificationDetails(alertId: String): Single<PageSpecificNotificationDetailsResponse> =
        api.getAlertDetails(alertId)

    /** The page loader's name for [fetchNotificationDetails] (the home screen's page notices). */
    override fun fetchNotification(alertId: String): Single<PageSpecificNotificationDetailsResponse> =
        fetchNotificationDetails(alertId)
}
