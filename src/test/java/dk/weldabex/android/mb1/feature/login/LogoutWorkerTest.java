package dk.weldabex.android.mb1.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.login.login.model.KeyValueCache;
import dk.weldabex.android.mb1.feature.login.login.model.SessionTimeoutManager;

import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BankServer;
import server.LoginRoutes;

/** Log-out: the worker that ends the session at the bank, and the timeout that starts it. */
@RunWith(RobolectricTestRunner.class)
public class LogoutWorkerTest {
    private BankServer server;
    private LoginRoutes bank;
    private Context app;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        bank = LoginRoutes.of(server);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The worker as WorkManager runs it, with the input of the request the app builds. */
    private static LogoutWorker worker(Context context, OneTimeWorkRequest request) {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), request.getWorkSpec().input,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run,
                EmptyCoroutineContext.INSTANCE, null, null, null, null);
        return new LogoutWorker(context, parameters);
    }

    @Test
    public void theLogoutWorkerEndsTheSessionAtTheBankAndForgetsTheUser() throws Exception {
        MobileUser user = MobilbankUtils.getUser(app);
        user.setAuthCodes(new int[] {1, 2});
        KeyValueCache.INSTANCE.put("bank-page", "session-token");

        ListenableWorker.Result result = worker(app, LogoutWorker.Companion.buildRequest(true, null)).doWork();
        for (int i = 0; i < 100 && user.isAuthenticated(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(1, bank.logouts);
        // The token revoke is answered by the web part's route: seen here among the requests made.
        java.util.Set<String> paths = new java.util.HashSet<>();
        paths.add(server.takeRequest().getPath());
        paths.add(server.takeRequest().getPath());
        assertTrue(paths.contains("/cem-bec-auth/v1/revoke-token"));
        assertFalse(user.isAuthenticated());
        assertTrue(KeyValueCache.INSTANCE.values().isEmpty());
    }

    @Test
    public void theTimeoutRequestWaitsTheTimeoutAndAnImmediateOneDoesNot() {
        OneTimeWorkRequest timeout = LogoutWorker.Companion.buildRequest(true, Duration.ofMinutes(5));
        OneTimeWorkRequest now = LogoutWorker.Companion.buildRequest(false, null);

        assertEquals(Duration.ofMinutes(5).toMillis(), timeout.getWorkSpec().initialDelay);
        assertEquals(0, now.getWorkSpec().initialDelay);
        assertEquals(timeout.getTags(), now.getTags());
    }

    @Test
    public void aSessionPastItsDeadlineCountsAsExpiredAndALiveOneDoesNot() {
        SessionTimeoutManager manager = MobilbankUtils.getLoginModel(app);

        SessionTimeoutManager.setExpiryTime(manager, System.currentTimeMillis() + 60_000L);
        assertFalse(SessionTimeoutManager.companion.isSessionExpired(app));

        SessionTimeoutManager.setExpiryTime(manager, System.currentTimeMillis() - 1L);
        assertTrue(SessionTimeoutManager.companion.isSessionExpired(app));
    }

    /** The log-out works queued at WorkManager to run at once (not the session timer's). */
    private long immediateLogouts() throws Exception {
        return androidx.work.WorkManager.getInstance(app).getWorkInfosByTag(belnora.StringLookup.a(22193)).get().stream()
                .filter(w -> w.getState() == androidx.work.WorkInfo.State.ENQUEUED && w.getInitialDelayMillis() == 0).count();
    }

    @Test
    public void backTwiceOnTheHomeScreenQuitsAndQueuesTheLogout() throws Exception {
        dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity home =
                dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession.openHome();
        long queued = immediateLogouts();

        home.onBackPressed();
        assertEquals(queued, immediateLogouts());
        home.onBackPressed();

        android.content.Intent quit = dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession.next(home);
        assertEquals(dk.weldabex.android.mb1.feature.quit.ui.QuitActivity.class.getName(), quit.getComponent().getClassName());
        // The log-out worker (run above) is queued to run at once; under the host WorkManager
        // does not start it, as the host's application info names no process.
        assertEquals(queued + 1, immediateLogouts());
        // The quit screen closes the app's task.
        android.app.Activity closing = org.robolectric.Robolectric.buildActivity(
                dk.weldabex.android.mb1.feature.quit.ui.QuitActivity.class, quit).setup().get();
        assertTrue(closing.isFinishing());
    }

    @Test
    public void logOutInTheSettingsQuitsAndTheQueuedLogoutEndsTheSessionAtTheBank() throws Exception {
        dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession.openHome();
        android.app.Activity settings = org.robolectric.Robolectric.buildActivity(
                dk.weldabex.android.mb1.feature.settings.ui.SettingsActivity.class).setup().get();
        dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession.settle();

        settings.findViewById(dk.weldabex.android.mb1.R.id.settingsLogoutRow).performClick();

        android.content.Intent quit = dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession.next(settings);
        assertEquals(dk.weldabex.android.mb1.feature.quit.ui.QuitActivity.class.getName(), quit.getComponent().getClassName());
        // The queued log-out is run as WorkManager would run it (the host does not start it).
        runQueued(false);

        assertEquals(1, bank.logouts);
        assertFalse(MobilbankUtils.getUser(app).isAuthenticated());
    }

    /**
     * Runs the queued log-out work, the session timer's (delayed) or an immediate one, as
     * WorkManager runs it: a worker with the input stored for it.
     */
    private void runQueued(boolean timer) throws Exception {
        androidx.work.WorkInfo queued = androidx.work.WorkManager.getInstance(app).getWorkInfosByTag(belnora.StringLookup.a(22193)).get()
                .stream().filter(w -> w.getState() == androidx.work.WorkInfo.State.ENQUEUED && (w.getInitialDelayMillis() > 0) == timer)
                .findFirst().get();
        androidx.work.impl.model.WorkSpec spec = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                androidx.work.impl.WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                        .getWorkSpec(queued.getId().toString())).get();
        worker(app, new OneTimeWorkRequest.Builder(LogoutWorker.class).setInputData(spec.input).build()).doWork();
        for (int i = 0; i < 100 && MobilbankUtils.getUser(app).isAuthenticated(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void theSessionTimerQueuedAtLogInEndsTheSessionAtTheBankWhenItFires() throws Exception {
        dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession.openHome();
        long timeout = new app.core.FeatureFlags(app).getAltInt() * 60_000L;
        assertTrue(androidx.work.WorkManager.getInstance(app).getWorkInfosByTag(belnora.StringLookup.a(22193)).get().stream()
                .anyMatch(w -> w.getState() == androidx.work.WorkInfo.State.ENQUEUED && w.getInitialDelayMillis() == timeout));

        runQueued(true);

        assertEquals(1, bank.logouts);
        assertFalse(MobilbankUtils.getUser(app).isAuthenticated());
    }

    @Test
    public void theSignInAppsReturnBringsTheAppForwardAndLeavesTheSessionAsItWas() throws Exception {
        dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession.openHome();
        android.app.Activity entry = org.robolectric.Robolectric.buildActivity(
                dk.weldabex.android.mb1.feature.common.signing.tofront.ui.BringToFrontEntryActivity.class).setup().get();

        assertTrue(entry.isFinishing());
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
        assertTrue(MobilbankUtils.getUser(app).isAuthenticated());
    }

    @Test
    public void afterTheSessionTimeoutTheHomeScreenRestartsThroughTheLoadingScreen() throws Exception {
        dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity home =
                dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession.openHome();
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(home);

        // The session's deadline passes while the app is away (the app reads the host's wall
        // clock, which Robolectric does not move): the timer's deadline is set to the past.
        SessionTimeoutManager.setExpiryTime(MobilbankUtils.getLoginModel(app), System.currentTimeMillis() - 1L);
        instrumentation.callActivityOnResume(home);

        android.content.Intent next = dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession.next(home);
        assertEquals(dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity.class.getName(), next.getComponent().getClassName());
    }
}
