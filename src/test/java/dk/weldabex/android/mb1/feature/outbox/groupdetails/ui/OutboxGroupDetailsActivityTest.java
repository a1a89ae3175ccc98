package dk.weldabex.android.mb1.feature.outbox.groupdetails.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.outbox.common.ui.OutboxActivity;
import dk.weldabex.android.mb1.feature.outbox.filter.ui.SelmeLorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Bank;
import server.BankServer;

/** A payment group from the outbox's groups tab, opened with its payments. */
@RunWith(RobolectricTestRunner.class)
public class OutboxGroupDetailsActivityTest {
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
    public void theGroupsTabOpensAGroupWithItsPayments() throws Exception {
        server.bank.addGroupPayment(server.bank.addPendingGroup("G200", "Suppliers", "05-12-2026"),
                "Paper", "1234-0001112223", "1200.00", "Paper Company", "9999-3333333333");
        OutboxActivity outbox = openGroupsTab().get();
        View group = withText(outbox.getWindow().getDecorView(), "Salaries");
        assertNotNull("no group listed: " + HomeSession.texts(outbox.getWindow().getDecorView()), group);
        // Each group under its own name.
        assertNotNull(HomeSession.texts(outbox.getWindow().getDecorView()).toString(),
                withText(outbox.getWindow().getDecorView(), "Suppliers"));
        while (!(group.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            group = (View) group.getParent();
        }
        assertTrue(group.getHeight() > 0 && clickable(group).getHeight() == group.getHeight());
        clickable(group).performClick();
        Intent next = HomeSession.next(outbox);
        assertEquals(OutboxGroupDetailsActivity.class.getName(), next.getComponent().getClassName());

        OutboxGroupDetailsActivity details = Robolectric.buildActivity(OutboxGroupDetailsActivity.class, next).setup().get();
        HomeSession.settle();
        // The bar shows the group's name.
        assertEquals("Salaries", String.valueOf(details.getSupportActionBar().getTitle()));
        // The list laid out tall enough to bind the payments under the group's summary.
        View list = recycler(details.getWindow().getDecorView());
        HomeSession.layOut(list, 20000);
        HomeSession.settle();
        List<String> shown = HomeSession.texts(list);
        assertTrue(shown.toString(), shown.contains("Anna"));
        assertEquals(((View) list.findViewById(R.id.itemDivider).getParent()).getHeight(), list.findViewById(R.id.itemDivider).getHeight());
        assertTrue(shown.toString(), shown.contains("Bo"));
        assertTrue(shown.toString(), shown.contains("38.000,00"));
        // The day the group was made, as the bank holds it.
        assertTrue(HomeSession.texts(details.getWindow().getDecorView()).contains("01-12-2026"));
    }

    @Test
    public void approvingAllGroupsApprovesEveryGroupsPayments() throws Exception {
        server.bank.addGroupPayment(server.bank.addPendingGroup("G200", "Suppliers", "05-12-2026"),
                "Paper", "1234-0001112223", "1200.00", "Paper Company", "9999-3333333333");
        OutboxActivity outbox = openGroupsTab().get();

        // The groups tab's header approves all the groups under its filter (no ids).
        View groups = groupsTab(outbox.getSupportFragmentManager());
        assertNotNull("no groups tab", groups);
        groups.findViewById(res.ViewIds.listHeaderPanel).findViewById(R.id.card_four_text_text_3).performClick();
        Intent signing = HomeSession.next(outbox);
        assertNotNull("the approval went to no signing", signing);
        String page = signing.getStringExtra(belnora.StringLookup.get(26066));
        try (okhttp3.Response signed = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page).build()).execute()) {
            assertEquals(200, signed.code());
        }
        assertTrue(server.bank.pendingGroups.stream().allMatch(g -> ((List<?>) g.get("payments")).isEmpty()));
    }

    @Test
    public void aGroupOpenedUnderTheGroupsTabsFilterKeepsTheFilter() throws Exception {
        Map<String, Object> suppliers = server.bank.addPendingGroup("G300", "Suppliers", "05-12-2026");
        Bank.reject(server.bank.addGroupPayment(suppliers, "Paper", "1234-0001112223", "900.00", "Carl", "9999-3333333333"));
        server.bank.addGroupPayment(suppliers, "Ink", "1234-0001112223", "300.00", "Dan", "9999-4444444444");
        ActivityController<OutboxActivity> controller = openGroupsTab();
        OutboxActivity outbox = controller.get();

        // The groups tab's filter: the rejected payments only.
        shadowOf(outbox).clickMenuItem(LayoutIds.actionFilter);
        Intent filter = HomeSession.next(outbox);
        assertEquals(SelmeLorActivity.class.getName(), filter.getComponent().getClassName());
        SelmeLorActivity screen = Robolectric.buildActivity(SelmeLorActivity.class, filter).setup().get();
        HomeSession.settle();
        View rejected = withText(screen.getWindow().getDecorView(), "Rejected");
        while (!rejected.hasOnClickListeners()) {
            rejected = (View) rejected.getParent();
        }
        rejected.performClick();
        screen.findViewById(R.id.outboxFilterApply).performClick();
        controller.pause();
        shadowOf(outbox).receiveResult(filter, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        controller.resume();
        HomeSession.settle();

        View group = withText(outbox.getWindow().getDecorView(), "Suppliers");
        assertNotNull("no group listed: " + HomeSession.texts(outbox.getWindow().getDecorView()), group);
        while (!(group.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            group = (View) group.getParent();
        }
        clickable(group).performClick();
        Intent next = HomeSession.next(outbox);
        assertEquals(OutboxGroupDetailsActivity.class.getName(), next.getComponent().getClassName());

        // The group's payments under the same filter, also after the screen is recreated.
        ActivityController<OutboxGroupDetailsActivity> details = Robolectric.buildActivity(OutboxGroupDetailsActivity.class, next).setup();
        HomeSession.settle();
        assertOnlyTheRejectedPayment(details.get());
        details.recreate();
        HomeSession.settle();
        assertOnlyTheRejectedPayment(details.get());
    }

    private static void assertOnlyTheRejectedPayment(OutboxGroupDetailsActivity details) throws InterruptedException {
        View list = recycler(details.getWindow().getDecorView());
        HomeSession.layOut(list, 20000);
        HomeSession.settle();
        List<String> shown = HomeSession.texts(list);
        assertTrue(shown.toString(), shown.contains("Carl"));
        assertFalse(shown.toString(), shown.contains("Dan"));
    }

    /** The groups tab's view, wherever among the screen's fragments it is. */
    private static View groupsTab(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            View found = f instanceof dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.ui.GroupsFragment
                    ? f.getView() : groupsTab(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View recycler(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The outbox, opened from the menu after log-in, on its groups tab. */
    private static ActivityController<OutboxActivity> openGroupsTab() throws Exception {
        Intent intent = ActivityIntents.create(SlotGroupH.outbox, HomeSession.openHome());
        ActivityController<OutboxActivity> controller = Robolectric.buildActivity(OutboxActivity.class, intent).setup();
        HomeSession.settle();
        tabs(controller.get().getWindow().getDecorView()).getTabAt(1).view.performClick();
        HomeSession.settle();
        return controller;
    }

    private static com.google.android.material.tabs.TabLayout tabs(View view) {
        if (view instanceof com.google.android.material.tabs.TabLayout) {
            return (com.google.android.material.tabs.TabLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                com.google.android.material.tabs.TabLayout found = tabs(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view showing a text that starts with the given one. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().toString().startsWith(text)) {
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

    /** The view in the row that takes the tap. */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
