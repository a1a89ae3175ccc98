package dk.weldabex.android.mb1.feature.transaction.details.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.transaction.details.ui.future.FuturePaymentDetailsActivity;
import dk.weldabex.android.mb1.feature.transaction.details.ui.past.PostingDetailsActivity;
import dk.weldabex.android.mb1.feature.transaction.details.ui.reserved.ReservedTransactionDetailsActivity;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.AccountSession;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TotalValueDialogFragment;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionsActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BankServer;

/** A transaction's details, opened from the account's transactions: a booked posting, an upcoming payment (deleted), a reservation. */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailsTest {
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

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) throws Exception {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        HomeSession.settle();
        return activity;
    }

    @Test
    public void aBookedPostingShowsTheBanksDetails() throws Exception {
        TransactionsActivity transactions = AccountSession.openTransactions();
        RecyclerView list = transactions.findViewById(R.id.main_list);

        PostingDetailsActivity details = open(PostingDetailsActivity.class, AccountSession.tapRow(transactions, list, "Rent"));
        HomeSession.oneBarOnTop(details.findViewById(R.id.listToolbar), details.findViewById(R.id.listRecyclerView));

        List<String> texts = AccountSession.screenTexts(details);
        assertTrue(texts.toString(), texts.contains("Booking date"));
        assertTrue(texts.toString(), texts.contains("-7500,00"));
        HomeSession.tapBackArrow(details.findViewById(R.id.listToolbar));
        assertTrue(details.isFinishing());
    }

    @Test
    public void anUpcomingPaymentIsDeletedThroughSigning() throws Exception {
        TransactionsActivity transactions = AccountSession.openTransactions();
        RecyclerView list = transactions.findViewById(R.id.main_list);

        AccountSession.tap(list, "Show 1 more");
        FuturePaymentDetailsActivity details = open(FuturePaymentDetailsActivity.class, AccountSession.tapRow(transactions, list, "Electricity"));
        assertTrue(AccountSession.screenTexts(details).contains("Recipient"));
        details.findViewById(R.id.listActionButton).performClick();

        Intent signing = HomeSession.next(details);
        assertEquals(SigningActivity.class.getName(), signing.getComponent().getClassName());
        RecordedRequest request;
        do {
            request = server.takeRequest();
        } while (!request.getPath().equals("/mobilbank/konto/fremtidige/slet"));
        // Until the customer signs, the bank keeps the payment; once signed, it no longer lists it.
        assertEquals(1, server.bank.upcoming("1234-0001112223").size());
        String page = signing.getStringExtra(belnora.StringLookup.get(26066));
        try (okhttp3.Response signed = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page).build()).execute()) {
            assertEquals(200, signed.code());
        }
        // The signing screen answers; back on the account's transactions, the list is reloaded.
        org.robolectric.Shadows.shadowOf(details).receiveResult(signing, android.app.Activity.RESULT_OK, null);
        transactions.getSupportFragmentManager().getFragments().get(0).onResume();
        HomeSession.settle();
        List<String> texts = AccountSession.screenTexts(transactions);
        assertTrue(texts.toString(), texts.contains("Rent"));
        assertFalse(texts.toString(), texts.contains("-612,00"));
    }

    @Test
    public void aFailedSigningLeavesTheUpcomingPaymentOpen() throws Exception {
        TransactionsActivity transactions = AccountSession.openTransactions();
        RecyclerView list = transactions.findViewById(R.id.main_list);

        AccountSession.tap(list, "Show 1 more");
        FuturePaymentDetailsActivity details = open(FuturePaymentDetailsActivity.class, AccountSession.tapRow(transactions, list, "Electricity"));
        details.findViewById(R.id.listActionButton).performClick();
        Intent signing = HomeSession.next(details);
        // The signing screen answers a failure with 29 and its own result, no error to show.
        org.robolectric.Shadows.shadowOf(details).receiveResult(signing, 29, new Intent());
        HomeSession.settle();
        assertFalse(details.isFinishing());
        assertEquals(1, server.bank.upcoming("1234-0001112223").size());
    }

    @Test
    public void aReservationOnAnAccountWithoutANameShowsItsDetails() throws Exception {
        server.bank.account("1234-0001112223").remove("accountName");
        TransactionsActivity transactions = AccountSession.openTransactions();
        RecyclerView list = transactions.findViewById(R.id.main_list);
        AccountSession.tap(list, "Reserved (1)");

        ReservedTransactionDetailsActivity details = open(ReservedTransactionDetailsActivity.class, AccountSession.tapRow(transactions, list, "Coffee Shop"));
        assertTrue(AccountSession.screenTexts(details).toString(), AccountSession.screenTexts(details).contains("Release date"));
    }

    @Test
    public void aReservationShowsWhereTheCardWasUsed() throws Exception {
        TransactionsActivity transactions = AccountSession.openTransactions();
        RecyclerView list = transactions.findViewById(R.id.main_list);
        AccountSession.tap(list, "Reserved (1)");

        ReservedTransactionDetailsActivity details = open(ReservedTransactionDetailsActivity.class, AccountSession.tapRow(transactions, list, "Coffee Shop"));
        HomeSession.oneBarOnTop(details.findViewById(R.id.listScreenToolbar), details.findViewById(R.id.listScreenRefreshLayout));

        assertTrue(AccountSession.screenTexts(details).toString(), AccountSession.screenTexts(details).contains("Coffee Shop Copenhagen"));
        HomeSession.tapBackArrow(details.findViewById(R.id.listScreenToolbar));
        assertTrue(details.isFinishing());
    }
    @Test
    public void anAccountWithSecuritiesExplainsItsTotalValue() throws Exception {
        java.util.Map<String, Object> budget = server.bank.account("1234-0001112223");
        budget.put("marketValueTxt", "40.000,00");
        budget.put("totalValueTxt", "52.500,00");
        TransactionsActivity transactions = AccountSession.openTransactions();

        transactions.findViewById(R.id.main_hero_image).performClick();
        HomeSession.settle();

        androidx.fragment.app.Fragment overview = transactions.getSupportFragmentManager().getFragments().get(0);
        TotalValueDialogFragment dialog = (TotalValueDialogFragment) overview.getChildFragmentManager().getFragments().get(0);
        List<String> texts = HomeSession.texts(dialog.requireDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("12.500,00", "40.000,00", "52.500,00")));
    }
}
