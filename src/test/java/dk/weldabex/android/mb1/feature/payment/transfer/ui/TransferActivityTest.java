package dk.weldabex.android.mb1.feature.payment.transfer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.approval.UnsignedTransferApprovalActivity;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient.TransferRecipientAccountPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.res.SlotGroupH;
import server.BankServer;
import server.PaymentRoutes;

/**
 * A transfer between the user's own accounts from home's transfer entry: the default account to
 * pay from, the savings account picked as recipient, an amount, sent and approved.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {
    private final BankServer server = new BankServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty("mb1.server", server.start());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void transferToOwnAccountIsBooked() throws Exception {
        Intent open = ActivityIntents.forItem(SlotGroupH.transfer, HomeSession.openHome());
        assertEquals(TransferActivity.class.getName(), open.getComponent().getClassName());
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, open).setup().get();
        HomeSession.settle();

        screen.findViewById(R.id.secondFieldInput).performClick();
        Intent pick = forResult(screen).intent;
        assertEquals(TransferRecipientAccountPickerActivity.class.getName(), pick.getComponent().getClassName());
        TransferRecipientAccountPickerActivity picker =
                Robolectric.buildActivity(TransferRecipientAccountPickerActivity.class, pick).setup().get();
        HomeSession.settle();
        View page = picker.getWindow().getDecorView();
        HomeSession.layOut(page, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView accounts = picker.findViewById(R.id.list_items);
        View savings = null;
        for (int i = 0; i < accounts.getChildCount(); i++) {
            if (HomeSession.texts(accounts.getChildAt(i)).contains("Savings")) {
                savings = accounts.getChildAt(i);
            }
        }
        assertNotNull("no savings account among " + HomeSession.texts(page) + " list " + accounts.getAdapter(), savings);
        // The row's account view takes the tap (the row's frame has no click of its own).
        savings.findViewById(R.id.account_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        HomeSession.settle();

        ((TextView) screen.findViewById(R.id.amountInput)).setText("250");
        screen.findViewById(R.id.actionButton).performClick();
        HomeSession.settle();
        Intent approve = forResult(screen).intent;
        assertEquals(UnsignedTransferApprovalActivity.class.getName(), approve.getComponent().getClassName());
        Activity approval = Robolectric.buildActivity(UnsignedTransferApprovalActivity.class, approve).setup().get();
        HomeSession.settle();
        // The screens started so far stay on the started-activity list, which every activity
        // shares; they are taken off so that next() waits for the approval's own result screen.
        while (shadowOf(approval).getNextStartedActivity() != null) {
            continue;
        }
        approval.findViewById(R.id.actionButton).performClick();
        assertNotNull("the approval showed no result", HomeSession.next(approval));

        PaymentRoutes.Payments bank = PaymentRoutes.of(server);
        Map<String, Object> booked = bank.transfers.get(bank.transfers.size() - 1);
        assertEquals("created", booked.get("step"));
        assertEquals("1234-0001112223", bank.transfers.get(0).get("accountFrom"));
        assertEquals("1234-0001112224", bank.transfers.get(0).get("accountTo"));
        // The accounts screen shows the balances after the transfer: 12.500 - 250 and 40.000 + 250.
        AccountOverviewActivity overview = Robolectric.buildActivity(AccountOverviewActivity.class,
                AccountOverviewActivity.Companion.createIntent(screen)).setup().get();
        HomeSession.settle();
        RecyclerView list = overview.findViewById(R.id.extendedFabListRecyclerView);
        HomeSession.layOut(list, 20000);
        List<String> shown = HomeSession.texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("12.250,00", "40.250,00")));
    }

    private static ShadowActivity.IntentForResult forResult(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no screen was started for a result");
    }
}
