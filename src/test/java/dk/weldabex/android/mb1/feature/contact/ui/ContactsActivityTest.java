package dk.weldabex.android.mb1.feature.contact.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.help.ui.HelpActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity;
import dk.weldabex.android.mb1.feature.login.login.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BankServer;
import server.LoginRoutes;

/** Help and the bank's contacts, from the log-in screen's menu, before and after log-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {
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

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static List<String> shownRows(ContactsActivity contacts) throws InterruptedException {
        RecyclerView list = contacts.findViewById(R.id.contactsList);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return texts(list, new ArrayList<>());
    }

    @Test
    public void helpOpensFromTheLogInMenuAndLeadsToTheContacts() throws Exception {
        Activity loading = Robolectric.buildActivity(MobileBankLoadingActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, HomeSession.next(loading)).setup().get();

        shadowOf(login).clickMenuItem(R.id.help);
        Intent help = HomeSession.next(login);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before log-in help stays open: it neither finishes nor starts the loading screen in its place.
        assertFalse(helpScreen.isFinishing());
        assertNull(shadowOf(helpScreen).getNextStartedActivity());
        // The bank's support and privacy pages, as the app sync names them, open in the browser.
        helpScreen.findViewById(R.id.helpPrivacy).performClick();
        Intent privacy = HomeSession.next(helpScreen);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(privacy.getDataString()).build()).execute()) {
            assertEquals(200, page.code());
        }
        assertEquals(View.VISIBLE, helpScreen.findViewById(R.id.helpSupportPage).getVisibility());
        helpScreen.findViewById(R.id.helpContacts).performClick();
        Intent contacts = HomeSession.next(helpScreen);
        assertEquals(ContactsActivity.class.getName(), contacts.getComponent().getClassName());

        ContactsActivity contactsScreen = Robolectric.buildActivity(ContactsActivity.class, contacts).setup().get();
        List<String> rows = shownRows(contactsScreen);
        assertFalse(contactsScreen.isFinishing());
        assertNull(shadowOf(contactsScreen).getNextStartedActivity());
        assertTrue(rows.contains(contactsScreen.getString(R.string.contacts_advisor_logged_out)));
        // The bank's phone numbers from the app sync.
        assertTrue(rows.toString(), rows.containsAll(List.of("70 12 34 56", "70 12 34 57", "70 12 34 58")));
        // Each bar's arrow closes its screen, back to help and then to the log-in screen, still open.
        HomeSession.tapBackArrow(contactsScreen.findViewById(R.id.contactsToolbar));
        assertTrue(contactsScreen.isFinishing());
        HomeSession.tapBackArrow(helpScreen.findViewById(R.id.helpToolbar));
        assertTrue(helpScreen.isFinishing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aLoggedInUserSeesTheAdvisorTheBankNames() throws Exception {
        HomeSession.next(Robolectric.buildActivity(MobileBankLoadingActivity.class).setup().get());
        bank.loggedIn = bank.users.get("1234567890");
        MobilbankUtils.getUser(RuntimeEnvironment.getApplication()).setAuthCodes(new int[] {1});

        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        List<String> rows = shownRows(contacts);

        assertNotNull(rows);
        assertTrue(rows.toString(), rows.contains("Peter Holm"));
        assertTrue(rows.toString(), rows.contains("70 10 20 30"));
    }
}
