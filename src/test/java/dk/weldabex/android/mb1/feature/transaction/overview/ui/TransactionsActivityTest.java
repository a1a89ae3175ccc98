package dk.weldabex.android.mb1.feature.transaction.overview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.view.widget.CheckBox;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Bank;
import server.BankServer;

/**
 * One account's transactions, reached from the account overview: the reservations, the upcoming
 * payments and the booked postings by month; the reservations open from their header; a posting
 * marked as matched is gone once matched postings are hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsActivityTest {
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

    private static RecyclerView list(TransactionsActivity screen) throws InterruptedException {
        HomeSession.settle();
        RecyclerView list = screen.findViewById(R.id.main_list);
        HomeSession.layOut(list, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return list;
    }

    private static int positionOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (HomeSession.texts(row).contains(text)) {
                return list.getChildAdapterPosition(row);
            }
        }
        return -1;
    }

    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anAccountsTransactionsShowByKindAndAMatchedPostingLeavesTheUnmatchedList() throws Exception {
        server.bank.addPosting("1234-0001112223", Bank.thisMonth(10), "Bakery", "-35.00");
        LandingPageActivity home = HomeSession.openHome();
        AccountOverviewActivity overview = Robolectric.buildActivity(AccountOverviewActivity.class,
                AccountOverviewActivity.Companion.createIntent(home)).setup().get();
        HomeSession.settle();
        RecyclerView accounts = overview.findViewById(R.id.extendedFabListRecyclerView);
        HomeSession.layOut(accounts, 20000);
        accounts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.accountView).performClick();
        Intent open = HomeSession.next(overview);
        assertEquals(TransactionsActivity.class.getName(), open.getComponent().getClassName());

        TransactionsActivity screen = Robolectric.buildActivity(TransactionsActivity.class, open).setup().get();
        RecyclerView list = list(screen);
        List<String> texts = HomeSession.texts(list);
        assertTrue(texts.toString(), texts.contains("Reserved (1)"));
        // This month's header ("December 2026" in December).
        java.time.YearMonth now = java.time.YearMonth.now();
        String thisMonth = screen.getString(R.string.monthYearFormat,
                screen.getResources().getStringArray(R.array.MONTH_NAMES)[now.getMonthValue()], now.getYear());
        assertTrue(texts.toString(), texts.contains(thisMonth));
        assertTrue(texts.toString(), texts.containsAll(List.of("Rent", "Supermarket", "Salary", "Bakery")));
        // Reserved sections come first, then the upcoming payments, then the months.
        assertTrue(texts.toString(), texts.indexOf("Reserved (1)") < texts.indexOf(thisMonth));
        assertFalse(texts.toString(), texts.contains("Coffee Shop"));

        list.findViewHolderForAdapterPosition(positionOf(list, "Reserved (1)")).itemView.performClick();
        assertTrue(HomeSession.texts(list(screen)).contains("Coffee Shop"));

        // With matched postings shown, the check boxes mark a posting as matched at the bank.
        shadowOf(screen).clickMenuItem(R.id.menuShowMatched);
        list = list(screen);
        CheckBox rent = checkBox(list.findViewHolderForAdapterPosition(positionOf(list, "Rent")).itemView);
        assertEquals(View.VISIBLE, rent.getVisibility());
        rent.performClick();
        HomeSession.settle();

        shadowOf(screen).clickMenuItem(R.id.menuShowMatched);
        texts = HomeSession.texts(list(screen));
        assertFalse(texts.toString(), texts.contains("Rent"));
        assertTrue(texts.toString(), texts.contains("Supermarket"));
    }
}
