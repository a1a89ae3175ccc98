package dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.home.cards.AccountsCard;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BankServer;

/** Choosing the accounts that the home screen's accounts card shows. */
@RunWith(RobolectricTestRunner.class)
public class EditSelectedAccountsActivityTest {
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

    private static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.check_box_label);
            if (text != null && label.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void anAccountSwitchedOffIsSavedAndLeftOffHome() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        RecyclerView cards = HomeSession.homeList(home);
        assertTrue(HomeSession.texts(cards).contains("Holiday"));
        View accountsCard = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (cards.getChildViewHolder(cards.getChildAt(i)) instanceof AccountsCard) {
                accountsCard = cards.getChildAt(i);
            }
        }
        accountsCard.findViewById(R.id.card_button_icon).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(EditSelectedAccountsActivity.class.getName(), open.getComponent().getClassName());

        EditSelectedAccountsActivity edit = Robolectric.buildActivity(EditSelectedAccountsActivity.class, open).setup().get();
        HomeSession.settle();
        RecyclerView rows = edit.findViewById(R.id.refreshListRecycler);
        HomeSession.layOut(rows, 20000);
        View holiday = row(rows, "Holiday");
        assertNotNull(HomeSession.texts(rows).toString(), holiday);
        holiday.findViewById(R.id.check_box).performClick();
        HomeSession.settle();
        Toolbar toolbar = edit.findViewById(R.id.refreshListToolbar);
        toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        HomeSession.settle();
        assertTrue(edit.isFinishing());

        LandingPageActivity again = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        HomeSession.settle();
        List<String> texts = HomeSession.texts(HomeSession.homeList(again));
        assertFalse(texts.toString(), texts.contains("Holiday"));
        assertTrue(texts.toString(), texts.contains("Savings"));
    }
}
