package dk.weldabex.android.mb1.feature.subscriptions.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.res.SlotGroupH;
import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import server.BankServer;
import server.WebRoutes;

/**
 * Subscriptions from the menu: the consent step first, then the subscriptions page; the
 * subscriptions card on home for a customer who consented.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPageActivityTest {
    private BankServer server;
    private WebRoutes web;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        web = WebRoutes.of(server);
        // The subscriptions service's page template is fetched (and fails) at once, its answer
        // taken in by the test's own main looper, so that no fetch is left for a later test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() throws Exception {
        ShadowPausedAsyncTask.reset();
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
        // The service's page templates can't be had here: the page says so.
        DialogFragment notice = null;
        for (int i = 0; i < 20 && notice == null; i++) {
            HomeSession.settle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) {
                    notice = (DialogFragment) fragment;
                }
            }
        }
        assertNotNull("the page showed no notice", notice);
        assertTrue(HomeSession.texts(notice.requireView()).contains(activity.getString(R.string.pageError)));
    }

    @Test
    public void aCustomerWhoConsentedSeesTheSubscriptionsCardOnHome() throws Exception {
        Map<String, Object> consent = new LinkedHashMap<>();
        consent.put("consentId", "consent-1");
        consent.put("type", StringLookup.get(911));
        consent.put("lifecycleStatus", StringLookup.get(912));
        web.consents.add(consent);

        LandingPageActivity home = HomeSession.openHome();
        // The card's subscriptions can't be fetched here (the service's host answers nothing).
        RecyclerView list = home.findViewById(R.id.landingList);
        List<String> texts = HomeSession.texts(list);
        for (int i = 0; i < 20 && !texts.contains(home.getString(R.string.subscriptionCardRetry)); i++) {
            HomeSession.settle();
            HomeSession.layOut(list, 20000);
            texts = HomeSession.texts(list);
        }
        // The card's view asked the service for its page template: its answer is taken in.
        HomeSession.settle();

        assertTrue(texts.toString(), texts.contains(home.getString(R.string.subscriptionCardError)));
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.subscriptionCardRetry)));
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.subscriptionCardAbout)));
    }
}
