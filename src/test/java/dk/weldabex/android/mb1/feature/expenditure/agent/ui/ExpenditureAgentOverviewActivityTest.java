package dk.weldabex.android.mb1.feature.expenditure.agent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.expenditure.myeconomy.ui.MyEconomyActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.res.SlotGroupH;
import server.Bank;
import server.BankServer;
import server.ExpenditureRoutes;

/** Spending agents from my economy: one is created, shown in the overview and opened. */
@RunWith(RobolectricTestRunner.class)
public class ExpenditureAgentOverviewActivityTest {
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

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        HomeSession.settle();
        return activity;
    }

    @Test
    public void anAgentIsCreatedThenListedAndItsDetailsOpened() throws Exception {
        ExpenditureRoutes.of(server).consent = true;
        server.bank.addPosting("1234-0001112223", Bank.thisMonth(9), "Electricity", "-612.00");
        // Last month's bill is outside the agent's period (this month).
        server.bank.addPosting("1234-0001112223", java.time.LocalDate.now().minusMonths(1).toString(), "Electricity", "-999.00");
        MyEconomyActivity economy = open(MyEconomyActivity.class,
                ActivityIntents.forItem(SlotGroupH.myEconomy, HomeSession.openHome()));
        economy.findViewById(R.id.myEconomyAgentsRow).performClick();
        ExpenditureAgentOverviewActivity overview = open(ExpenditureAgentOverviewActivity.class, HomeSession.next(economy));

        shadowOf(overview).clickMenuItem(R.id.agentOverviewAddButton);
        Intent createIntent = HomeSession.next(overview);
        ExpenditureAgentCreateActivity create = open(ExpenditureAgentCreateActivity.class, createIntent);
        ((EditText) create.findViewById(R.id.agentNameInput)).setText("Housing limit");
        EditText max = create.findViewById(R.id.maxAmountInput);
        max.setText("3000");
        // A maximum over 9.999.999 is refused as it is typed.
        max.getText().append("0000");
        assertEquals("3000", max.getText().toString());
        shadowOf(create).clickMenuItem(R.id.saveMenuItem);
        HomeSession.settle();

        assertEquals(1, ExpenditureRoutes.of(server).agents.size());
        Map<String, Object> agent = ExpenditureRoutes.of(server).agents.get(0);
        assertEquals("Housing limit", agent.get("agentName"));
        assertTrue(create.isFinishing());
        shadowOf(overview).receiveResult(createIntent, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        HomeSession.settle();

        ListView list = overview.findViewById(R.id.agentsList);
        assertEquals(1, list.getAdapter().getCount());
        List<String> row = HomeSession.texts(list.getAdapter().getView(0, null, list));
        assertTrue(row.toString(), row.contains("Housing limit"));
        // Its use: the housing postings of the accounts, the budget account's rent and the
        // electricity bill put in here: 7.500 + 612 (last month's 999 not).
        assertTrue(row.toString(), row.contains(overview.getString(R.string.agents_list_usage, "8.112,00", "3.000,00")));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ExpenditureAgentDetailsActivity details = open(ExpenditureAgentDetailsActivity.class, HomeSession.next(overview));
        assertTrue(HomeSession.texts(details.findViewById(R.id.agent_container)).contains("Housing limit"));
        View postings = details.findViewById(R.id.transaction_list);
        HomeSession.layOut(postings, 5000);
        HomeSession.settle();
        // The agent's postings, each listed once (the bank's page ends the list).
        List<String> listed = HomeSession.texts(postings);
        // (On the month's first day the rent and this month's bill share their date.)
        int sameDay = Bank.thisMonth(1).equals(Bank.thisMonth(9)) ? 2 : 1;
        assertEquals(listed.toString(), sameDay, java.util.Collections.frequency(listed, Bank.thisMonth(1)));
        assertEquals(listed.toString(), sameDay, java.util.Collections.frequency(listed, Bank.thisMonth(9)));
    }

    @Test
    public void theOverviewsMenuIsReachedThroughItsActionBar() throws Exception {
        ExpenditureRoutes.of(server).consent = true;
        MyEconomyActivity economy = open(MyEconomyActivity.class,
                ActivityIntents.forItem(SlotGroupH.myEconomy, HomeSession.openHome()));
        economy.findViewById(R.id.myEconomyAgentsRow).performClick();
        ExpenditureAgentOverviewActivity overview = open(ExpenditureAgentOverviewActivity.class, HomeSession.next(economy));

        assertNotNull("the screen has no action bar", overview.getSupportActionBar());
        assertTrue(overview.getSupportActionBar().isShowing());
        Toolbar bar = overview.findViewById(R.id.action_bar);
        assertTrue(bar.isShown());
        assertEquals(overview.getString(R.string.agent_activity_title), bar.getTitle().toString());
        // The bar's menu view holds the overflow button, and the add item is in the bar's menu.
        ActionMenuView items = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ActionMenuView) {
                items = (ActionMenuView) bar.getChildAt(i);
            }
        }
        assertTrue(items != null && items.isShown() && items.getChildCount() > 0);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.agentOverviewAddButton, 0));
        Intent create = HomeSession.next(overview);
        assertNotNull("add opened no screen", create);
        assertEquals(ExpenditureAgentCreateActivity.class.getName(), create.getComponent().getClassName());
    }

    @Test
    public void aMaximumTypedOverAnotherReplacesIt() throws Exception {
        ExpenditureRoutes.of(server).consent = true;
        MyEconomyActivity economy = open(MyEconomyActivity.class,
                ActivityIntents.forItem(SlotGroupH.myEconomy, HomeSession.openHome()));
        economy.findViewById(R.id.myEconomyAgentsRow).performClick();
        ExpenditureAgentOverviewActivity overview = open(ExpenditureAgentOverviewActivity.class, HomeSession.next(economy));
        shadowOf(overview).clickMenuItem(R.id.agentOverviewAddButton);
        ExpenditureAgentCreateActivity create = open(ExpenditureAgentCreateActivity.class, HomeSession.next(overview));
        EditText max = create.findViewById(R.id.maxAmountInput);
        max.setText("3000");
        // Typed over the whole maximum, as after selecting it.
        max.getText().replace(0, max.length(), "2000");
        assertEquals("2000", max.getText().toString());
    }
}
