package dk.weldabex.android.mb1.feature.card.gartara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.GartaRaFragment;
import app.cards.GartaRaViewModel;
import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaResponse;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.card.carddetails.ui.CardDetailsActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.SlotGroupH;
import server.BankServer;

/** The cards: listed from the menu's card item, one opened with its details. */
@RunWith(RobolectricTestRunner.class)
public class GartaRaActivityTest {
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

    @Test
    public void theCardsAreListedAndACardOpensWithItsDetails() throws Exception {
        Intent cards = ActivityIntents.forItem(SlotGroupH.gartaRa, HomeSession.openHome());
        assertEquals(GartaRaActivity.class.getName(), cards.getComponent().getClassName());
        GartaRaActivity overview = Robolectric.buildActivity(GartaRaActivity.class, cards).setup().get();
        HomeSession.settle();
        RecyclerView list = overview.findViewById(R.id.refreshableListRecyclerView);
        HomeSession.layOut(list, 8000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HomeSession.texts(list).contains("Visa Debet"));
        assertTrue(HomeSession.texts(list).contains("Mastercard"));

        assertTrue(HomeSession.texts(list.findViewById(R.id.image_card_info)).contains("Visa Debet"));
        list.findViewById(R.id.image_card_info).performClick();
        Intent details = HomeSession.next(overview);
        assertNotNull("no card was opened", details);
        assertEquals(CardDetailsActivity.class.getName(), details.getComponent().getClassName());
        CardDetailsActivity card = Robolectric.buildActivity(CardDetailsActivity.class, details).setup().get();
        HomeSession.settle();
        assertTrue(HomeSession.texts(card.findViewById(android.R.id.content)).contains("4571 **** **** 1234"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewAnswerWithFewerCardsCanBeScrolledAtOnce() throws Exception {
        GartaRaActivity overview = Robolectric.buildActivity(GartaRaActivity.class, ActivityIntents.forItem(SlotGroupH.gartaRa, HomeSession.openHome())).setup().get();
        HomeSession.settle();
        RecyclerView list = overview.findViewById(R.id.refreshableListRecyclerView);
        HomeSession.layOut(list, 1);
        Fragment cards = null;
        for (Fragment fragment : overview.getSupportFragmentManager().getFragments()) {
            cards = fragment instanceof GartaRaFragment ? fragment : cards;
        }
        // The bank now answers no cards, and the list is scrolled before the main thread's next pass.
        ((MutableLiveData<Object>) (Object) new ViewModelProvider(cards).get(GartaRaViewModel.class).getState())
                .setValue(new GartaRaViewModel.GartaRaUiState.Loaded(new GetGartaRaResponse(java.util.List.of())));
        list.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        HomeSession.layOut(list, 8000);
        assertTrue(HomeSession.texts(list).contains(overview.getString(R.string.emptyCards)));
    }
}
