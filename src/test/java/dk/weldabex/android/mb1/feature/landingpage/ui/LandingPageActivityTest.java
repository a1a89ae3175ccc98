package dk.weldabex.android.mb1.feature.landingpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.notice.ContactDetailsDialog;
import belnora.StringLookup;
import dk.weldabex.android.mb1.feature.push.model.FCMWrapper;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.message.messageoverview.ui.MessageOverviewActivity;
import dk.weldabex.android.mb1.feature.outbox.common.ui.OutboxActivity;

import server.Bank;
import server.BankServer;
import server.HomeRoutes;
import server.MessageRoutes;

/** The home screen after log-in: its cards from the bank; the outbox card opens the outbox; its push offer. */
@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {
    private BankServer server;
    private HomeRoutes home;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        home = HomeRoutes.of(server);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private Map<String, Object> customCard(String cardTitle, String text) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("cardTitle", cardTitle);
        card.put("title", cardTitle);
        card.put("text", text);
        return card;
    }

    @Test
    public void homeShowsTheOutboxTotalsAndTheBanksCustomCard() throws Exception {
        // The outbox holds two single payments and a group of one; home counts them up.
        server.bank.pendingPayments.clear();
        server.bank.pendingGroups.clear();
        server.bank.addPendingPayment("Rent", "1234-0001112223", "1000.00", "Landlord", "9999-1231231231");
        server.bank.addPendingPayment("Phone", "1234-0001112223", "250.50", "Telco", "9999-4564564564");
        server.bank.addGroupPayment(server.bank.addPendingGroup("G7", "Salaries", "01-12-2026"),
                "Salary Bo", "1234-0001112223", "300.00", "Bo", "9999-2222222222");
        home.customCards.add(customCard("Save for the summer", "Put money aside every month."));

        LandingPageActivity activity = HomeSession.openHome();
        RecyclerView list = HomeSession.homeList(activity);
        List<String> texts = HomeSession.texts(list);

        assertTrue(texts.toString(), texts.contains("1.250,50 kr."));
        assertTrue(texts.toString(), texts.contains("300,00 kr."));
        assertTrue(texts.toString(), texts.contains("Save for the summer"));
        assertTrue(texts.toString(), texts.contains("Put money aside every month."));
        assertEquals(activity.getString(R.string.editLandingPage), texts.get(texts.size() - 1));

        // The outbox card's left half opens the outbox on its group payments tab.
        list.findViewById(R.id.itemPairLeft).performClick();
        Intent outbox = HomeSession.next(activity);
        assertEquals(OutboxActivity.class.getName(), outbox.getComponent().getClassName());
        OutboxActivity screen = Robolectric.buildActivity(OutboxActivity.class, outbox).setup().get();
        HomeSession.settle();
        assertEquals(1, ((TabLayout) screen.findViewById(R.id.tab_pager_tabs)).getSelectedTabPosition());
    }

    @Test
    public void aRejectedGroupPaymentPutsNoWarningOnTheSinglePayments() throws Exception {
        server.bank.pendingPayments.clear();
        server.bank.pendingGroups.clear();
        server.bank.addPendingPayment("Rent", "1234-0001112223", "1000.00", "Landlord", "9999-1231231231");
        Bank.reject(server.bank.addGroupPayment(server.bank.addPendingGroup("G7", "Salaries", "01-12-2026"),
                "Salary Bo", "1234-0001112223", "300.00", "Bo", "9999-2222222222"));

        RecyclerView list = HomeSession.homeList(HomeSession.openHome());

        assertEquals(View.GONE, list.findViewById(R.id.itemPairRight).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void yesToThePushOfferTakesThePhonesPushAddress() throws Exception {
        // The phone has a push token that the offer has not been answered for yet.
        RuntimeEnvironment.getApplication().getSharedPreferences(StringLookup.a(8722), 0).edit()
                .putString(StringLookup.a(8723), "token-1").commit();
        LandingPageActivity activity = HomeSession.openHome(false);
        HomeSession.settle();
        ContactDetailsDialog offer = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            offer = fragment instanceof ContactDetailsDialog ? (ContactDetailsDialog) fragment : offer;
        }
        assertTrue("no push offer", offer != null);
        TextView yes = offer.requireView().findViewById(dk.weldabex.android.mb1.R.id.cardTextSecondaryButton);
        assertEquals(activity.getString(dk.weldabex.android.mb1.R.string.notification_yes), yes.getText().toString());

        yes.performClick();
        HomeSession.settle();
        assertEquals("token-1", new FCMWrapper(activity).getStoredAddress());
    }

    @Test
    public void anEmptyOutboxShowsNoTotalsCard() throws Exception {
        server.bank.pendingPayments.clear();
        server.bank.pendingGroups.clear();
        LandingPageActivity activity = HomeSession.openHome();
        List<String> texts = HomeSession.texts(HomeSession.homeList(activity));

        assertFalse(texts.toString(), texts.contains("0,00 kr."));
        boolean asked = false;
        for (int i = server.requestCount(); i > 0; i--) {
            RecordedRequest request = server.takeRequest();
            asked |= request.getPath().equals("/mobilbank/udbakke/getoutboxtotals");
        }
        assertTrue(asked);
    }

    @Test
    public void aHardAlertsWarningCardOpensTheMessageOverview() throws Exception {
        // The bank's message list holds a hard alert; log-in reads the list and home shows its card.
        MessageRoutes.of(server).add(StringLookup.resolveString(15091), "Your card is blocked");
        LandingPageActivity activity = HomeSession.openHome();
        RecyclerView list = HomeSession.homeList(activity);
        assertTrue(HomeSession.texts(list).toString(), HomeSession.texts(list).contains("Your card is blocked"));

        list.findViewById(R.id.pairFirstButton).performClick();
        Intent next = HomeSession.next(activity);
        assertEquals(MessageOverviewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeSaysSoWhenItsPageCannotBeLoaded() throws Exception {
        server.on("GET", "/mobilbank/udbakke/getoutboxtotals", request -> BankServer.failure("R", "The outbox is closed"));
        LandingPageActivity activity = HomeSession.openHome();

        List<String> shown = new java.util.ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContactDetailsDialog) {
                shown.addAll(HomeSession.texts(fragment.requireView()));
            }
        }
        assertTrue(shown.toString(), shown.contains("The outbox is closed"));
    }
}
