package dk.weldabex.android.mb1.feature.card.carddetails.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.card.gartara.ui.GartaRaActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res.SlotGroupH;
import server.BankServer;
import server.CardRoutes;

/**
 * A card opened from the card list: blocked, then unblocked after a confirmation; a card not yet
 * active, activated after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDetailsActivityTest {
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

    /** Logs in, opens the card list from the menu and the named card's details from it. */
    private static CardDetailsActivity openCard(String name) throws Exception {
        GartaRaActivity overview = Robolectric.buildActivity(GartaRaActivity.class,
                ActivityIntents.forItem(SlotGroupH.gartaRa, HomeSession.openHome())).setup().get();
        HomeSession.settle();
        RecyclerView list = overview.findViewById(R.id.refreshableListRecyclerView);
        HomeSession.layOut(list, 8000);
        shadowOf(Looper.getMainLooper()).idle();
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (HomeSession.texts(list.getChildAt(i)).contains(name)) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(name + " is not listed: " + HomeSession.texts(list), row);
        row.findViewById(R.id.image_card_info).performClick();
        Intent details = HomeSession.next(overview);
        CardDetailsActivity card = Robolectric.buildActivity(CardDetailsActivity.class, details).setup().get();
        HomeSession.settle();
        return card;
    }

    @Test
    public void theCardIsBlockedAndUnblocked() throws Exception {
        CardDetailsActivity card = openCard("Visa Debet");
        assertEquals(View.VISIBLE, card.findViewById(R.id.suspendButton).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.cancelButton).getVisibility());

        card.findViewById(R.id.suspendButton).performClick();
        HomeSession.settle();
        assertEquals(CardRoutes.BLOCKED, CardRoutes.of(server).cards.get("c1").get("status"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.cancelButton).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.suspendButton).getVisibility());

        card.findViewById(R.id.cancelButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        HomeSession.settle();
        assertEquals(CardRoutes.ACTIVE, CardRoutes.of(server).cards.get("c1").get("status"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.suspendButton).getVisibility());
        // Loaded three times, the card shows the bank's one extra detail once.
        assertEquals(1, ((android.view.ViewGroup) card.findViewById(R.id.detailsItems)).getChildCount());
    }

    @Test
    public void aCardThatNeedsNoCodeIsActivated() throws Exception {
        CardRoutes.of(server).cards.get("c2").put("activateWithCode", false);
        CardDetailsActivity card = openCard("Mastercard");
        assertEquals(View.VISIBLE, card.findViewById(R.id.activateButton).getVisibility());

        // The confirmation: its box ticked, then confirmed.
        card.findViewById(R.id.activateButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmCheckBox).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        HomeSession.settle();
        assertEquals(CardRoutes.ACTIVE, CardRoutes.of(server).cards.get("c2").get("status"));
        assertEquals(View.GONE, card.findViewById(R.id.activateButton).getVisibility());
    }

    @Test
    public void aCardIsActivatedWithItsCodeAndTheCodeDialogCloses() throws Exception {
        CardDetailsActivity card = openCard("Mastercard");
        card.findViewById(R.id.activateButton).performClick();
        android.app.Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((TextView) codeDialog.findViewById(R.id.pinInput)).setText("1234");
        codeDialog.findViewById(R.id.negativeButton).performClick();
        HomeSession.settle();
        assertEquals(CardRoutes.ACTIVE, CardRoutes.of(server).cards.get("c2").get("status"));
        assertFalse(codeDialog.isShowing());
    }
}
