/*
 * Logs the user out in the background through WorkManager. buildRequest makes a one-time request,
 * optionally delayed, that carries a boolean flag and a tag; cancelLogout and isLogoutRunning use
 * the same tag to find it. When the work runs, doWork marks the user logged out and starts a
 * revoke call for each cached token plus one logout call. It merges them and clears session data
 * once all have finished, but returns success right away without waiting for those calls.
 */
package dk.weldabex.android.mb1.feature.login

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.auth.LogoutApi
import app.fenrato.SessionTokenApi
import app.core.observeOnMain
import app.di2.ServiceLocator
import app.logging.AppLog
import dk.weldabex.android.mb1.feature.banksownpage.model.RevokeSessionTokenRequest
import dk.weldabex.android.mb1.feature.login.login.model.KeyValueCache
import dk.weldabex.android.mb1.feature.login.login.model.LoginStateHolder
import dk.weldabex.android.mb1.feature.login.login.model.SessionTimeoutManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import java.time.Duration
import belnora.StringLookup

/**
 * Worker to sign out user
 * Initiates logout process that will clear session
 */
class LogoutWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        private val TAG = LogoutWorker::class.java.simpleName

        private fun logRevoke() = AppLog.logDebug(TAG, StringLookup.a(26702))

        private fun logLogout() = AppLog.logDebug(TAG, StringLookup.a(26703))

        private fun clearLoginState(worker: LogoutWorker) = SessionTimeoutManager.clearSessionData(worker.applicationContext)

        fun cancelLogout(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(StringLookup.a(22193))
        }

        /**
         * get() blocks until WorkManager returns the tagged work. Only RUNNING counts, so a
         * request still waiting out its delay gives false.
         */
        fun isLogoutRunning(context: Context): Boolean {
            return WorkManager.getInstance(context).getWorkInfosByTag(StringLookup.a(22193)).get().any { it.state == WorkInfo.State.RUNNING }
        }

        fun buildRequest(shouldSendPanicSignout: Boolean, duration: Duration? = null): OneTimeWorkRequest {
            val builder = OneTimeWorkRequestBuilder<LogoutWorker>()

            // With no duration the request gets no initial delay.
            duration?.let {
                builder.setInitialDelay(duration)
            }

            // doWork reads this key back and uses false when it is absent.
            val data = Data.Builder().putBoolean(StringLookup.a(22192), shouldSendPanicSignout).build()
            return builder.setInputData(data).addTag(StringLookup.a(22193)).build()
        }
    }

    /**
     * Logs any error through ErrorSuppressor and turns it into completion, so one failed call
     * cannot cut the merge short.
     */
    private fun Completable.suppressErrors() = onErrorComplete(ErrorSuppressor)

    override fun doWork(): Result {
        AppLog.logDebug(TAG, StringLookup.a(26706) + inputData)

        val hasPanicSignout = inputData.getBoolean(StringLookup.a(22192), false)
        LoginStateHolder.INSTANCE.setLoggedIn(false)

        val completables = mutableListOf<Completable>()

        // Revoke all session tokens
        val revokeTokensCompletables = KeyValueCache.INSTANCE.values().map { token ->
            ServiceLocator.getInstance().resolve(SessionTokenApi::class.java).revokeToken(
                    RevokeSessionTokenRequest(token)
            ).suppressErrors().doOnTerminate { logRevoke() }.observeOnMain()
        }
        // An empty cache adds no revoke calls, which leaves only the logout call to merge.
        completables.addAll(revokeTokensCompletables)

        // Logout
        val logoutCompletable = (ServiceLocator.getInstance().resolve(LogoutApi::class.java).logout()).suppressErrors().doOnTerminate { logLogout() }.observeOnMain()
        completables.add(logoutCompletable)

        // merge completes only after every call ends, and each call swallows its errors, so
        // session data is cleared even when revokes or logout fail. LogoutErrorLogger sees only
        // errors raised after that point, such as from clearing.
        Completable.merge(completables).doOnComplete { clearLoginState(this) }.subscribe({}, LogoutErrorLogger)

        AppLog.logDebug(TAG, StringLookup.a(26710))
        return Result.success()
    }

    private object LogoutErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) = AppLog.logWarn(TAG, error.javaClass.simpleName + StringLookup.a(22261) + error.message)
    }

    private object ErrorSuppressor : Predicate<Throwable> {
        /**
         * Returning true for every error makes onErrorComplete complete instead of failing.
         */
        override fun test(error: Throwable): Boolean {
            AppLog.logWarn(TAG, error.javaClass.simpleName + StringLookup.a(22308) + error.message)
            return true
        }
    }
}
