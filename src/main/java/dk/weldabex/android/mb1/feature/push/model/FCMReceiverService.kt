/*
 * Receives Firebase push messages and token refreshes. Both callbacks first check a fresh
 * FCMWrapper and stop unless the feature is enabled and an address is stored. A message whose
 * origin matches a string resource and whose data map is non-empty becomes a notification. Its tap
 * target depends on the function value in that data. A new token is stored, and for an
 * authenticated session a subscribe task is started. Its disposable stays in disposables until
 * onDestroy.
 */
package dk.weldabex.android.mb1.feature.push.model

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.logging.AppLog
import app.res.NavIds
import app.res.StringIds
import observers.CompletionCallback
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.rx.disposables.DisposableContainer
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity
import dk.weldabex.android.mb1.feature.push.ui.PushEntryActivity
import icons.DrawableIds
import launch.DeepLinkParser
import androidx.core.app.NotificationCompat
import push.PushSubscribeTask
import belnora.StringLookup

class FCMReceiverService : FirebaseMessagingService() {

    /**
     * Holds subscribe registrations started in onNewToken so onDestroy can dispose them.
     */
    private val disposables = DisposableContainer()

    private fun getPushTypeName() : String {
        return getString(StringIds.pushTypeName)
    }

    private fun showNotification(
        ctx: Context,
        title: String?,
        body: String?,
        functionId: String?,
        message: String?
    ) {
        // The default tap target is the loading activity. It is a var because the micro-frontend
        // branch may replace it.
        var mainActivityIntent = Intent(ctx, MobileBankLoadingActivity::class.java)

        // Both listed functions add the same extra with the push nav graph. Any other value leaves
        // the default intent without extras.
        when (PushFunction.fromValue(functionId)) {
            PushFunction.MESSAGE_OVERVIEW -> mainActivityIntent.putExtra(StringLookup.getString(27041), NavIds.pushNavGraph)
            PushFunction.SIGNING_DESK -> mainActivityIntent.putExtra(StringLookup.getString(27041), NavIds.pushNavGraph)
            // The intent is replaced only when message is non-empty and DeepLinkParser returns a
            // non-null url. Otherwise the plain loading-activity intent is kept.
            PushFunction.MICRO_FRONTEND -> {
                message?.let {
                    if (it.isNotEmpty()) {
                        DeepLinkParser.instance.parse(it)?.let { url ->
                            mainActivityIntent = PushEntryActivity.createIntent(this, url)
                            // NEW_TASK allows the start from a service context. CLEAR_TOP closes
                            // activities above an existing instance of the target.
                            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    }
                }
            }
            else -> {}
        }

        // The millisecond clock narrowed to Int serves as both notification id and request code.
        // Distinct codes stop FLAG_UPDATE_CURRENT from overwriting an earlier notification's
        // pending intent.
        val notificationId = System.currentTimeMillis().toInt()

        // PendingIntent contains the mutability flag FLAG_IMMUTABLE or FLAG_MUTABLE
        val intent: PendingIntent = PendingIntent.getActivity(
            ctx,
            notificationId,
            mainActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The service name comes from StringLookup, and the result is cast to NotificationManager.
        val notificationManager = ctx.getSystemService(StringLookup.getString(27043)) as NotificationManager

        // The channel id also comes from StringLookup.
        val notificationBuilder = NotificationCompat.Builder(ctx, StringLookup.getString(27045))

        // Auto-cancel removes the notification when tapped. BigTextStyle shows the whole body when
        // expanded.
        notificationBuilder
            .setAutoCancel(true)
            .setSmallIcon(DrawableIds.notificationIcon)
            .setPriority(0)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
            )
            .setContentIntent(intent)

        // Each call uses a new id, so it posts a separate notification rather than replacing one.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any subscribe work still pending when the service is destroyed.
        disposables.dispose()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val fcmWrapper = FCMWrapper(this)

        // Both gates must pass, otherwise the message is dropped without logging.
        if (!fcmWrapper.isFeatureEnabled() || !fcmWrapper.hasStoredAddress())
            return

        AppLog.logDebug(TAG, StringLookup.getString(27047) + remoteMessage.getFrom())

        // Only messages whose origin matches the configured value are shown
        if (remoteMessage.getFrom() == getPushTypeName()) {
            // Only the data map is read. An empty data map shows nothing.
            if (remoteMessage.getData().isNotEmpty()) {
                AppLog.logDebug(TAG, StringLookup.getString(27049) + remoteMessage.getData())
                // The four data values are passed as title, body, function id and message. A
                // missing key yields null.
                showNotification(
                    this,
                    remoteMessage.getData().get(StringLookup.getString(27050)) as String?,
                    remoteMessage.getData().get(StringLookup.getString(27051)) as String?,
                    remoteMessage.getData().get(StringLookup.getString(27052)) as String?,
                    remoteMessage.getData().get(StringLookup.getString(27053)) as String?
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        val fcmWrapper = FCMWrapper(this)

        if (!fcmWrapper.isFeatureEnabled() || !fcmWrapper.hasStoredAddress())
            return

        // The new token is stored before the subscribe task, which receives the same wrapper.
        fcmWrapper.updateAddress(token)

        // Re-subscription runs only for an authenticated session. Otherwise the token is only
        // stored.
        if (MobilbankUtils.getUserSession(applicationContext).isAuthenticated()) {
            disposables.add(
                PushSubscribeTask(
                    this,
                    fcmWrapper
                ).register(ResultCallback())
            )
        }
    }

    /**
     * Only logs the outcome of the subscribe task.
     */
    class ResultCallback : CompletionCallback() {
        override fun onError(e: Throwable) {
            AppLog.logError(TAG, StringLookup.getString(7020))
        }

        override fun onComplete() {
            AppLog.logDebug(TAG, StringLookup.getString(7021))
        }
    }

    companion object {
        private val TAG = FCMReceiverService::class.java.simpleName
    }
}
