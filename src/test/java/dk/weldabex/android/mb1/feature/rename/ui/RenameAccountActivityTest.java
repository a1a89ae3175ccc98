package dk.weldabex.android.mb1.feature.rename.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import com.google.android.material.textfield.TextInputLayout;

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
import org.robolectric.shadows.ShadowActivity;

import server.BankServer;

/** Renaming an account from its transactions' menu: the bank gets the new name and the screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class RenameAccountActivityTest {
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

    private static RenameAccountActivity openRename(TransactionsActivity transactions) throws Exception {
        shadowOf(transactions).clickMenuItem(R.id.menuRenameAccount);
        Intent rename = HomeSession.next(transactions);
        assertEquals(RenameAccountActivity.class.getName(), rename.getComponent().getClassName());
        return Robolectric.buildActivity(RenameAccountActivity.class, rename).setup().get();
    }

    private static void submit(RenameAccountActivity form, String name) throws Exception {
        TextInputLayout field = form.findViewById(R.id.formEmailLayout);
        assertEquals("Budget account", field.getEditText().getText().toString());
        field.getEditText().setText(name);
        form.findViewById(R.id.formSubmitButton).performClick();
        HomeSession.settle();
    }

    @Test
    public void theNewNameIsSavedAtTheBankAndShownOnTheTransactions() throws Exception {
        TransactionsActivity transactions = AccountSession.openTransactions();
        RenameAccountActivity form = openRename(transactions);

        submit(form, "Household");

        assertTrue(form.isFinishing());
        assertEquals("Household", server.bank.account("1234-0001112223").get("accountName"));
        ShadowActivity.IntentForResult sent = shadowOf(transactions).getNextStartedActivityForResult();
        shadowOf(transactions).receiveResult(sent == null ? new Intent() : sent.intent, Activity.RESULT_OK,
                shadowOf(form).getResultIntent());
        assertTrue(HomeSession.texts(transactions.findViewById(R.id.main_toolbar)).contains("Household"));
    }

    @Test
    public void aNameOverTwentyCharactersIsRefusedAndTheBankKeepsTheOldOne() throws Exception {
        RenameAccountActivity form = openRename(AccountSession.openTransactions());

        submit(form, "A name much too long for the bank");

        assertFalse(form.isFinishing());
        List<String> shown = HomeSession.texts(form.getSupportFragmentManager().getFragments().get(0).getView());
        assertTrue(shown.toString(), shown.contains(form.getString(R.string.account_name_too_long, 20)));
        assertEquals("Budget account", server.bank.account("1234-0001112223").get("accountName"));
    }

    @Test
    public void theBarsBackArrowClosesTheForm() throws Exception {
        RenameAccountActivity form = openRename(AccountSession.openTransactions());
        shadowOf(Looper.getMainLooper()).idle();
        // The bar is the action bar: its arrow's tap goes through the home item.
        Toolbar toolbar = form.findViewById(R.id.formToolbar);
        assertTrue(form.getSupportActionBar() != null && toolbar.getNavigationIcon() != null);
        HomeSession.tapBackArrow(toolbar);
        assertTrue(form.isFinishing());
    }
}
