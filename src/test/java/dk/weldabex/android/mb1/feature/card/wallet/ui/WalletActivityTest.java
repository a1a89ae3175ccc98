package dk.weldabex.android.mb1.feature.card.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.card.gartara.ui.GartaRaActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.res.SlotGroupH;
import server.BankServer;
import server.CardRoutes;
import server.LoginRoutes;

/** The wallets from the card list's menu: a card in the phone's wallet is opened and locked there. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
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
    public void aWalletCardIsOpenedAndLocked() throws Exception {
        GartaRaActivity cards = Robolectric.buildActivity(GartaRaActivity.class,
                ActivityIntents.forItem(SlotGroupH.gartaRa, HomeSession.openHome())).setup().get();
        HomeSession.settle();
        shadowOf(cards).clickMenuItem(R.id.actionOpenWallet);
        Intent walletIntent = HomeSession.next(cards);
        assertEquals(WalletActivity.class.getName(), walletIntent.getComponent().getClassName());
        WalletActivity wallets = Robolectric.buildActivity(WalletActivity.class, walletIntent).setup().get();
        HomeSession.settle();
        ListView list = wallets.findViewById(R.id.walletList);
        assertTrue(HomeSession.texts(list).contains("Google Wallet"));
        shadowOf(list).performItemClick(1);

        Intent cardIntent = HomeSession.next(wallets);
        assertEquals(WalletCardActivity.class.getName(), cardIntent.getComponent().getClassName());
        WalletCardActivity card = Robolectric.buildActivity(WalletCardActivity.class, cardIntent).setup().get();
        HomeSession.settle();
        assertEquals("**** 1234", ((TextView) card.findViewById(R.id.maskedPanText)).getText().toString());
        // Each of the token's buttons asks to confirm its own action; closed, nothing is done.
        StringBuilder asked = new StringBuilder();
        for (int button : new int[] {R.id.lockButton, R.id.activateButton, R.id.deleteButton, R.id.resetButton}) {
            card.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog confirm = ShadowDialog.getLatestDialog();
            asked.append(((TextView) confirm.findViewById(R.id.dialogMessage)).getText()).append('|');
            confirm.findViewById(R.id.dialogCloseButton).performClick();
            // The screen takes one click a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("The card will be locked.|The card will be activated.|The card will be deleted.|The card will be reset.|",
                asked.toString());
        card.findViewById(R.id.lockButton).performClick();
        HomeSession.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogActionButton).performClick();
        HomeSession.settle();
        assertEquals("Låst", CardRoutes.of(server).tokens.get("t1").get("status"));
    }

    @Test
    public void aConfirmationOpenWhileThePhoneTurnsStillLocksTheCard() throws Exception {
        GartaRaActivity cards = Robolectric.buildActivity(GartaRaActivity.class,
                ActivityIntents.forItem(SlotGroupH.gartaRa, HomeSession.openHome())).setup().get();
        HomeSession.settle();
        shadowOf(cards).clickMenuItem(R.id.actionOpenWallet);
        WalletActivity wallets = Robolectric.buildActivity(WalletActivity.class, HomeSession.next(cards)).setup().get();
        HomeSession.settle();
        shadowOf((ListView) wallets.findViewById(R.id.walletList)).performItemClick(1);
        ActivityController<WalletCardActivity> card = Robolectric.buildActivity(WalletCardActivity.class, HomeSession.next(wallets)).setup();
        HomeSession.settle();
        card.get().findViewById(R.id.lockButton).performClick();
        HomeSession.settle();
        // The screen and its open question are made anew; the user then confirms.
        card.recreate();
        HomeSession.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogActionButton).performClick();
        HomeSession.settle();
        assertEquals("Låst", CardRoutes.of(server).tokens.get("t1").get("status"));
    }

    @Test
    public void theWalletScreensCloseWhenTheBankOffersNoCards() throws Exception {
        for (LoginRoutes.User user : LoginRoutes.of(server).users.values()) {
            user.authCodes.remove(Integer.valueOf(24));
        }
        HomeSession.openHome();
        Robolectric.buildActivity(WalletActivity.class).setup().destroy();
        Robolectric.buildActivity(WalletCardActivity.class).setup().destroy();
    }
}
