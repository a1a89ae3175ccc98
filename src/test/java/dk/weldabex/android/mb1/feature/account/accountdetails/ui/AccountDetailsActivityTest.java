package dk.weldabex.android.mb1.feature.account.accountdetails.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.AccountSession;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BankServer;

/** An account's details, from its transactions' menu: the bank's label and value rows. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsActivityTest {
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
    public void theMenuOpensTheAccountsDetailsFromTheBank() throws Exception {
        TransactionsActivity transactions = AccountSession.openTransactions();
        shadowOf(transactions).clickMenuItem(R.id.menuAccountDetails);
        Intent open = HomeSession.next(transactions);
        assertEquals(AccountDetailsActivity.class.getName(), open.getComponent().getClassName());

        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class, open).setup().get();
        HomeSession.settle();

        List<String> texts = AccountSession.screenTexts(details);
        assertTrue(texts.toString(), texts.containsAll(List.of("Account name", "Budget account", "Account number", "1234-0001112223")));
    }
}
