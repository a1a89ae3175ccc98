package dk.weldabex.android.mb1.feature.message.messageoverview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.message.messagedetails.ui.MessageDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res.SlotGroupH;
import server.BankServer;
import server.MessageRoutes;

/** The messages tab: the conversations are listed, one is read and answered, one is deleted, a new one is written. */
@RunWith(RobolectricTestRunner.class)
public class MessageOverviewActivityTest {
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
    public void aConversationIsReadAndAnswered() throws Exception {
        String listPath = "/mobilbank/beskeder/beskedoversigt";
        BankServer.Endpoint listAnswer = server.endpoint("GET", listPath);
        int[] listLoads = {0};
        server.on("GET", listPath, r -> {
            listLoads[0]++;
            return listAnswer.answer(r);
        });
        Intent tab = ActivityIntents.forItem(SlotGroupH.messageOverview, HomeSession.openHome());
        assertEquals(MessageOverviewActivity.class.getName(), tab.getComponent().getClassName());
        MessageOverviewActivity overview = Robolectric.buildActivity(MessageOverviewActivity.class, tab).setup().get();
        HomeSession.settle();
        ListView list = overview.findViewById(android.R.id.list);
        assertTrue(HomeSession.texts(list).contains("Welcome to your bank"));
        // Scrolled to its end, the list loads no page after the bank's last.
        int loads = listLoads[0];
        HomeSession.layOut(list, 5000);
        HomeSession.settle();
        assertEquals(loads, listLoads[0]);

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent details = HomeSession.next(overview);
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        MessageDetailsActivity thread = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        HomeSession.settle();
        assertTrue(HomeSession.texts(thread.findViewById(R.id.messageList)).contains("Welcome. Write to us here if you have questions."));

        ((EditText) thread.findViewById(R.id.messageInput)).setText("Thank you");
        thread.findViewById(R.id.sendButton).performClick();
        HomeSession.settle();

        String[] sent = MessageRoutes.of(server).sent.get(0);
        assertEquals("Welcome to your bank", sent[1]);
        assertEquals("Thank you", sent[2]);
        // The field is emptied, and an empty one sends nothing.
        assertEquals("", ((EditText) thread.findViewById(R.id.messageInput)).getText().toString());
        thread.findViewById(R.id.sendButton).performClick();
        HomeSession.settle();
        assertEquals(1, MessageRoutes.of(server).sent.size());
    }

    @Test
    public void aThreadWithAReplyBeginningWithTheSplitSeparatorIsShown() throws Exception {
        MessageRoutes.Mailbox mailbox = MessageRoutes.of(server);
        mailbox.message(mailbox.conversations.get(0), MessageRoutes.FROM_CUSTOMER, "Me",
                belnora.StringLookup.resolveString(26842) + "Thank you", false);
        Intent tab = ActivityIntents.forItem(SlotGroupH.messageOverview, HomeSession.openHome());
        MessageOverviewActivity overview = Robolectric.buildActivity(MessageOverviewActivity.class, tab).setup().get();
        HomeSession.settle();
        ListView list = overview.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        MessageDetailsActivity thread = Robolectric.buildActivity(MessageDetailsActivity.class, HomeSession.next(overview))
                .setup().get();
        HomeSession.settle();
        assertTrue(HomeSession.texts(thread.findViewById(R.id.messageList)).contains("Welcome. Write to us here if you have questions."));
    }

    @Test
    public void aConversationIsDeletedFromItsThreadAfterConfirming() throws Exception {
        Intent tab = ActivityIntents.forItem(SlotGroupH.messageOverview, HomeSession.openHome());
        MessageOverviewActivity overview = Robolectric.buildActivity(MessageOverviewActivity.class, tab).setup().get();
        HomeSession.settle();
        ListView list = overview.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        MessageDetailsActivity thread = Robolectric.buildActivity(MessageDetailsActivity.class, HomeSession.next(overview))
                .setup().get();
        HomeSession.settle();
        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(thread);
        thread.onCreateOptionsMenu(menu);
        assertNotNull("the thread offers no delete", menu.findItem(SlotGroupH.deleteAction));

        shadowOf(thread).clickMenuItem(SlotGroupH.deleteAction);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        HomeSession.settle();

        for (MessageRoutes.Conversation left : MessageRoutes.of(server).conversations) {
            assertNotEquals("Welcome to your bank", left.subject);
        }
        assertTrue(thread.isFinishing());
        assertEquals(30, shadowOf(thread).getResultCode());
    }

    @Test
    public void aNewMessageStartsAConversation() throws Exception {
        Intent tab = ActivityIntents.forItem(SlotGroupH.messageOverview, HomeSession.openHome());
        MessageOverviewActivity overview = Robolectric.buildActivity(MessageOverviewActivity.class, tab).setup().get();
        HomeSession.settle();
        View fab = fab(overview.getWindow().getDecorView());
        assertNotNull("no button for a new message", fab);
        // The button lies off the bar, both shown on the laid-out screen.
        Rect button = new Rect(), bar = new Rect();
        assertTrue(fab.getGlobalVisibleRect(button) && overview.findViewById(SlotGroupH.swipe_list_toolbar).getGlobalVisibleRect(bar));
        assertFalse(button + " over " + bar, Rect.intersects(button, bar));
        fab.performClick();
        MessageDetailsActivity compose = Robolectric.buildActivity(MessageDetailsActivity.class, HomeSession.next(overview))
                .setup().get();
        HomeSession.settle();

        ((EditText) compose.findViewById(SlotGroupH.subjectInput)).setText("My card");
        ((EditText) compose.findViewById(R.id.messageInput)).setText("Please send me a new card");
        compose.findViewById(R.id.sendButton).performClick();
        HomeSession.settle();

        MessageRoutes.Mailbox mailbox = MessageRoutes.of(server);
        assertEquals("My card", mailbox.conversations.get(0).subject);
        assertEquals("Please send me a new card", mailbox.sent.get(0)[2]);
        assertTrue(HomeSession.texts(compose.findViewById(R.id.messageList)).contains("Please send me a new card"));
    }

    @Test
    public void theBarsArrowClosesTheOverviewAndRefreshStillReloads() throws Exception {
        String listPath = "/mobilbank/beskeder/beskedoversigt";
        BankServer.Endpoint listAnswer = server.endpoint("GET", listPath);
        int[] listLoads = {0};
        server.on("GET", listPath, r -> { listLoads[0]++; return listAnswer.answer(r); });
        Intent tab = ActivityIntents.forItem(SlotGroupH.messageOverview, HomeSession.openHome());
        MessageOverviewActivity overview = Robolectric.buildActivity(MessageOverviewActivity.class, tab).setup().get();
        HomeSession.settle();
        int loads = listLoads[0];
        shadowOf(overview).clickMenuItem(SlotGroupH.menuRefresh);
        HomeSession.settle();
        assertTrue("Refresh loaded nothing", listLoads[0] > loads);
        assertFalse(overview.isFinishing());

        HomeSession.tapBackArrow(overview.findViewById(SlotGroupH.swipe_list_toolbar));
        assertTrue(overview.isFinishing());
    }

    private static View fab(View view) {
        if (view instanceof com.google.android.material.floatingactionbutton.FloatingActionButton) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = fab(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
