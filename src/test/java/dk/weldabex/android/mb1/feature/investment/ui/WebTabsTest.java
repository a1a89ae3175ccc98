package dk.weldabex.android.mb1.feature.investment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.model.ExchangeParams;
import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.card.ui.CardsActivity;
import dk.weldabex.android.mb1.feature.card.wallet.ui.WalletActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.zalneria.ui.MicroFrontends;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaPageFragment;
import io.ionic.portals.PortalFragment;
import io.ionic.portals.PortalsPlugin;
import server.BankServer;
import server.LoginRoutes;
import server.WebRoutes;

/**
 * The two web tabs of the bottom bar: each opens its micro-frontend page in the bridge, behind the
 * web host's licence check (see MicroFrontends).
 */
@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {
    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        MicroFrontends.unlicense();
    }

    private FragmentActivity openTab(LandingPageActivity home, int tab, Class<? extends FragmentActivity> screen) throws Exception {
        BottomNavigationView bar = home.findViewById(R.id.bottomNavigation);
        bar.setSelectedItemId(tab);
        Intent next = HomeSession.next(home);
        assertNotNull("the tab opened no screen", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(screen, next).setup().get();
        HomeSession.settle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.bottomBarContainer);
        assertTrue(String.valueOf(page), page instanceof ZalneRiaPageFragment);
        return activity;
    }

    /** The tab's page runs in the bridge with the tab's route, the bank's access token and the user. */
    private void assertShowsItsPage(FragmentActivity tab) {
        ExchangeParams params = tab.getIntent().getParcelableExtra(StringLookup.resolveString(16699));
        Map<String, Object> page = MicroFrontends.shownPage(tab);
        assertEquals(params.getPath(), MicroFrontends.route(page));
        assertEquals(WebRoutes.of(server).accessToken, MicroFrontends.token(page));
        assertEquals(LoginRoutes.of(server).loggedIn.userId, MicroFrontends.user(page));
    }

    @Test
    public void theInvestmentsAndCardsTabsOpenTheirPagesInTheBridge() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        MicroFrontends.license();

        assertShowsItsPage(openTab(home, R.id.bottomBarInvestments, InvestmentsActivity.class));
        assertShowsItsPage(openTab(home, R.id.bottomBarCards, CardsActivity.class));
    }

    @Test
    public void aPageWhoseViewIsBuiltAgainStillOpensTheWalletItAsksFor() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        MicroFrontends.license();
        BottomNavigationView bar = home.findViewById(R.id.bottomNavigation);
        bar.setSelectedItemId(R.id.bottomBarCards);
        ActivityController<CardsActivity> controller = Robolectric.buildActivity(CardsActivity.class, HomeSession.next(home)).create().start();
        FragmentActivity cards = controller.get();

        // The page's view goes (as on the back stack) and comes back before the page loads.
        Fragment page = cards.getSupportFragmentManager().findFragmentById(R.id.bottomBarContainer);
        cards.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        cards.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        controller.postCreate(null).resume().visible();
        HomeSession.settle();

        // Its web app asks for the wallet.
        PortalFragment web = (PortalFragment) page.getChildFragmentManager().findFragmentById(R.id.container);
        for (Object plugin : web.getPortal().getPlugins()) {
            if (plugin instanceof PortalsPlugin) {
                ((PortalsPlugin) plugin).publish(StringLookup.get(9204),
                        "{\"" + StringLookup.get(16973) + "\":\"actionWalletOverview\",\"key\":\"actionWalletOverview\"}");
            }
        }

        Intent next = HomeSession.next(cards);
        assertNotNull("the page opened no screen", next);
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutTheWebHostsLicenceATabShowsTheErrorPage() throws Exception {
        FragmentActivity cards = openTab(HomeSession.openHome(), R.id.bottomBarCards, CardsActivity.class);

        Fragment page = cards.getSupportFragmentManager().findFragmentById(R.id.bottomBarContainer);
        Fragment shown = page.getChildFragmentManager().findFragmentById(R.id.container);
        // The bridge's page puts its plain error fragment where the web app would be.
        assertNotNull(shown);
        assertEquals(Fragment.class, shown.getClass());
        // It tells the user the page could not be loaded.
        assertEquals(java.util.List.of(cards.getString(R.string.pageError)), HomeSession.texts(shown.requireView()));
    }
}
