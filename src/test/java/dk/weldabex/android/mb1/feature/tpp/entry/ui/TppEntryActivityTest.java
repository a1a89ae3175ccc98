package dk.weldabex.android.mb1.feature.tpp.entry.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity;
import dk.weldabex.android.mb1.feature.login.login.ui.LoginActivity;
import dk.weldabex.android.mb1.feature.tpp.useweb.ui.TppUseWebActivity;
import server.BankServer;
import server.WebRoutes;

/**
 * A third party's consent request by the bank's link: log-in, the request, back to the third party
 * (or on in the netbank); or on in the bank's web pages, which come back by the app's own link.
 */
@RunWith(RobolectricTestRunner.class)
public class TppEntryActivityTest {
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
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
    public void theLinkLeadsThroughLogInToTheRequestAndBackToTheThirdPartysAddress() throws Exception {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("authType", "PSD2AuthOnly");
        request.put("successUrl", "https://tpp.example/ok/r9");
        request.put("failureUrl", "https://tpp.example/fail/r9");
        web.tppRequests.put("r9", request);
        // The phone has a browser for the third party's address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://tpp.example/ok/r9")), browser);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobilbank.weldabex.dk/tpp/app/consent?id=r9"));
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull("the manifest lets no screen take the link", handler);
        assertEquals(TppEntryActivity.class.getName(), handler.activityInfo.name);

        Activity routing = routeAfterLogIn(link);
        List<String> started = new ArrayList<>();
        for (Intent next = HomeSession.next(routing); next != null; next = HomeSession.next(routing)) {
            started.add(next.getComponent() + " " + next.getData());
        }
        assertEquals("r9", web.tppAuthorized.get(0).get("id"));
        assertTrue(started + " " + ShadowToast.getTextOfLatestToast(), started.contains("null https://tpp.example/ok/r9"));
    }

    @Test
    public void aFlowTheAppCannotTakeOpensInTheBrowsersNetbank() throws Exception {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("authType", "flowNotSupported");
        request.put("successUrl", "https://tpp.example/ok/r8");
        request.put("failureUrl", "https://tpp.example/fail/r8");
        web.tppRequests.put("r8", request);
        installBrowser();

        Uri link = Uri.parse("https://mobilbank.weldabex.dk/tpp/app/consent?id=r8");
        Activity routing = routeAfterLogIn(new Intent(Intent.ACTION_VIEW, link));
        // The choice to go on in the netbank: the link opens in the browser.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        List<String> started = new ArrayList<>();
        for (Intent next = HomeSession.next(routing); next != null; next = HomeSession.next(routing)) {
            started.add(next.getAction() + " " + next.getData());
        }
        assertTrue(started.toString(), started.contains(Intent.ACTION_VIEW + " " + link));
    }

    @Test
    public void theNetbankOpensInABrowserWhoseScreensRunInAProcessOfTheirOwn() throws Exception {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("authType", "flowNotSupported");
        request.put("successUrl", "https://tpp.example/ok/r6");
        request.put("failureUrl", "https://tpp.example/fail/r6");
        web.tppRequests.put("r6", request);
        installBrowser();
        ActivityInfo main = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName("com.example.browser", "com.example.browser.Main"), 0);
        main.processName = "com.example.browser:web";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(main);

        Uri link = Uri.parse("https://mobilbank.weldabex.dk/tpp/app/consent?id=r6");
        Activity routing = routeAfterLogIn(new Intent(Intent.ACTION_VIEW, link));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        List<String> started = new ArrayList<>();
        for (Intent next = HomeSession.next(routing); next != null; next = HomeSession.next(routing)) {
            started.add(next.getPackage() + " " + next.getData());
        }
        assertTrue(started.toString(), started.contains("com.example.browser " + link));
    }

    @Test
    public void aRequestOnTheBanksWebPagesComesBackByTheAppsLinkToTheThirdParty() throws Exception {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("successUrl", "https://tpp.example/ok/r7");
        request.put("failureUrl", "https://tpp.example/fail/r7");
        web.tppRequests.put("r7", request);
        installBrowser();

        // A link outside the app's own flow: the request goes on in the bank's web pages.
        Activity entry = Robolectric.buildActivity(TppEntryActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://mobilbank.weldabex.dk/tpp/business/consent?id=r7"))).setup().get();
        Intent onWeb = HomeSession.next(entry);
        assertEquals(TppUseWebActivity.class.getName(), onWeb.getComponent().getClassName());
        ActivityController<TppUseWebActivity> pages = Robolectric.buildActivity(TppUseWebActivity.class, onWeb).setup();
        Intent opened = HomeSession.next(pages.get());
        assertNotNull("the bank's pages were not opened", opened);

        // The bank's pages send the user back by the link the app gave: the app's own, which the
        // manifest lets this screen take.
        assertEquals("r7", web.tppPrepared.get(0).get("id"));
        String back = String.valueOf(web.tppPrepared.get(0).get("appSwitchUrl"));
        assertEquals("mb1weldabex://tpp/redirect", back);
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(back));
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(redirect, 0);
        assertNotNull("the manifest lets no screen take " + back, handler);
        assertEquals(TppUseWebActivity.class.getName(), handler.activityInfo.name);
        pages.newIntent(redirect);
        Intent next = HomeSession.next(pages.get());
        assertNotNull("the third party's address was not opened", next);
        assertEquals(Uri.parse("https://tpp.example/ok/r7"), next.getData());
    }

    /** The bank's link opened: through the loading screen and log-in to the screen that routes the request. */
    private static Activity routeAfterLogIn(Intent link) throws Exception {
        Activity entry = Robolectric.buildActivity(TppEntryActivity.class, link).setup().get();
        Intent loading = HomeSession.next(entry);
        assertEquals(MobileBankLoadingActivity.class.getName(), loading.getComponent().getClassName());
        Intent logIn = HomeSession.next(Robolectric.buildActivity(MobileBankLoadingActivity.class, loading).setup().get());
        assertEquals(LoginActivity.class.getName(), logIn.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, logIn).setup().get();
        type(login, "1234567890");
        login.findViewById(R.id.formContent).performClick();
        type(login, "1234");
        Intent route = HomeSession.next(login);
        assertNotNull("log-in opened no screen", route);
        assertEquals("dk.weldabex.android.mb1.feature.tpp.route.ui.TppRouteActivity", route.getComponent().getClassName());

        @SuppressWarnings("unchecked")
        Activity routing = Robolectric.buildActivity((Class<Activity>) Class.forName(route.getComponent().getClassName()), route).setup().get();
        HomeSession.settle();
        return routing;
    }

    private static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            activity.findViewById(KEYS[digit - '0']).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's browser, which takes web links. */
    private static void installBrowser() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        pm.addActivityIfNotPresent(browser);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, links);
    }
}
