package dk.weldabex.android.mb1.feature.landingpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.zalneria.ui.MicroFrontends;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaActivity;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaRouterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BankServer;
import server.HomeRoutes;
import server.LoginRoutes;
import server.WebRoutes;

/** The bank's notice for the home page: shown on top, its link followed, closed for good. */
@RunWith(RobolectricTestRunner.class)
public class PageNoticeTest {
    private BankServer server;
    private HomeRoutes.Notice notice;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        // The notice is for the home page's area, under the key the app looks the page up by.
        notice = HomeRoutes.of(server).addNotice(new HomeRoutes.Notice("alert-7", StringLookup.resolveString(14027),
                "Planned maintenance", "The app is closed on Sunday night."));
        notice.actionButtonText = "Read more";
        notice.actionUrl = "https://bank.example/maintenance";
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        MicroFrontends.unlicense();
    }

    private static RecyclerView.ViewHolder first(LandingPageActivity home) {
        return HomeSession.homeList(home).findViewHolderForAdapterPosition(0);
    }

    /** The notice's details may come after the page was put together: the next load of the page shows it. */
    private static List<String> showing(LandingPageActivity home, String text) throws InterruptedException {
        List<String> texts = HomeSession.texts(HomeSession.homeList(home));
        for (int i = 0; i < 10 && !texts.contains(text); i++) {
            HomeSession.pullToRefresh(home);
            texts = HomeSession.texts(HomeSession.homeList(home));
        }
        return texts;
    }

    @Test
    public void theNoticeIsShownFirstAndClosingItPutsItAway() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        List<String> texts = showing(home, "Planned maintenance");
        assertTrue(texts.toString(), texts.indexOf("Planned maintenance") >= 0 && texts.indexOf("Planned maintenance") < 3);
        assertTrue(texts.toString(), texts.contains("The app is closed on Sunday night."));

        first(home).itemView.findViewById(R.id.icon).performClick();
        HomeSession.settle();

        assertTrue(notice.dismissed);
        assertEquals(Boolean.TRUE, notice.logged.get(notice.logged.size() - 1).get("logClose"));
        assertFalse(HomeSession.texts(HomeSession.homeList(home)).contains("Planned maintenance"));
    }

    @Test
    public void theNoticesButtonOpensItsLinkAndIsLogged() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        showing(home, "Planned maintenance");
        // The phone has a browser for the notice's link.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(StringLookup.resolveString(7377), Uri.parse(notice.actionUrl)), browser);

        first(home).itemView.findViewById(R.id.actionButton).performClick();
        HomeSession.settle();

        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals("https://bank.example/maintenance", link.getDataString());
        assertEquals(Boolean.TRUE, notice.logged.get(notice.logged.size() - 1).get("logRedirect"));
        assertFalse(notice.dismissed);
    }

    @Test
    public void aNoticeNamingAMicroFrontendOpensItsPageWhichShowsItsOwnNotice() throws Exception {
        WebRoutes.of(server).addMfe("mfe-invest", "ANGULAR", "/invest");
        notice.actionUrl = "mfe-invest";
        // A notice for the page's own area, which the page shows when it opens.
        HomeRoutes.of(server).addNotice(new HomeRoutes.Notice("alert-8", "mfe-invest", "New fund", "A new fund is open."));
        LandingPageActivity home = HomeSession.openHome();
        MicroFrontends.license();
        showing(home, "Planned maintenance");

        first(home).itemView.findViewById(R.id.actionButton).performClick();
        Intent routes = HomeSession.next(home);
        assertEquals(ZalneRiaRouterActivity.class.getName(), routes.getComponent().getClassName());
        Intent opens = HomeSession.next(Robolectric.buildActivity(ZalneRiaRouterActivity.class, routes).setup().get());
        assertEquals(ZalneRiaActivity.class.getName(), opens.getComponent().getClassName());

        // The page runs in the bridge with the route the bank's registry gives it, the bank's
        // access token and the user.
        ZalneRiaActivity screen = Robolectric.buildActivity(ZalneRiaActivity.class, opens).setup().get();
        HomeSession.settle();
        Map<String, Object> page = MicroFrontends.shownPage(screen);
        assertTrue(String.valueOf(MicroFrontends.route(page)), String.valueOf(MicroFrontends.route(page)).startsWith("/invest"));
        assertEquals(WebRoutes.of(server).accessToken, MicroFrontends.token(page));
        assertEquals(LoginRoutes.of(server).loggedIn.userId, MicroFrontends.user(page));

        DialogFragment pageNotice = null;
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof DialogFragment) {
                pageNotice = (DialogFragment) shown;
            }
        }
        assertNotNull("the page showed no notice", pageNotice);
        assertTrue(HomeSession.texts(pageNotice.getView()).toString(), HomeSession.texts(pageNotice.getView()).contains("New fund"));
    }
}
