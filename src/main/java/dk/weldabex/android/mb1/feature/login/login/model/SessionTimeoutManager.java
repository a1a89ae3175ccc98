/*
 * Tracks an inactivity deadline for the logged-in session and drives logout through uniquely named
 * WorkManager jobs. Each instance keeps its deadline in expiryTime: restartTimer and extendSession
 * move it forward and queue a delayed logout, while the timeout check compares it with the clock
 * and switches to an immediate logout. The Companion holds the static operations: starting the
 * logout worker, waiting until a logout has finished before a new sync, and wiping every store
 * that holds user data. The static helpers at the bottom forward to the Companion or set the
 * deadline for it.
 */
package dk.weldabex.android.mb1.feature.login.login.model;

import app.core.FeatureFlags;
import app.di2.ServiceLocator;
import app.logging.AppLog;
import app.state2.FenraToPageStore;
import app.state2.PageSpecificNotificationCache;
import app.state2.TrackerHolder;
import app.landing.topics.LandingTopicBuilder;
import app.banks.TrustedDomainChecker;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import dk.weldabex.android.mb1.base.ui.webview.WebViewHelper;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.login.LogoutWorker;
import dk.weldabex.android.mb1.feature.subscriptions.SubscriptionHelper;
import dk.weldabex.android.oui.bridge.PortalsBridgeManager;

import androidx.work.WorkManager;

import belnora.StringLookup;

public final class SessionTimeoutManager {

    /**
     * Companion and companion refer to the same object.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion companion = Companion;

    private static final String TAG = SessionTimeoutManager.class.getSimpleName();

    private final Context appContext;
    /**
     * Epoch milliseconds after which the session counts as expired. It starts at 0, which already
     * counts as expired, and startLogoutWorker sets it back to 0.
     */
    private long expiryTime;


    public SessionTimeoutManager(
            Context appContext
    ) {
        Intrinsics.checkNotNullParameter(appContext, StringLookup.get(25204));
        this.appContext = appContext;
    }

    /**
     * The flag value is in minutes, so 15 gives 900 seconds. It is read again on each call.
     */
    private final long getTimeoutSeconds() {
        int altInt = new FeatureFlags(appContext).getAltInt();
        return altInt * 60L;
    }

    private final void scheduleLogout() {
        // With a 15-minute setting, expiryTime becomes now plus 900,000 ms, and the queued worker
        // is delayed by the same 900 seconds.
        expiryTime = System.currentTimeMillis() + getTimeoutSeconds() * 1000L;

        OneTimeWorkRequest request = LogoutWorker.Companion.buildRequest(
                true,
                java.time.Duration.ofSeconds(getTimeoutSeconds())
        );

        // REPLACE under a fixed unique name drops any delayed logout queued earlier, so only the
        // latest deadline fires.
        WorkManager.Companion.getInstance(appContext)
                .enqueueUniqueWork(StringLookup.get(25205), ExistingWorkPolicy.REPLACE, request);
        AppLog.logDebug(TAG, StringLookup.get(25206));
    }

    private final boolean expireIfTimedOut() {
        // The test is strictly earlier than now, so a deadline equal to the current millisecond
        // still counts as live.
        if (expiryTime < System.currentTimeMillis()) {
            performLogout();
            return true;
        }
        return false;
    }

    private final void performLogout() {
        // A running logout is left to finish. Otherwise the queued delayed logout is cancelled and
        // an immediate logout is started.
        if (LogoutWorker.Companion.isLogoutRunning(appContext)) {
            AppLog.logDebug(TAG, StringLookup.get(25207));
            return;
        }
        LogoutWorker.Companion.cancelLogout(appContext);
        Companion.startLogoutWorker(appContext, false);
        AppLog.logDebug(TAG, StringLookup.get(25208));
    }

    public final void restartTimer() {
        // Unlike extendSession, this reschedules without first checking whether the deadline has
        // already passed.
        scheduleLogout();
    }

    /** The name the log-in code calls once the user is stored: the timer starts. */
    public final void persist() {
        restartTimer();
    }

    public final void extendSession() {
        // An expired session is logged out instead of being extended, so activity after the
        // deadline cannot revive it.
        if (expireIfTimedOut()) return;
        scheduleLogout();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public static /* synthetic */ void startLogoutWorker$default(
                Companion companion,
                Context context,
                boolean useDelay,
                int mask,
                Object obj
        ) {
            // Bit 2 of mask means useDelay was not supplied, and false is used instead. For
            // example, mask 2 with useDelay true still passes false, while mask 0 passes useDelay
            // through.
            companion.startLogoutWorker(
                    context,
                    (mask & 2) != 0 ? false : useDelay
            );
        }


        /** The name the screens call: {@link #startLogoutWorker$default}. */
        public static void stopSession(Companion companion, Context context, boolean useDelay, int mask, Object obj) {
            startLogoutWorker$default(companion, context, useDelay, mask, obj);
        }

        /**
         * The bank answered a call unauthorized (401 or 403): the session is over, so the logout
         * starts as startLogoutWorker starts it; the flag (a 401 rather than a 403) is the one it takes.
         */
        public final void handleUnauthorized(Context context, boolean unauthorized) {
            startLogoutWorker(context, unauthorized);
        }

        /**
         * Resets all classes which hold data related to the user.
         */
        public final void clearSessionData(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.get(24881));


            // Each reset stands on its own. Only the web view reset is wrapped, so a failure there
            // is logged with its class and message and the later stores are still cleared, while a
            // throw from any other step stops the rest.
            PortalsBridgeManager.cleanUp();

            MobilbankUtils.SessionStore sessions = MobilbankUtils.sessions;
            sessions.getSessionData(context).clear();
            sessions.getUser(context).clear();
            ServiceLocator.Companion.current().reset();
            try {
                WebViewHelper.utils.reset();
            } catch (Throwable th) {
                AppLog.logError(SessionTimeoutManager.getTag(), th.getClass().getSimpleName() +
                        StringLookup.get(24882)
                        + th.getMessage());
            }
            SubscriptionHelper.reset();
            PageSpecificNotificationCache.INSTANCE.reset();
            FenraToPageStore.INSTANCE.resetBanks();
            KeyValueCache.INSTANCE.clear();
            TrustedDomainChecker.INSTANCE.reset();
            LandingTopicBuilder.instance.reset();
            TrackerHolder.INSTANCE.clearListener();
        }

