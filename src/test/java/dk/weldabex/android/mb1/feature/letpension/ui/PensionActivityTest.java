package dk.weldabex.android.mb1.feature.letpension.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.notice.ContactDetailsDialog;
import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import server.BankServer;
import server.WebRoutes;

/**
 * Pension and health declarations: the two cards the bank gives, each with its link, which opens
 * after the link warning. Nothing in the app starts the screen yet, so the test opens it after
 * log-in by its own createIntent.
 */
@RunWith(RobolectricTestRunner.class)
public class PensionActivityTest {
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

    private static void card(Map<String, Object> card, String title, String url) {
        card.put("title", title);
        card.put("body", title + " in short.");
        card.put("linkButtonText", "Read " + title);
        card.put("linkButtonURL", url);
    }

    @Test
    public void bothCardsAreListedAndTheLinkOpensAfterTheWarning() throws Exception {
        card(web.pension, "Your pension", "https://pension.example/scheme");
        card(web.healthDeclarations, "Health declarations", "https://pension.example/health");
        LandingPageActivity home = HomeSession.openHome();

        PensionActivity page = Robolectric.buildActivity(PensionActivity.class, PensionActivity.Companion.createIntent(home)).setup().get();
        HomeSession.settle();
        RecyclerView list = page.findViewById(R.id.listToolbarRecycler);
        HomeSession.layOut(list, 4000);
        List<String> shown = HomeSession.texts(list);
        assertTrue(shown.toString(), shown.indexOf("Your pension") >= 0
                && shown.indexOf("Your pension") < shown.indexOf("Health declarations"));
        assertTrue(shown.toString(), shown.contains("Read Health declarations"));
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(
                new Intent(StringLookup.resolveString(7377), Uri.parse("https://pension.example/health")), browser);
        click(list, "Read Health declarations");
        HomeSession.settle();
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        View dialog = dialogView(page);
        assertTrue(HomeSession.texts(dialog).contains(page.getString(R.string.linkDialogTitle)));
        click(dialog, page.getString(R.string.linkDialogPrimary));
        HomeSession.settle();
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals("https://pension.example/health", link.getDataString());
    }

    @Test
    public void incompleteCardsFromBothSourcesShowTheErrorDialog() throws Exception {
        web.pension.put("title", "Your pension");
        LandingPageActivity home = HomeSession.openHome();

        PensionActivity page = Robolectric.buildActivity(PensionActivity.class, PensionActivity.Companion.createIntent(home)).setup().get();
        HomeSession.settle();
        List<String> inDialog = HomeSession.texts(dialogView(page));
        assertTrue(inDialog.toString(), inDialog.contains(page.getString(R.string.genericError)));
        assertFalse(HomeSession.texts(page.findViewById(R.id.listToolbarRecycler)).contains("Your pension"));
    }

    private static View dialogView(PensionActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContactDetailsDialog) {
                return ((ContactDetailsDialog) fragment).requireDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shown");
    }

    private static boolean click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
