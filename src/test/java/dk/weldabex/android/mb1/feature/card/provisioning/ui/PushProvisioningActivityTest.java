package dk.weldabex.android.mb1.feature.card.provisioning.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tapandpay.TapAndPayClient;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.card.carddetails.ui.CardDetailsActivity;
import dk.weldabex.android.mb1.feature.card.gartara.ui.GartaRaActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.SlotGroupH;
import server.BankServer;
import server.CardRoutes;

/** A card is added to the phone's wallet from its details: the bank's data goes to the wallet app. */
@RunWith(RobolectricTestRunner.class)
public class PushProvisioningActivityTest {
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
    public void theCardIsPushedToTheWallet() throws Exception {
        GartaRaActivity overview = Robolectric.buildActivity(GartaRaActivity.class,
                ActivityIntents.forItem(SlotGroupH.gartaRa, HomeSession.openHome())).setup().get();
        HomeSession.settle();
        RecyclerView cards = overview.findViewById(R.id.refreshableListRecyclerView);
        HomeSession.layOut(cards, 8000);
        shadowOf(Looper.getMainLooper()).idle();
        cards.findViewById(R.id.image_card_info).performClick();
        CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class, HomeSession.next(overview)).setup().get();
        HomeSession.settle();
        details.findViewById(R.id.topContainer).performClick();

        Intent push = HomeSession.next(details);
        assertEquals(PushProvisioningActivity.class.getName(), push.getComponent().getClassName());
        PushProvisioningActivity provisioning = Robolectric.buildActivity(PushProvisioningActivity.class, push).setup().get();
        HomeSession.settle();
        Intent walletApp = HomeSession.next(provisioning);
        if (TapAndPayClient.ACTION_CREATE_WALLET.equals(walletApp.getAction())) {
            shadowOf(provisioning).receiveResult(walletApp, Activity.RESULT_OK, null);
            HomeSession.settle();
            walletApp = HomeSession.next(provisioning);
        }
        assertEquals(TapAndPayClient.ACTION_PUSH_TOKENIZE, walletApp.getAction());
        assertFalse(CardRoutes.of(server).provisioningRequests.isEmpty());
        assertEquals("c1", CardRoutes.of(server).provisioningRequests.get(0).get("cardId"));
    }
}
