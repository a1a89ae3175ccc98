package dk.weldabex.android.mb1.feature.raldarix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.res.SlotGroupH;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.message.messageoverview.ui.MessageOverviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BankServer;
import server.MessageRoutes;

/** The signing room: reached from its row on the messages tab, an envelope opens on the bank's signing page. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeOverviewActivityTest {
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
    public void theSigningRoomListsTheEnvelopeAndOpensItForSigning() throws Exception {
        Intent tab = ActivityIntents.forItem(SlotGroupH.messageOverview, HomeSession.openHome());
        MessageOverviewActivity overview = Robolectric.buildActivity(MessageOverviewActivity.class, tab).setup().get();
        HomeSession.settle();
        ListView list = overview.findViewById(android.R.id.list);
        // Tall enough to show every conversation (the signing room's row is the last).
        HomeSession.layOut(list, 5000);
        int row = -1;
        for (int i = 0; i < list.getChildCount() && row < 0; i++) {
            row = HomeSession.texts(list.getChildAt(i)).contains("Documents to sign") ? i : -1;
        }
        assertTrue("no signing room row: " + HomeSession.texts(list), row >= 0);
        list.performItemClick(list.getChildAt(row), row, row);
        Intent next = HomeSession.next(overview);
        assertEquals(EnvelopeOverviewActivity.class.getName(), next.getComponent().getClassName());

        EnvelopeOverviewActivity room = Robolectric.buildActivity(EnvelopeOverviewActivity.class, next).setup().get();
        HomeSession.settle();
        assertEquals(room.getString(app.res.StringIds.raldaRixTitle), ((androidx.appcompat.widget.Toolbar) room.findViewById(dk.weldabex.android.mb1.R.id.refresh_list_toolbar)).getTitle().toString());
        View root = room.findViewById(android.R.id.content);
        List<String> shown = HomeSession.texts(root);
        assertTrue(shown.toString(), shown.contains("Loan agreement"));

        clickable(withText(root, "Loan agreement")).performClick();
        Intent opened = HomeSession.next(room);
        assertNotNull("the envelope was not opened", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The customer signs it on the bank's signing page: signed, it leaves the signing room.
        try (okhttp3.Response signed = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(opened.getData().toString()).build()).execute()) {
            assertEquals(200, signed.code());
        }
        assertTrue(((List<?>) MessageRoutes.of(server).signingParties.get(0).get("envelopes")).isEmpty());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