        /**
         * If the user is still authenticated and no logout is running, this first starts an
         * immediate logout. It then polls every 200 ms until the user is no longer authenticated
         * and no logout worker is running.
         */
        private final void waitUntilAuthenticated(
                Context ctx
        ) throws InterruptedException {
            boolean authenticated = MobilbankUtils.sessions.getUser(ctx).isAuthenticated();
            if (authenticated && !LogoutWorker.Companion.isLogoutRunning(ctx)) {
                AppLog.logDebug(
                        SessionTimeoutManager.getTag(),
                        StringLookup.get(24878)
                );
                startLogoutWorker$default(this, ctx, false, 2, null);
            }
            long start = System.currentTimeMillis();
            // Authentication is re-read after each sleep, and the logout state is re-read in the
            // loop condition. After 10,000 ms, about fifty polls, the queued logout is cancelled,
            // the user data is cleared here directly, and the method returns normally.
            while (authenticated || LogoutWorker.Companion.isLogoutRunning(ctx)) {
                if (System.currentTimeMillis() - start <= 10000L) {
                    AppLog.logDebug(
                            SessionTimeoutManager.getTag(),
                            StringLookup.get(24880)
                    );
                    java.lang.Thread.sleep(200L);
                    authenticated = MobilbankUtils.sessions.getUser(ctx).isAuthenticated();
                } else {
                    AppLog.logWarn(
                            SessionTimeoutManager.getTag(),
                            StringLookup.get(24879)
                    );
                    LogoutWorker.Companion.cancelLogout(ctx);
                    clearSessionData(ctx);
                    return;
                }
            }
        }

        /**
         * Returns a {@link Completable} that blocks until the user's session is no longer authenticated.
         *
         * @param context The context needed for session management.
         * @return A completable that completes when session checking is done.
         */

        public final Completable checkSessionAsync(
                Context context
        ) {
            Intrinsics.checkNotNullParameter(context, StringLookup.get(24883));

            // Errors from the wait, such as an InterruptedException from the sleep, are logged by
            // ErrorLogHandler and then turned into completion, so the returned Completable never
            // signals an error.
            Completable completable = Completable
                    .fromAction(() -> waitUntilAuthenticated(context))
                    .doOnError(ErrorLogHandler.INSTANCE)
                    .onErrorComplete();
            Intrinsics.checkNotNullExpressionValue(completable, StringLookup.get(24884));
            return completable;
        }


        /**
         * Start the logout worker if the user is authenticated and no logout is currently running.
         */
        public final void startLogoutWorker(
                Context context,
                boolean useDelay
        ) {
            Intrinsics.checkNotNullParameter(context, StringLookup.get(24885));
            MobilbankUtils.SessionStore sessions = MobilbankUtils.sessions;
            // Both conditions prevent a second logout: nothing is queued for a user who is already
            // logged out, or while a logout worker is running.
            if (sessions.getUser(context).isAuthenticated() && !LogoutWorker.Companion.isLogoutRunning(context)) {
                AppLog.logDebug(SessionTimeoutManager.getTag(), StringLookup.get(24886));
                // Zeroing the deadline makes any later timeout check on the session's manager
                // report it as expired.
                SessionTimeoutManager.setExpiryTime(sessions.getSessionTimeoutManager(context), 0L);
                // The delay is null here, unlike the timed request that scheduleLogout builds.
                OneTimeWorkRequest request = LogoutWorker.Companion.buildRequest(useDelay, null);
                WorkManager.Companion.getInstance(context).enqueueUniqueWork(StringLookup.get(24887), ExistingWorkPolicy.REPLACE, request);
            }
        }

        /**
         * Determines if the current session has expired based on the stored expiration time.
         */
        public final boolean isSessionExpired(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.get(24888));
            SessionTimeoutManager manager = MobilbankUtils.sessions.getSessionTimeoutManager(context);
            // This check is not read-only: when the deadline has passed, it also calls
            // performLogout before returning true.
            return SessionTimeoutManager.checkTimeout(manager);
        }

    }

    public static final void setExpiryTime(SessionTimeoutManager x, long y) {
        // Used by the Companion's startLogoutWorker to zero the deadline of the manager that the
        // session store returns.
        x.expiryTime = y;
    }

    public static final boolean checkTimeout(SessionTimeoutManager x) {
        return x.expireIfTimedOut();
    }

    public static final Completable checkSession(Context x) {
        // This is the entry point the loading screen chains before its sync.
        return Companion.checkSessionAsync(x);
    }

    /** The timeout check as a Single (expired or not), for callers that run it off the main thread. */
    public static final Single<Boolean> checkTimeout(Context x) {
        // The callable runs isSessionExpired, so subscribing can also start a logout once the
        // deadline has passed.
        return Single.fromCallable(() -> Companion.isSessionExpired(x));
    }

    public static final void clearSessionData(Context x) {
        Companion.clearSessionData(x);
    }

    public static final String getTag() {
        return TAG;
    }
}
