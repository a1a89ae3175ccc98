package dk.weldabex.android.mb1.feature.transaction.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionsActivity;
import dk.weldabex.android.mb1.feature.transaction.searchresult.ui.TransactionsSearchResultActivity;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BankServer;

/**
 * Searching an account's postings: from the account's transactions, the search form (last three
 * months, withdrawals, an amount range and a text) opens the postings found, by month.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsSearchActivityTest {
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

    /** The search form of the budget account, reached as a user reaches it. */
    private static TransactionsSearchActivity openSearch() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        AccountOverviewActivity overview = Robolectric.buildActivity(AccountOverviewActivity.class,
                AccountOverviewActivity.Companion.createIntent(home)).setup().get();
        HomeSession.settle();
        RecyclerView accounts = overview.findViewById(R.id.extendedFabListRecyclerView);
        layOut(accounts);
        accounts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.accountView).performClick();
        Intent transactionsIntent = HomeSession.next(overview);
        TransactionsActivity transactions = Robolectric.buildActivity(TransactionsActivity.class, transactionsIntent).setup().get();
        HomeSession.settle();
        shadowOf(transactions).clickMenuItem(R.id.menuSearch);
        Intent search = HomeSession.next(transactions);
        assertEquals(TransactionsSearchActivity.class.getName(), search.getComponent().getClassName());
        return Robolectric.buildActivity(TransactionsSearchActivity.class, search).setup().get();
    }

    private static void layOut(RecyclerView list) {
        HomeSession.layOut(list, 20000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity form, int layout, String text) {
        ((TextInputLayout) form.findViewById(layout)).getEditText().setText(text);
    }

    private static String text(Activity form, int layout) {
        return ((TextInputLayout) form.findViewById(layout)).getEditText().getText().toString();
    }

    /** Fills the form's amounts and text and searches. */
    private static Intent search(Activity form, String from, String to, String text) throws Exception {
        type(form, R.id.radioFormFirstLayout, from);
        type(form, R.id.radioFormFourthLayout, to);
        type(form, R.id.radioFormThirdLayout, text);
        form.findViewById(R.id.radioFormSecondaryButton).performClick();
        return HomeSession.next(form);
    }

    /** The postings search the app sent (the first with a start date). */
    private RecordedRequest searchRequest() throws Exception {
        while (true) {
            RecordedRequest request = server.takeRequest();
            HttpUrl url = request.getRequestUrl();
            if (url.encodedPath().equals("/mobilbank/konto/posteringer") && url.queryParameter("startDate") != null) {
                return request;
            }
        }
    }

    /** The result screen the search opened, with its list laid out. */
    private static TransactionsSearchResultActivity showResult(Intent resultIntent) throws Exception {
        assertEquals(TransactionsSearchResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        TransactionsSearchResultActivity result = Robolectric.buildActivity(TransactionsSearchResultActivity.class, resultIntent).setup().get();
        HomeSession.settle();
        layOut(result.findViewById(R.id.toolbarListRecycler));
        return result;
    }

    @Test
    public void aSearchShowsTheWithdrawalsFoundInTheLastThreeMonths() throws Exception {
        TransactionsSearchActivity form = openSearch();
        // The form opens with empty amounts and text, and the last three months' dates.
        assertEquals("", text(form, R.id.radioFormFirstLayout) + text(form, R.id.radioFormThirdLayout) + text(form, R.id.radioFormFourthLayout));
        assertEquals(LocalDate.now().minusMonths(3), LocalDate.parse(text(form, R.id.radioFormSecondLayout), DateTimeFormatter.ofPattern("dd/MM/yyyy")));

        TransactionsSearchResultActivity result = showResult(search(form, "", "", "Insurance"));

        List<String> texts = HomeSession.texts(result.findViewById(R.id.toolbarListRecycler));
        assertTrue(texts.toString(), texts.contains("Insurance"));
        assertFalse(texts.toString(), texts.contains("Phone bill"));
        HttpUrl sent = searchRequest().getRequestUrl();
        assertEquals(LocalDate.now().minusMonths(3).toString(), sent.queryParameter("startDate"));
        assertEquals(LocalDate.now().toString(), sent.queryParameter("endDate"));
        assertEquals("Insurance", sent.queryParameter("postingDescription"));
    }

    @Test
    public void aWithdrawalRangeIsSentAsNegativeAmountsInOrderAndADepositRangeAsTyped() throws Exception {
        TransactionsSearchActivity form = openSearch();

        TransactionsSearchResultActivity withdrawals = showResult(search(form, "100", "1500", ""));
        HttpUrl sent = searchRequest().getRequestUrl();
        assertEquals("-1500", sent.queryParameter("amountMin"));
        assertEquals("-100", sent.queryParameter("amountMax"));
        assertEquals("s11153", sent.queryParameter("postingType"));
        List<String> texts = HomeSession.texts(withdrawals.findViewById(R.id.toolbarListRecycler));
        assertTrue(texts.toString(), texts.contains("Insurance") && texts.contains("Phone bill"));
        assertFalse(texts.toString(), texts.contains("Salary"));

        form.<android.widget.RadioButton>findViewById(R.id.radioDeposits).setChecked(true);
        Thread.sleep(1100); // the search button takes one tap a second
        TransactionsSearchResultActivity deposits = showResult(search(form, "100", "1500", ""));
        sent = searchRequest().getRequestUrl();
        assertEquals("100", sent.queryParameter("amountMin"));
        assertEquals("1500", sent.queryParameter("amountMax"));
        assertEquals("s11152", sent.queryParameter("postingType"));
        assertTrue(HomeSession.texts(deposits.findViewById(R.id.messageText)).contains(deposits.getString(R.string.search_result_empty)));
    }

    @Test
    public void aRangeFromMoreToLessIsRefusedAndNothingIsSearched() throws Exception {
        TransactionsSearchActivity form = openSearch();

        assertNull(search(form, "500", "100", ""));
        View dialog = form.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(HomeSession.texts(dialog).contains("The start amount must not be above the end amount."));
    }
}
