package dk.weldabex.android.mb1.feature.account.accountoverview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.TransferActivity;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionsActivity;

import paymentoptions.PaymentOptionsSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BankServer;
import server.LoginRoutes;

/**
 * The account overview: the customer's accounts in their groups, its button's ways to pay; an
 * account opens its transactions.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountOverviewActivityTest {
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

    private static RecyclerView list(AccountOverviewActivity overview) {
        RecyclerView list = overview.findViewById(R.id.extendedFabListRecyclerView);
        HomeSession.layOut(list, 20000);
        return list;
    }

    @Test
    public void theOverviewShowsTheGroupedAccountsAndOpensAnAccountsTransactions() throws Exception {
        // A customer who may also pay bills (authorisation 4).
        for (LoginRoutes.User user : LoginRoutes.of(server).users.values()) {
            user.authCodes.add(4);
        }
        LandingPageActivity home = HomeSession.openHome();
        Intent intent = AccountOverviewActivity.Companion.createIntent(home);
        AccountOverviewActivity overview = Robolectric.buildActivity(AccountOverviewActivity.class, intent).setup().get();
        HomeSession.settle();

        List<String> texts = HomeSession.texts(list(overview));
        assertTrue(texts.toString(), texts.contains("My accounts"));
        assertTrue(texts.toString(), texts.contains("Budget account"));
        assertTrue(texts.toString(), texts.contains("Shared accounts"));
        assertTrue(texts.indexOf("Budget account") < texts.indexOf("Shared accounts"));

        // The button offers the ways to pay, each row named; the transfer row opens the transfer.
        overview.findViewById(R.id.extendedFabListFab).performClick();
        HomeSession.settle();
        PaymentOptionsSheet sheet = (PaymentOptionsSheet) overview.getSupportFragmentManager()
                .findFragmentByTag(PaymentOptionsSheet.Companion.dialogTag());
        List<String> options = HomeSession.texts(sheet.requireView());
        assertEquals(List.of(overview.getString(R.string.qualaLin), overview.getString(R.string.transfer)), options);
        sheet.requireView().findViewById(R.id.linear_value).performClick();
        assertEquals(TransferActivity.class.getName(), HomeSession.next(overview).getComponent().getClassName());

        RecyclerView list = list(overview);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.accountView).performClick();
        Intent next = HomeSession.next(overview);
        assertEquals(TransactionsActivity.class.getName(), next.getComponent().getClassName());
    }
}
