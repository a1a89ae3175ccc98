package dk.weldabex.android.mb1.feature.taxconsent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import app.res.SlotGroupH;
import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.message.messagedetails.ui.MessageDetailsActivity;
import dk.weldabex.android.mb1.feature.message.messageoverview.ui.MessageOverviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BankServer;
import server.MessageRoutes;

/** The tax authority's access: a message's link asks the bank for the token page and opens it. */
@RunWith(RobolectricTestRunner.class)
public class TaxConsentActivityTest {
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

    @Test
    public void theMessagesLinkOpensTheTaxAuthoritysTokenPage() throws Exception {
        MessageRoutes.Mailbox mailbox = MessageRoutes.of(server);
        MessageRoutes.Conversation tax = mailbox.add(MessageRoutes.TYPE_MESSAGE, "Your tax");
        Map<String, Object> message = new LinkedHashMap<>(mailbox.conversations.get(1).messages.get(0));
        message.put("messageId", tax.id + "-1");
        message.put("messageText", "Let the tax authority see your accounts.");
        message.put("containsAttachment", false);
        message.remove("attachments");
        message.put("functionality", 1);
        message.put("samlnr", "SA-1");
        tax.messages.add(message);

        Intent tab = ActivityIntents.forItem(SlotGroupH.messageOverview, HomeSession.openHome());
        MessageOverviewActivity overview = Robolectric.buildActivity(MessageOverviewActivity.class, tab).setup().get();
        HomeSession.settle();
        ListView list = overview.findViewById(android.R.id.list);
        assertTrue(HomeSession.texts(list.getChildAt(0)).contains("Your tax"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        MessageDetailsActivity thread = Robolectric.buildActivity(MessageDetailsActivity.class, HomeSession.next(overview))
                .setup().get();
        HomeSession.settle();
        View link = visible(thread.findViewById(R.id.messageList), R.id.id_message_taxconsent_panel);
        assertNotNull("the message shows no tax link", link);
        // The link ignores taps within a second of the clock's start (its double-tap guard); the
        // user reads the message first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        link.performClick();
        Intent consent = HomeSession.next(thread);
        assertEquals(TaxConsentActivity.class.getName(), consent.getComponent().getClassName());

        // The phone has a browser for the token page.
        Uri page = Uri.parse(mailbox.taxTokenUrl);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(thread.getPackageManager()).addResolveInfoForIntent(new Intent(StringLookup.resolveString(7377), page), browser);
        TaxConsentActivity screen = Robolectric.buildActivity(TaxConsentActivity.class, consent).setup().get();
        Intent opened = HomeSession.next(screen);
        assertNotNull("the token page was not opened", opened);
        assertEquals(page, opened.getData());
        assertTrue(screen.isFinishing());
    }

    private static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
