package dk.weldabex.android.mb1.feature.outbox.filter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.outbox.common.ui.OutboxActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.BankServer;

/** The outbox's filter: a status picked on the filter screen narrows the list of pending payments. */
@RunWith(RobolectricTestRunner.class)
public class SelmeLorActivityTest {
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
    public void aChosenStatusNarrowsTheOutbox() throws Exception {
        Intent intent = ActivityIntents.create(SlotGroupH.outbox, HomeSession.openHome());
        ActivityController<OutboxActivity> controller = Robolectric.buildActivity(OutboxActivity.class, intent).setup();
        OutboxActivity outbox = controller.get();
        HomeSession.settle();
        shadowOf(outbox).clickMenuItem(LayoutIds.actionFilter);
        Intent filter = HomeSession.next(outbox);
        assertEquals(SelmeLorActivity.class.getName(), filter.getComponent().getClassName());

        SelmeLorActivity screen = Robolectric.buildActivity(SelmeLorActivity.class, filter).setup().get();
        HomeSession.settle();
        clickable(withText(screen.getWindow().getDecorView(), "Rejected")).performClick();
        screen.findViewById(R.id.outboxFilterApply).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        controller.pause();
        shadowOf(outbox).receiveResult(filter, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        controller.resume();
        HomeSession.settle();
        List<String> shown = HomeSession.texts(outbox.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Anna"));
        assertFalse(shown.toString(), shown.contains("Landlord"));
        assertTrue(shown.toString(), shown.contains("500,00"));
    }

    @Test
    public void theFilterShowsItsTitleInABarWhoseUpArrowGoesBack() throws Exception {
        Intent intent = ActivityIntents.create(SlotGroupH.outbox, HomeSession.openHome());
        OutboxActivity outbox = Robolectric.buildActivity(OutboxActivity.class, intent).setup().get();
        HomeSession.settle();
        shadowOf(outbox).clickMenuItem(LayoutIds.actionFilter);
        SelmeLorActivity screen = Robolectric.buildActivity(SelmeLorActivity.class, HomeSession.next(outbox)).setup().get();
        HomeSession.settle();
        androidx.appcompat.app.ActionBar bar = screen.getSupportActionBar();
        assertTrue("no bar", bar != null && bar.isShowing());
        assertEquals(screen.getString(app.res.StringIds.filterTitle), String.valueOf(bar.getTitle()));
        assertTrue((bar.getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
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
