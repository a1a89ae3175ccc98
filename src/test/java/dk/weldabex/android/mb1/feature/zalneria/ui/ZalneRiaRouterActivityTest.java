package dk.weldabex.android.mb1.feature.zalneria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.ExchangeParams;
import belnora.StringLookup;
import dk.weldabex.android.mb1.feature.banksownpage.ui.GenericErrorActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import launch.ZalneRiaArgs;
import server.BankServer;
import server.WebRoutes;

/** A micro-frontend opened by its id: the registry names its kind, the router opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class ZalneRiaRouterActivityTest {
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

    private ZalneRiaRouterActivity route(String uuid) throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        Intent intent = ZalneRiaRouterActivity.launcher.createIntent(home, new ZalneRiaArgs(uuid, "month=2026-12"));
        return Robolectric.buildActivity(ZalneRiaRouterActivity.class, intent).setup().get();
    }

    @Test
    public void aRegisteredMicroFrontendOpensInItsScreenAndTheRouterSteps() throws Exception {
        web.addMfe("mfe-budget", "ANGULAR", "/budget");

        ZalneRiaRouterActivity router = route("mfe-budget");
        Intent next = HomeSession.next(router);

        assertNotNull("the router opened no screen", next);
        assertEquals(ZalneRiaActivity.class.getName(), next.getComponent().getClassName());
        // The page's route: the registry's base URL, then the parameters the page was opened with.
        ExchangeParams page = next.getParcelableExtra(StringLookup.get(20331));
        assertEquals("/budget?month=2026-12", page.getPath());
        assertTrue(router.isFinishing());
    }

    @Test
    public void anUnknownMicroFrontendShowsTheErrorScreen() throws Exception {
        ZalneRiaRouterActivity router = route("mfe-missing");
        Intent next = HomeSession.next(router);

        assertNotNull("the router opened no screen", next);
        assertEquals(GenericErrorActivity.class.getName(), next.getComponent().getClassName());
    }
}
