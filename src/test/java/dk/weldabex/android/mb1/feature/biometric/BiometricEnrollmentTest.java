package dk.weldabex.android.mb1.feature.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.biometric.PromptDevice;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.deeplink.ParsedDeepLink;
import app.notice.ContactDetailsDialog;
import belnora.StringLookup;
import dk.weldabex.android.mb1.feature.common.signing.approval.ui.ApproveTransactionActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity;
import dk.weldabex.android.mb1.feature.login.login.model.SessionTimeoutManager;
import dk.weldabex.android.mb1.feature.login.login.ui.LoginActivity;

import java.security.KeyStore;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;

import server.BankServer;
import server.LoginRoutes;

/**
 * Biometric log-in: home offers it after log-in, the finger unlocks the phone's key, the bank has
 * the customer approve and records the enrolment; the PIN in its place is kept only encrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricEnrollmentTest {
    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        // The phone has a finger enrolled, on a class 3 (strong) sensor, the class the app asks
        // for. (Robolectric's stand-in answers any other type it is given as the status itself,
        // so BIOMETRIC_WEAK there would read as an error, not a success.)
        Context app = RuntimeEnvironment.getApplication();
        ShadowBiometricManager device = Shadow.extract(app.getSystemService(BiometricManager.class));
        device.setCanAuthenticate(true);
        device.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void acceptingTheOfferEnrolsAtTheBankAndKeepsThePinEncrypted() throws Exception {
        LandingPageActivity home = HomeSession.openHome(true);
        acceptOffer(home);

        LoginRoutes.User user = LoginRoutes.of(server).users.get("1234567890");
        assertNotNull("the bank recorded no enrolment", user.biometricSecret);
        SharedPreferences stored = home.getSharedPreferences("biometric_enrollment", Context.MODE_PRIVATE);
        assertTrue(stored.getBoolean("biometric_enrolled", false));
        String cipherText = stored.getString("pin_cipher_text", null);
        assertNotNull(cipherText);
        assertTrue(!new String(Base64.decode(cipherText, Base64.DEFAULT)).equals(user.biometricSecret));
    }

    @Test
    public void whenThePhoneLosesTheKeyTheNextLogInTurnsBiometricLogInOffAtTheBankAndOnThePhone() throws Exception {
        LandingPageActivity home = HomeSession.openHome(true);
        acceptOffer(home);
        LoginRoutes.User user = LoginRoutes.of(server).users.get("1234567890");
        assertNotNull(user.biometricSecret);
        // A new finger on the phone invalidates the key kept for biometric log-in: the phone drops it.
        KeyStore keys = KeyStore.getInstance("AndroidKeyStore");
        keys.load(null);
        keys.deleteEntry("biometric_pin");
        // The session ends (as the log-out worker ends it); the user opens the app again.
        SessionTimeoutManager.clearSessionData(home);
        Intent logIn = HomeSession.next(Robolectric.buildActivity(MobileBankLoadingActivity.class).setup().get());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, logIn).setup().get();
        HomeSession.settle();

        assertNull("the bank still has the enrolment", user.biometricSecret);
        SharedPreferences stored = login.getSharedPreferences("biometric_enrollment", Context.MODE_PRIVATE);
        assertFalse(stored.getBoolean("biometric_enrolled", false));
        assertNull(stored.getString("pin_cipher_text", null));
        assertTrue("no notice that biometric log-in failed", shownDialog(login) instanceof ContactDetailsDialog);
    }

    /** The user accepts home's offer, lays a finger on the phone and approves with the sign-in app. */
    private static void acceptOffer(LandingPageActivity home) throws Exception {
        DialogFragment offer = offer(home);
        click(offer.getView(), "Confirm");
        HomeSession.settle();

        PromptDevice.recognise(home);
        HomeSession.settle();
        ShadowActivity.IntentForResult approval = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("no approval started", approval);
        assertEquals(ApproveTransactionActivity.class.getName(), approval.intent.getComponent().getClassName());
        ApproveTransactionActivity approve = Robolectric.buildActivity(ApproveTransactionActivity.class,
                approval.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult signing = shadowOf(approve).getNextStartedActivityForResult();
        assertNotNull("no signing started", signing);
        shadowOf(approve).receiveResult(signing.intent, Activity.RESULT_OK, new Intent()
                .putExtra(StringLookup.get(16718), new ParsedDeepLink(null, Collections.singletonMap("status", "approved"))));
        HomeSession.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(approve).getResultCode());
        shadowOf(home).receiveResult(approval.intent, Activity.RESULT_OK, null);
        HomeSession.settle();
    }

    private static Fragment shownDialog(androidx.fragment.app.FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return fragment;
            }
        }
        return null;
    }

    private static DialogFragment offer(LandingPageActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContactDetailsDialog) {
                return (DialogFragment) fragment;
            }
        }
        throw new AssertionError("home made no biometric offer");
    }

    private static void click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            view.performClick();
            return;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                click(group.getChildAt(i), label);
            }
        }
    }
}
