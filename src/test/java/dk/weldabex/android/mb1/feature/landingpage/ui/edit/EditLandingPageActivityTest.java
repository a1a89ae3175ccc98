package dk.weldabex.android.mb1.feature.landingpage.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.landing.LandingPageRepository;
import app.repository.LabeledCount;
import app.res.SlotGroupH;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import ui.reorder.ReorderListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BankServer;
import server.HomeRoutes;

/** Customising home: the cards are moved on the edit screen and home shows them in that order. */
@RunWith(RobolectricTestRunner.class)
public class EditLandingPageActivityTest {
    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        HomeRoutes home = HomeRoutes.of(server);
        server.bank.pendingPayments.clear();
        server.bank.addPendingPayment("Rent", "1234-0001112223", "75.00", "Landlord", "9999-1231231231");
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("cardTitle", "Save for the summer");
        home.customCards.add(card);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The edit screen as home's button opens it. */
    private EditLandingPageActivity openEdit(LandingPageActivity home) throws Exception {
        RecyclerView list = HomeSession.homeList(home);
        RecyclerView.ViewHolder button = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        button.itemView.findViewById(R.id.actionButton).performClick();
        Intent edit = HomeSession.next(home);
        assertEquals(EditLandingPageActivity.class.getName(), edit.getComponent().getClassName());
        EditLandingPageActivity activity = Robolectric.buildActivity(EditLandingPageActivity.class, edit).setup().get();
        HomeSession.settle();
        return activity;
    }

    private static List<String> savedTopics() {
        List<String> topics = new ArrayList<>();
        for (Object card : LandingPageRepository.FACTORY.create(RuntimeEnvironment.getApplication()).observeCardOrder().blockingGet()) {
            topics.add(((LabeledCount) card).getCode() + ((LabeledCount) card).getCount());
        }
        return topics;
    }

    @Test
    public void aCardMovedToTheTopIsSavedAndShownFirstOnHome() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        EditLandingPageActivity edit = openEdit(home);
        RecyclerView cards = edit.findViewById(R.id.list_recycler);
        // The screen shows a row for each of home's four cards.
        HomeSession.layOut(cards, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, cards.getChildCount());

        ((ReorderListener) cards.getAdapter()).onItemMoved(3, 0);
        shadowOf(edit).clickMenuItem(SlotGroupH.actionSave);
        HomeSession.settle();

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
        assertEquals(List.of("CUSTOM_CARDS1", "ACCOUNTS2", "OUTBOX3", "SUBSCRIPTIONS4"), savedTopics());
        HomeSession.pullToRefresh(home);
        List<String> texts = HomeSession.texts(HomeSession.homeList(home));
        assertTrue(texts.toString(), texts.indexOf("Save for the summer") < texts.indexOf("75,00 kr."));
    }

    @Test
    public void savingAnUnchangedOrderSavesNothingAndCancels() throws Exception {
        EditLandingPageActivity edit = openEdit(HomeSession.openHome());

        shadowOf(edit).clickMenuItem(SlotGroupH.actionSave);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
        assertTrue(savedTopics().isEmpty());
    }
}
