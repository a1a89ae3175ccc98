package dk.weldabex.android.mb1.feature.investment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.card.ui.CardsActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaPageFragment;
import server.BankServer;

/** The two web tabs of the bottom bar: each opens its micro-frontend page in the bridge. */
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
    }

    private Fragment openTab(LandingPageActivity home, int tab, Class<? extends FragmentActivity> screen) throws Exception {
        BottomNavigationView bar = home.findViewById(R.id.bottomNavigation);
        bar.setSelectedItemId(tab);
        Intent next = HomeSession.next(home);
        assertNotNull("the tab opened no screen", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(screen, next).setup().get();
        HomeSession.settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.bottomBarContainer);
    }

    @Test
    public void theInvestmentsAndCardsTabsOpenTheirPagesInTheBridge() throws Exception {
        LandingPageActivity home = HomeSession.openHome();

        Fragment investments = openTab(home, R.id.bottomBarInvestments, InvestmentsActivity.class);
        assertTrue(String.valueOf(investments), investments instanceof ZalneRiaPageFragment);
        assertNotNull(investments.getView());

        Fragment cards = openTab(home, R.id.bottomBarCards, CardsActivity.class);
        assertTrue(String.valueOf(cards), cards instanceof ZalneRiaPageFragment);
        assertNotNull(cards.getView());
    }
}
