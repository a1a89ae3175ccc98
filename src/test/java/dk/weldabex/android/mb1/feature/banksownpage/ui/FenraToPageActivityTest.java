package dk.weldabex.android.mb1.feature.banksownpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.notification.details.RenvaTorDialog;
import app.rx.disposables.DisposableContainer;
import app.state2.FenraToPageStore;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToContentService;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.menu.ui.MenuActivity;
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails;
import notifications.PageSpecificNotificationHandler;
import notifications.PageSpecificNotificationRepository;
import server.BankServer;
import server.HomeRoutes;
import server.WebRoutes;

/**
 * The bank's own pages: one put in the menu, opened from there, signed in through the token exchange,
 * with its notice; a card of the bank's own content on home.
 */
@RunWith(RobolectricTestRunner.class)
public class FenraToPageActivityTest {
    private BankServer server;
    private WebRoutes web;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        base = server.start();
        System.setProperty("mb1.server", base);
        web = WebRoutes.of(server);
    }

    @After
    public void stopServer() throws Exception {
        FenraToPageStore.INSTANCE.resetBanks();
        server.shutdown();
    }

    @Test
    public void theMenusBankPageLoadsItsSignedInAddress() throws Exception {
        server.bank.syncExtras.put("fenraToContentEnabled", true);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("uuid", "page-1");
        // On the bank's own host, which the bank lists as trusted.
        String address = base + "sider/tilbud";
        page.put("url", address);
        page.put("sfRetUrl", base + "sider/retur");
        page.put("integrationType", "SF");
        page.put("title", "Our offers");
        page.put("location", "MENU");
        page.put("layoutType", "PAGE");
        // The menu shows the bank's pages once their icons are in.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        web.addIcon("/icons/page-1.png", png.toByteArray());
        page.put("icon", base + "icons/page-1.png");
        page.put("iconVersion", "1");
        web.pages.add(page);

        // The bank has a notice for this page.
        HomeRoutes.of(server).addNotice(new HomeRoutes.Notice("alert-9", "page-1", "New offers", "See what is new this month."));

        LandingPageActivity home = openHomeWithContent();

        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.bottomBarMenu);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, HomeSession.next(home)).setup().get();
        HomeSession.settle();
        RecyclerView list = menu.findViewById(R.id.menuList);
        HomeSession.layOut(list, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        rowShowing(list, "Our offers").performClick();
        Intent opened = HomeSession.next(menu);
        assertNotNull("the page was not opened", opened);
        assertEquals(FenraToPageActivity.class.getName(), opened.getComponent().getClassName());

        FenraToPageActivity screen = Robolectric.buildActivity(FenraToPageActivity.class, opened).setup().get();
        HomeSession.settle();
        assertEquals(List.of(address), web.exchanged);
        HomeSession.oneBarOnTop(screen.findViewById(R.id.toolbar));
        String loaded = shadowOf(webView(screen.getWindow().getDecorView())).getLastLoadedUrl();
        assertNotNull("the web view loaded nothing", loaded);
        assertTrue(loaded, loaded.startsWith(address + "?") && loaded.contains("sid=" + web.sessionToken));
        RenvaTorDialog notice = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RenvaTorDialog) {
                notice = (RenvaTorDialog) fragment;
            }
        }
        assertNotNull("the page's notice was not shown", notice);
        assertTrue(HomeSession.texts(notice.requireView()).toString(), HomeSession.texts(notice.requireView()).contains("New offers"));
    }

    @Test
    public void aPagesNoticeIsShownAgainWhenItsScreenIsRecreated() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        RenvaTorDialog.Companion.newInstance(new PageSpecificNotificationDetails("alert-9", "New offers", "See what is new this month.", false, null, null), "page-1",
                new PageSpecificNotificationHandler(home, PageSpecificNotificationRepository.create(home), new DisposableContainer()))
                .show(screen.get().getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // Turning the phone makes the framework build the screen and its dialog anew.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RenvaTorDialog notice = null;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            notice = fragment instanceof RenvaTorDialog ? (RenvaTorDialog) fragment : notice;
        }
        assertNotNull("the notice was not shown again", notice);
        assertTrue(HomeSession.texts(notice.requireView()).toString(), HomeSession.texts(notice.requireView()).contains("New offers"));
    }

    @Test
    public void homeShowsTheBanksContentCard() throws Exception {
        server.bank.syncExtras.put("fenraToContentEnabled", true);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("uuid", "card-1");
        card.put("id", "news");
        // On the bank's own host, which the bank lists as trusted.
        String address = base + "sider/nyheder";
        card.put("url", address);
        card.put("integrationType", "STATIC");
        card.put("title", "News from the bank");
        card.put("layoutType", "CARD");
        web.pages.add(card);

        LandingPageActivity home = openHomeWithContent();
        RecyclerView list = HomeSession.homeList(home);

        assertTrue(HomeSession.texts(list).toString(), HomeSession.texts(list).contains("News from the bank"));
        WebView content = webView(list);
        assertNotNull("home shows no content card", content);
        assertEquals(address, shadowOf(content).getLastLoadedUrl());
    }

    /** Logs in and runs the content service that the log-in started, as the system would. */
    private static LandingPageActivity openHomeWithContent() throws InterruptedException {
        LandingPageActivity home = HomeSession.openHome();
        Application app = RuntimeEnvironment.getApplication();
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
            assertNotNull("the log-in started no content service", start);
        } while (!FenraToContentService.class.getName().equals(start.getComponent().getClassName()));
        Robolectric.buildService(FenraToContentService.class, start).create().startCommand(0, 1);
        HomeSession.settle();
        return home;
    }

    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeSession.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no menu row " + text + ": " + HomeSession.texts(list));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
