package dk.weldabex.android.mb1.feature.message.messagedetails.ui.attachments.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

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

import app.notice.ContactDetailsDialog;
import app.res.SlotGroupH;
import server.BankServer;
import server.MessageRoutes;

/** A message's attachments: listed in their dialog, opened in the netbank the bank signs on to. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsDialogTest {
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
    public void anAttachmentIsListedAndOpensInTheNetbank() throws Exception {
        String netbank = MessageRoutes.of(server).netbankSsoUrl;
        MessageDetailsActivity thread = openAttachments();
        View dialog = dialog(thread, AttachmentsDialog.class).requireView();
        assertTrue(HomeSession.texts(dialog).contains("terms.pdf"));

        // The phone has a browser for the netbank's address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(thread.getPackageManager()).addResolveInfoForIntent(
                new Intent(StringLookup.resolveString(7377), Uri.parse(netbank)), browser);
        dialog.findViewById(R.id.cardRecyclerButton).performClick();
        HomeSession.settle();

        Intent opened = shadowOf(thread).getNextStartedActivity();
        assertNotNull("the netbank was not opened", opened);
        assertEquals(Uri.parse(netbank), opened.getData());
    }

    @Test
    public void aSignOnWithoutAnAddressShowsTheErrorNotice() throws Exception {
        MessageRoutes.of(server).netbankSsoUrl = null;
        MessageDetailsActivity thread = openAttachments();
        dialog(thread, AttachmentsDialog.class).requireView().findViewById(R.id.cardRecyclerButton).performClick();
        HomeSession.settle();

        assertNotNull(dialog(thread, ContactDetailsDialog.class));
        assertEquals(null, shadowOf(thread).getNextStartedActivity());
    }

    /** Logs in, opens the first conversation from the messages tab and taps its attachment sign. */
    private MessageDetailsActivity openAttachments() throws Exception {
        Intent tab = ActivityIntents.forItem(SlotGroupH.messageOverview, HomeSession.openHome());
        MessageOverviewActivity overview = Robolectric.buildActivity(MessageOverviewActivity.class, tab).setup().get();
        HomeSession.settle();
        ListView list = overview.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        MessageDetailsActivity thread = Robolectric.buildActivity(MessageDetailsActivity.class, HomeSession.next(overview))
                .setup().get();
        HomeSession.settle();
        View sign = visible(thread.findViewById(R.id.messageList), R.id.messages_item_emoticon_left);
        if (sign == null) {
            sign = visible(thread.findViewById(R.id.messageList), R.id.messages_item_emoticon_right);
        }
        assertNotNull("the message shows no attachment", sign);
        sign.performClick();
        HomeSession.settle();
        return thread;
    }

    private static <T extends Fragment> T dialog(MessageDetailsActivity thread, Class<T> type) {
        for (Fragment fragment : thread.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = visible(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
