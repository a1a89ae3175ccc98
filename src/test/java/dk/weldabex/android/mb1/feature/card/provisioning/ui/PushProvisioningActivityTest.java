package dk.weldabex.android.mb1.feature.card.provisioning.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.cardemulation.CardEmulation;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.UserAddress;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.card.carddetails.ui.CardDetailsActivity;
import dk.weldabex.android.mb1.feature.card.defaultwallet.ui.DefaultWalletActivity;
import dk.weldabex.android.mb1.feature.card.gartara.ui.GartaRaActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCardEmulation;

import app.res.SlotGroupH;
import server.BankServer;
import server.CardRoutes;
import server.LoginRoutes;

/**
 * A card is added to the phone's wallet from its details on a wide screen: the bank's data goes to
 * the wallet app, then the app asks whether the wallet should pay at terminals.
 */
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
    @Config(qualifiers = "sw600dp")
    public void theCardIsPushedToTheWalletFromAWideScreensCardDetails() throws Exception {
        // The phone pays at terminals over NFC (card emulation); another app is its default for it.
        PackageManager phone = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(phone).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(phone).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        GartaRaActivity overview = Robolectric.buildActivity(GartaRaActivity.class,
                ActivityIntents.forItem(SlotGroupH.gartaRa, HomeSession.openHome())).setup().get();
        HomeSession.settle();
        LoginRoutes.of(server).loggedIn.address = List.of("Havnevej 7", "8000 Aarhus C");
        RecyclerView cards = overview.findViewById(R.id.refreshableListRecyclerView);
        HomeSession.layOut(cards, 8000);
        shadowOf(Looper.getMainLooper()).idle();
        cards.findViewById(R.id.image_card_info).performClick();
        CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class, HomeSession.next(overview)).setup().get();
        HomeSession.settle();
        // A wide screen's card details show the wallet row and the way to order a new card.
        assertTrue(details.findViewById(R.id.topContainer).isShown());
        assertEquals(View.VISIBLE, details.findViewById(R.id.disableButton).getVisibility());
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
        // The wallet gets the customer's address, as the bank holds it.
        UserAddress address = TapAndPay.getClient(provisioning).getLastPushTokenizeRequest().userAddress;
        assertEquals(List.of("Havnevej 7", "8000", "Aarhus C"), List.of(address.address1, address.postalCode, address.locality));

        // The wallet has the card; another app pays at terminals, so the app asks whether the
        // wallet should, and opens the wallet's setting when the user says so.
        shadowOf(provisioning).receiveResult(walletApp, Activity.RESULT_OK, null);
        Intent ask = HomeSession.next(provisioning);
        assertEquals(DefaultWalletActivity.class.getName(), ask.getComponent().getClassName());
        DefaultWalletActivity question = Robolectric.buildActivity(DefaultWalletActivity.class, ask).setup().get();
        HomeSession.settle();
        List<String> shown = HomeSession.texts(question.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of(question.getString(R.string.defaultWalletQuestion),
                question.getString(R.string.defaultWalletOpenSettings), question.getString(R.string.defaultWalletNotNow))));
        question.findViewById(R.id.dialogFooterButton).performClick();
        HomeSession.settle();
        ShadowActivity.IntentForResult setting = shadowOf(question).getNextStartedActivityForResult();
        assertNotNull("the wallet's setting did not open", setting);
        // The system's question whether a service should be the default payment app at terminals.
        assertEquals(CardEmulation.ACTION_CHANGE_DEFAULT, setting.intent.getAction());
        assertEquals(CardEmulation.CATEGORY_PAYMENT, setting.intent.getStringExtra(CardEmulation.EXTRA_CATEGORY));
        ComponentName wallet = new ComponentName("com.google.android.gms",
                "com.google.android.gms.tapandpay.hce.service.TpHceService");
        assertEquals(wallet, setting.intent.getParcelableExtra(CardEmulation.EXTRA_SERVICE_COMPONENT));
        // The user agrees; back on the screen the wallet is the default, so only Close is offered.
        ShadowCardEmulation.setDefaultServiceForCategory(wallet, CardEmulation.CATEGORY_PAYMENT);
        shadowOf(question).receiveResult(setting.intent, Activity.RESULT_OK, null);
        HomeSession.settle();
        assertEquals(View.GONE, question.findViewById(R.id.dialogFooterButton).getVisibility());
        assertEquals(View.VISIBLE, question.findViewById(R.id.dialogSecondaryButton).getVisibility());
    }
}
