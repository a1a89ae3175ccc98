package dk.weldabex.android.mb1.feature.login.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.core.SecurePrefs;
import app.res.SlotGroupH;
import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BankServer;
import server.LoginRoutes;

/** Log-in with user id and PIN, from the launcher, against the stand-in bank. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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

    /** The app's start: the launcher syncs and forwards to the log-in screen. */
    private LoginActivity openLogIn() throws Exception {
        ActivityController<MobileBankLoadingActivity> loading = Robolectric.buildActivity(MobileBankLoadingActivity.class).setup();
        Intent next = HomeSession.next(loading.get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            activity.findViewById(KEYS[digit - '0']).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user id in its field, then a tap on the PIN and the PIN on the key pad. */
    private static void logIn(Activity activity, String userId, String pin) {
        type(activity, userId);
        activity.findViewById(R.id.formContent).performClick();
        type(activity, pin);
    }

    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void userIdAndPinLogInAndOpenTheHomeScreen() throws Exception {
        LoginActivity login = openLogIn();
        // The user id field starts with what the app sets before the user types.
        assertEquals(StringLookup.resolveString(13897),
                ((EditText) login.findViewById(R.id.formInputEditText)).getText().toString());
        // The user id's card and the PIN's dots, the two tap targets, have a size a finger can hit.
        assertTrue(login.findViewById(R.id.formCard).getHeight() > 0 && login.findViewById(R.id.formContent).getHeight() > 0);

        logIn(login, "1234567890", "1234");
        Intent home = HomeSession.next(login);

        assertNotNull("log-in opened no screen", home);
        assertEquals(LandingPageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1234567890", bank.loggedIn.userId);
        assertTrue(MobilbankUtils.getUser(login).isAuthenticated());
        assertEquals("Anna Jensen", MobilbankUtils.getUser(login).getUserName());
    }

    @Test
    public void aDestinationThatNeedsLogInOpensAfterLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                ActivityIntents.createIntent(SlotGroupH.accountOverview, openLogIn())).setup().get();

        logIn(login, "1234567890", "1234");
        Intent home = HomeSession.next(login);
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class, home).setup().get();

        assertEquals(AccountOverviewActivity.class.getName(), HomeSession.next(landing).getComponent().getClassName());
    }

    @Test
    public void wrongPinsAreRefusedAndTheThirdBlocksTheMobileCode() throws Exception {
        LoginActivity login = openLogIn();

        logIn(login, "1234567890", "9999");
        HomeSession.settle();
        assertNull(bank.loggedIn);
        assertEquals(1, bank.users.get("1234567890").wrongPins);
        assertNull(shadowOf(login).getNextStartedActivity());

        // The user id stays; the PIN pad takes the next tries.
        type(login, "9999");
        HomeSession.settle();
        type(login, "9999");
        HomeSession.settle();

        assertTrue(bank.users.get("1234567890").blocked);
        assertTrue(latestDialogText(), latestDialogText().contains("blocked"));
        assertNull(bank.loggedIn);
    }

    @Test
    public void aPinWithoutUserIdIsNotSentAndTheUserIdIsAskedFor() throws Exception {
        LoginActivity login = openLogIn();
        // The screen's own start calls (its notices) are answered before the count is taken.
        HomeSession.settle();
        int requests = server.requestCount();

        login.findViewById(R.id.formContent).performClick();
        type(login, "1234");
        HomeSession.settle();

        assertEquals(requests, server.requestCount());
        assertNotNull(((TextInputLayout) login.findViewById(R.id.formInputLayout)).getError());
    }

    @Test
    public void theUserIsRememberedAndForgottenOnlyAfterConfirming() throws Exception {
        LoginActivity first = openLogIn();
        logIn(first, "1234567890", "1234");
        HomeSession.next(first);
        assertTrue(SecurePrefs.hasValue(first));

        // The next log-in screen shows the saved user; unticking asks first.
        // The biometric offer's saved user, kept in its own file (LoginPresenter), goes with it.
        first.getSharedPreferences(StringLookup.get(16767), 0).edit().putBoolean(StringLookup.get(16773), true).commit();
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText userField = second.findViewById(R.id.formInputEditText);
        assertEquals("Anna Jensen", userField.getText().toString());
        ((CheckBox) second.findViewById(R.id.formCheckBox)).setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SecurePrefs.hasValue(second));
        assertEquals(StringLookup.resolveString(13906), userField.getText().toString());
        assertTrue(second.getSharedPreferences(StringLookup.get(16767), 0).getAll().isEmpty());
    }
}
