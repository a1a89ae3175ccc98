package dk.weldabex.android.mb1.feature.login.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.deeplink.ParsedDeepLink;
import app.secure.CredentialStore;
import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.BankServer;
import server.LoginRoutes;

/** The approval step of log-in: the national sign-in app (MitID) approves, or the user postpones. */
@RunWith(RobolectricTestRunner.class)
public class ApproveLoginActivityTest {
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    private BankServer server;
    private LoginRoutes bank;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        bank = LoginRoutes.of(server);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * How long a wait for the stand-in bank's answer may take: by the clock, not by a count of
     * rounds, so a busy machine (a full run) gets the same time as a quiet one.
     */
    private static final long PATIENCE_MS = 20_000;

    /** Runs the main thread until the condition holds (or the patience runs out). */
    private static boolean waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + PATIENCE_MS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    private static Intent waitForNext(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + PATIENCE_MS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    private static ShadowActivity.IntentForResult waitForResultRequest(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + PATIENCE_MS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            // A plain start (no request code), such as a screen an earlier test left running, isn't one.
            if (next != null && next.requestCode >= 0) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    /** From the launcher to the log-in screen, with user id and PIN typed on its key pad. */
    private LoginActivity logIn() throws Exception {
        Activity loading = Robolectric.buildActivity(MobileBankLoadingActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, waitForNext(loading)).setup().get();
        for (char digit : "1234567890".toCharArray()) {
            login.findViewById(KEYS[digit - '0']).performClick();
        }
        login.findViewById(R.id.formContent).performClick();
        for (char digit : "1234".toCharArray()) {
            login.findViewById(KEYS[digit - '0']).performClick();
        }
        return login;
    }

    @Test
    public void mitIdApprovesTheLogInAndTheHomeScreenOpens() throws Exception {
        bank.users.get("1234567890").factors = Collections.singletonList("mitid");
        LoginActivity login = logIn();

        ShadowActivity.IntentForResult approval = waitForResultRequest(login);
        assertEquals(ApproveLoginActivity.class.getName(), approval.intent.getComponent().getClassName());
        ApproveLoginActivity approve = Robolectric.buildActivity(ApproveLoginActivity.class, approval.intent).setup().get();
        ShadowActivity.IntentForResult signing = waitForResultRequest(approve);
        assertEquals(SigningActivity.class.getName(), signing.intent.getComponent().getClassName());

        // The national sign-in app comes back with its answer.
        ParsedDeepLink answer = new ParsedDeepLink(null, Collections.singletonMap(StringLookup.get(24047), "approved"));
        shadowOf(approve).receiveResult(signing.intent, Activity.RESULT_OK,
                new Intent().putExtra(StringLookup.get(16718), answer));
        waitUntil(approve::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(approve).getResultCode());
        assertEquals("1234567890", bank.loggedIn.userId);

        // The screens started so far (the approval and the sign-in app) are off the record first.
        while (shadowOf(login).getNextStartedActivity() != null) { }
        shadowOf(login).receiveResult(approval.intent, Activity.RESULT_OK, shadowOf(approve).getResultIntent());
        Intent home = waitForNext(login);
        assertNotNull(home);
        assertEquals(LandingPageActivity.class.getName(), home.getComponent().getClassName());

        // The phone is remembered: the token the bank bound to it is kept, so the next log-in needs no MitID.
        assertTrue(CredentialStore.hasToken(login));
        assertEquals(bank.users.get("1234567890").scaToken, CredentialStore.getToken(login));
    }

    @Test
    public void turningThePhoneWhileTheLogInIsSentOpensNoSecondSigning() throws Exception {
        bank.users.get("1234567890").factors = Collections.singletonList("mitid");
        ShadowActivity.IntentForResult approval = waitForResultRequest(logIn());
        org.robolectric.android.controller.ActivityController<ApproveLoginActivity> controller =
                Robolectric.buildActivity(ApproveLoginActivity.class, approval.intent).setup();
        ShadowActivity.IntentForResult signing = waitForResultRequest(controller.get());
        ParsedDeepLink answer = new ParsedDeepLink(null, Collections.singletonMap(StringLookup.get(24047), "approved"));
        shadowOf(controller.get()).receiveResult(signing.intent, Activity.RESULT_OK,
                new Intent().putExtra(StringLookup.get(16718), answer));

        ApproveLoginActivity turned = controller.recreate().get();
        waitUntil(turned::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(turned).getResultCode());
        for (ShadowActivity.IntentForResult next = shadowOf(turned).getNextStartedActivityForResult(); next != null;
                next = shadowOf(turned).getNextStartedActivityForResult()) {
            assertNotEquals(SigningActivity.class.getName(), next.intent.getComponent().getClassName());
        }
    }

    @Test
    public void aCancelledApprovalLeavesTheUserLoggedOut() throws Exception {
        bank.users.get("1234567890").factors = Collections.singletonList("mitid");
        LoginActivity login = logIn();
        ShadowActivity.IntentForResult approval = waitForResultRequest(login);
        ApproveLoginActivity approve = Robolectric.buildActivity(ApproveLoginActivity.class, approval.intent).setup().get();
        ShadowActivity.IntentForResult signing = waitForResultRequest(approve);

        shadowOf(approve).receiveResult(signing.intent, Activity.RESULT_CANCELED, null);
        HomeSession.settle();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(approve).getResultCode());
        assertNull(bank.loggedIn);
    }

    @Test
    public void withBothWaysOfferedTheUserChoosesAndPostponingLogsIn() throws Exception {
        bank.users.get("1234567890").factors = Arrays.asList("postpone", "mitid");
        LoginActivity login = logIn();
        waitUntil(() -> login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FactorPickerDialog));

        FactorPickerDialog picker = null;
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FactorPickerDialog) {
                picker = (FactorPickerDialog) fragment;
            }
        }
        assertNotNull("no choice of approval shown", picker);
        // Postponing is the dialog's neutral button.
        picker.getDialog().findViewById(android.R.id.button3).performClick();

        Intent home = waitForNext(login);
        assertNotNull(home);
        assertEquals(LandingPageActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(bank.logins > 0);
    }
}
