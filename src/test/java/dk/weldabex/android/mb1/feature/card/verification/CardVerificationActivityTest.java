package dk.weldabex.android.mb1.feature.card.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

import belnora.StringLookup;
import server.BankServer;
import server.CardRoutes;

/** The phone's wallet app asks the bank's app to verify a card in it: the bank gives a code back to the wallet. */
@RunWith(RobolectricTestRunner.class)
public class CardVerificationActivityTest {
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
    public void theWalletAppGetsTheBanksActivationCodeForItsCard() throws Exception {
        HomeSession.openHome();
        String payload = "{\"paymentAppProviderId\":\"wallet\",\"paymentAppInstanceId\":\"phone-1\","
                + "\"tokenUniqueReference\":\"ref-1\",\"accountPanSuffix\":\"1234\",\"accountExpiry\":\"0528\"}";
        Intent fromWallet = new Intent("dk.weldabex.android.mb1.action.ACTIVATE_TOKEN")
                .setClassName("dk.weldabex.android.mb1", CardVerificationActivity.class.getName())
                .putExtra(StringLookup.get(19159), "verify")
                .putExtra(StringLookup.get(19163), Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        ActivityController<CardVerificationActivity> controller = Robolectric.buildActivity(CardVerificationActivity.class, fromWallet);
        shadowOf(controller.get()).setCallingPackage(StringLookup.get(19158));
        CardVerificationActivity screen = controller.setup().get();
        HomeSession.settle();

        View confirm = screen.findViewById(R.id.detailsPrimaryButton);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        HomeSession.settle();

        assertEquals("otp-t1", CardRoutes.of(server).otps.get("t1"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent toWallet = shadowOf(screen).getResultIntent();
        assertEquals("approved", toWallet.getStringExtra("BANKING_APP_ACTIVATION_RESPONSE"));
        assertEquals("otp-t1", toWallet.getStringExtra("BANKING_APP_ACTIVATION_CODE"));
    }
}
