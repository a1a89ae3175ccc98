package dk.weldabex.android.mb1.feature.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.AccountSession;
import dk.weldabex.android.mb1.feature.settings.defaultaccount.ui.DefaultAccountPickerActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BankServer;
import server.HomeRoutes;
import server.PaymentRoutes;

/** The settings screen: the contact information, the default account to pay from, the language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        HomeRoutes.of(server).phoneNumber = "+45 22 33 44 55";
        HomeRoutes.of(server).email = "anna@example.com";
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        SettingsActivity.setNoticePending(false);
    }

    private SettingsActivity openSettings() throws Exception {
        HomeSession.openHome();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        HomeSession.settle();
        return settings;
    }

    private RecordedRequest request(String path) throws InterruptedException {
        for (int i = server.requestCount(); i > 0; i--) {
            RecordedRequest request = server.takeRequest();
            if (request.getPath().startsWith(path)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void theBanksContactInformationIsShownAndANewDefaultAccountIsSaved() throws Exception {
        SettingsActivity settings = openSettings();
        assertEquals("+45 22 33 44 55", ((TextView) settings.findViewById(R.id.settingsPhoneValue)).getText().toString());
        assertEquals("anna@example.com", ((TextView) settings.findViewById(R.id.settingsEmailValue)).getText().toString());

        settings.findViewById(R.id.settingsAccountRow).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(DefaultAccountPickerActivity.class.getName(), pick.getComponent().getClassName());
        // The picker lists the bank's accounts to pay from; the user taps the savings account.
        DefaultAccountPickerActivity picker = Robolectric.buildActivity(DefaultAccountPickerActivity.class, pick).setup().get();
        HomeSession.settle();
        AccountSession.tap(picker.findViewById(R.id.recyclerScreenList), "Savings");
        shadowOf(settings).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        HomeSession.settle();

        RecordedRequest update = request("/mobilbank/stdfrakonto/opdater");
        assertNotNull(update);
        assertTrue(update.getBody().readUtf8().contains("\"accountId\":\"1234-0001112224\""));
        assertEquals("1234-0001112224", PaymentRoutes.of(server).defaultFromAccount);
        assertEquals("Savings", ((TextView) settings.findViewById(R.id.settingsAccountValue)).getText().toString());
    }

    @Test
    public void aNewLanguageIsSetAfterConfirmingAndTheLogInScreenTellsOfIt() throws Exception {
        SettingsActivity settings = openSettings();
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.forLanguageTags("en"));

        settings.findViewById(R.id.settingsLanguageRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.labelText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SettingsActivity.isNoticePending());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("da", AppCompatDelegate.getApplicationLocales().get(0).getLanguage());
        assertTrue(SettingsActivity.isNoticePending());
    }
}
