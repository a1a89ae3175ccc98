package dk.weldabex.android.mb1.feature.subscriptions.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.SlotGroupH;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import server.BankServer;
import server.WebRoutes;

/** Subscriptions from the menu: the consent step first, then the subscriptions page. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPageActivityTest {
    private BankServer server;
    private WebRoutes web;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        web = WebRoutes.of(server);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void withoutAConsentTheCustomerConsentsAndThePageOpens() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        Intent intent = ActivityIntents.createIntent(SlotGroupH.subscriptionPage, home);
        SubscriptionPageActivity activity = Robolectric.buildActivity(SubscriptionPageActivity.class, intent).setup().get();
        HomeSession.settle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(shown), shown instanceof SubscriptionConsentFragment);
        shown.requireView().findViewById(R.id.detailPrimaryButton).performClick();
        HomeSession.settle();

        assertEquals(1, web.consentRequests.size());
        assertEquals(1, web.consents.size());
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(page), page instanceof PageFragment);
    }
}
