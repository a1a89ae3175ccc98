package dk.weldabex.android.mb1.feature.loading.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.login.login.ui.LoginActivity;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BankServer;

/** The app's start: the launcher screen syncs with the bank and forwards to the log-in screen. */
@RunWith(RobolectricTestRunner.class)
public class MobileBankLoadingActivityTest {
    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private Intent launchAndWait(ActivityController<MobileBankLoadingActivity> controller) throws Exception {
        controller.setup();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void launcherSyncsAndOpensTheLogInScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MobileBankLoadingActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<MobileBankLoadingActivity> controller = Robolectric.buildActivity(MobileBankLoadingActivity.class, launch);
        Intent next = launchAndWait(controller);

        assertNotNull("the loading screen opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        RecordedRequest sync = server.takeRequest();
        assertEquals("/mobilbank/syncapp", sync.getPath());
        assertTrue(sync.getBody().readUtf8().contains("\"appVersion\":\"1.0"));
        // The log-in screen's buttons in the shared layout stay hidden here: no button without a word.
        assertFalse("the loading screen shows an empty button", showsEmptyButton(controller.get().getWindow().getDecorView()));
    }

    private static boolean showsEmptyButton(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof Button && ((Button) view).getText().length() == 0) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsEmptyButton(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void anAppTooOldForTheBankStaysShowsTheBanksReasonAndSyncsAgainFromItsActionBar() throws Exception {
        server.bank.minimumAppVersion = "99.0";
        // A fresh start: no sync answer from an earlier test in this process to fall back on.
        java.lang.reflect.Field stored = app.state2.SyncAppStore.class.getDeclaredField("syncResponse");
        stored.setAccessible(true);
        stored.set(null, null);

        ActivityController<MobileBankLoadingActivity> controller = Robolectric.buildActivity(MobileBankLoadingActivity.class);
        Intent next = launchAndWait(controller);

        assertNull(next);
        List<Fragment> shown = controller.get().getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        // The bank's reason, not the raw HTTP failure.
        List<String> texts = HomeSession.texts(shown.get(0).requireView());
        assertTrue(texts.toString(), texts.contains("This version of the app is too old. Update it to go on."));
        // The dialog's button closes it and leaves the screen open for the retry.
        shown.get(0).requireView().findViewById(R.id.cardTextSecondaryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isFinishing());

        // Once the bank takes the app again, the sync in the screen's action bar goes on to log-in.
        server.bank.minimumAppVersion = "1.0";
        Toolbar bar = controller.get().findViewById(R.id.formToolbar);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.syncMenuItem, 0));
        Intent retried = HomeSession.next(controller.get());
        assertNotNull("the sync opened no screen", retried);
        assertEquals(LoginActivity.class.getName(), retried.getComponent().getClassName());
    }
}
