package dk.weldabex.android.mb1.feature.common.signing.mitid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsService;

import app.deeplink.ParsedDeepLink;
import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import server.BankServer;

/**
 * The signing screen: it opens the sign-in page in the browser's custom tab and takes the answer
 * of the national sign-in app (MitID) from the link that app returns by. The sign-in app itself is
 * a stand-in here: the test opens the app's callback link as that app would.
 */
@RunWith(RobolectricTestRunner.class)
public class SigningActivityTest {
    private static final String PAGE = "https://mitid.example/sign?transaction=t7";

    private final Application app = RuntimeEnvironment.getApplication();
    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        // The app is running and logged in, as when a payment is signed: a screen of a cold
        // process without the app's start goes back to the loading screen (BaseActivity).
        HomeSession.openHome();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** A browser with a custom-tab service on the device, registered as Chrome registers them. */
    private void installBrowser() throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName service = new ComponentName("com.android.chrome", "com.android.chrome.CustomTabsService");
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        ComponentName browser = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
        pm.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme("http");
        view.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, view);
    }

    private ActivityController<SigningActivity> open() {
        Intent intent = SigningActivity.SigningIntents.createIntent(app, PAGE);
        return Robolectric.buildActivity(SigningActivity.class, intent).setup();
    }

    /** The link the sign-in app opens when it is done: the return link the app gave it, from the given package. */
    private Intent signInAppReturns(String fromPackage, String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(SigningActivity.SigningIntents.buildDescription(app) + "?" + query))
                .setPackage(fromPackage);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void thePageOpensInTheBrowserAndTheSignInAppsAnswerComesBack() throws Exception {
        installBrowser();
        ActivityController<SigningActivity> controller = open();
        SigningActivity signing = controller.get();
        Intent tab = shadowOf(signing).getNextStartedActivity();
        assertNotNull("no custom tab opened", tab);
        assertEquals(PAGE, tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        // The return link is one the manifest lets this screen take.
        assertEquals(SigningActivity.class.getName(),
                app.getPackageManager().resolveActivity(signInAppReturns(null, "status=approved"), 0).activityInfo.name);

        controller.newIntent(signInAppReturns(app.getString(R.string.SIGNING_CALLBACK_PACKAGE), "status=approved"));
        settle();

        assertTrue(signing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signing).getResultCode());
        ParsedDeepLink answer = shadowOf(signing).getResultIntent().getParcelableExtra(StringLookup.get(16718));
        assertEquals("approved", answer.getParams().get("status"));
    }

    @Test
    public void aLinkFromAnotherAppIsNotTakenAsTheAnswer() throws Exception {
        installBrowser();
        ActivityController<SigningActivity> controller = open();
        SigningActivity signing = controller.get();

        controller.newIntent(signInAppReturns("com.example.other", "status=approved"));
        settle();

        assertFalse(signing.isFinishing());
    }

    @Test
    public void withoutABrowserTheSigningFallsBackAndIsCancelled() throws Exception {
        SigningActivity signing = open().get();
        settle();

        assertTrue(signing.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signing).getResultCode());
    }
}
