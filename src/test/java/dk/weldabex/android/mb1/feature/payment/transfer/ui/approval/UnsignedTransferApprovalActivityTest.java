package dk.weldabex.android.mb1.feature.payment.transfer.ui.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notice.ContactDetailsDialog;

import java.util.Map;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.ui.ResultActivity;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateUnsignedTransferRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateUnsignedTransferResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.UnsignedTransferApprovalContract;

import feature.transfer.TransferRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BankServer;
import server.LoginRoutes;
import server.PaymentRoutes;

/**
 * Approving a transfer that needs no signing: the screen the transfer screen opens for it lists
 * the transfer's details, and approving sends it to the bank and shows the bank's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class UnsignedTransferApprovalActivityTest {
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
    public void approvedTransferIsSentAndTheBanksAnswerShown() throws Exception {
        UnsignedTransferApprovalActivity screen = open();
        RecyclerView details = screen.findViewById(R.id.buttonListRecycler);
        details.measure(0, 0);
        details.layout(0, 0, 1000, 2000);
        assertEquals(3, details.getAdapter().getItemCount());
        TextView value = details.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.valueText);
        assertEquals("100,00", value.getText().toString());

        screen.findViewById(R.id.actionButton).performClick();
        Intent result = HomeSession.next(screen);

        assertNotNull("approval showed no result", result);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        Map<String, Object> sent = PaymentRoutes.of(server).transfers.get(PaymentRoutes.of(server).transfers.size() - 1);
        assertEquals("created", sent.get("step"));
        // The bank has moved the money between the two accounts.
        assertEquals("12.400,00", server.bank.account("1234-0001112223").get("balanceTxt"));
        assertEquals("40.100,00", server.bank.account("1234-0001112224").get("balanceTxt"));

        // Created only: once laid out, the result screen's pulse restarts itself without end,
        // which the host's looper never gets past.
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).create().get();
        assertEquals("Overførslen er gennemført",
                ((TextView) shown.findViewById(R.id.scrollFormTitle)).getText().toString());
    }

    @Test
    public void aCustomerWithoutTheRightToApproveIsToldSo() throws Exception {
        for (LoginRoutes.User user : LoginRoutes.of(server).users.values()) {
            user.authCodes.remove(Integer.valueOf(3));
        }
        UnsignedTransferApprovalActivity screen = open();
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof ContactDetailsDialog);
    }

    /**
     * The approval screen as the transfer screen's contract opens it, after log-in, with the bank's
     * details of a transfer of 100 kr. from the budget account to the savings account, checked at
     * the bank as the transfer screen has it checked.
     */
    private UnsignedTransferApprovalActivity open() throws Exception {
        Activity home = HomeSession.openHome();
        TransferRepository transfers = TransferRepository.factory.create(home);
        transfers.prevalidateUnsignedTransfer(new PrevalidateUnsignedTransferRequest("1234-0001112223", "1234-0001112224",
                "100.00", null, "To savings", "From budget", "", null, null, null, true)).blockingGet();
        ValidateUnsignedTransferResponse transfer = (ValidateUnsignedTransferResponse) transfers.getDefaultAccount().blockingGet();
        Intent intent = new UnsignedTransferApprovalContract().createIntent(home, transfer);
        UnsignedTransferApprovalActivity screen =
                Robolectric.buildActivity(UnsignedTransferApprovalActivity.class, intent).setup().get();
        HomeSession.settle();
        return screen;
    }
}
