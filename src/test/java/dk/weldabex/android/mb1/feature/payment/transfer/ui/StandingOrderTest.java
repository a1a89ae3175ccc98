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

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.approval.UnsignedTransferApprovalActivity;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.duration.StandingOrderDurationActivity;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.frequency.StandingOrderFrequencyActivity;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient.TransferRecipientAccountPickerActivity;
import dk.weldabex.android.mb1.feature.transaction.details.ui.future.FuturePaymentDetailsActivity;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.AccountSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.SlotGroupH;
import server.BankServer;
import server.PaymentRoutes;

/**
 * A standing order to the user's savings account from home's transfer entry: the standing-order
 * switch, a monthly frequency from its first payment date, no end, an amount, sent and approved.
 */
@RunWith(RobolectricTestRunner.class)
public class StandingOrderTest {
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
    public void monthlyStandingOrderIsSetUp() throws Exception {
        String upcoming = "/mobilbank/standingorder/upcomingpaymentdate";
        BankServer.Endpoint answer = server.endpoint("GET", upcoming);
        java.util.List<String> firstDatesAsked = new java.util.ArrayList<>();
        server.on("GET", upcoming, r -> {
            firstDatesAsked.add(r.query("firstPaymentDate"));
            return answer.answer(r);
        });
        Intent open = ActivityIntents.forItem(SlotGroupH.transfer, HomeSession.openHome());
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, open).setup().get();
        HomeSession.settle();
        screen.findViewById(R.id.secondFieldInput).performClick();
        Intent pick = started(screen);
        TransferRecipientAccountPickerActivity picker =
                Robolectric.buildActivity(TransferRecipientAccountPickerActivity.class, pick).setup().get();
        HomeSession.settle();
        RecyclerView accounts = layOut(picker).findViewById(R.id.list_items);
        accounts.getChildAt(1).findViewById(R.id.account_view).performClick();
        returnResult(screen, pick, picker);

        screen.findViewById(R.id.firstCheckBox).performClick();
        ((TextInputLayout) screen.findViewById(R.id.seventhFieldLayout)).getEditText().performClick();
        Intent chooseFrequency = started(screen);
        Activity frequencies = Robolectric.buildActivity(StandingOrderFrequencyActivity.class, chooseFrequency).setup().get();
        HomeSession.settle();
        View monthly = ((RecyclerView) layOut(frequencies).findViewById(R.id.progress_recycler_list)).getChildAt(0);
        assertEquals("Hver måned", HomeSession.texts(monthly).get(0));
        monthly.performClick();
        HomeSession.pickLastOpenDay((androidx.fragment.app.FragmentActivity) frequencies);
        returnResult(screen, chooseFrequency, frequencies);
        // The first payment date field names the picked day, as the bank's standard fee text for it.
        String picked = java.time.LocalDate.parse(firstDatesAsked.get(firstDatesAsked.size() - 1))
                .format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " (gratis)";
        TextView firstDate = ((TextInputLayout) screen.findViewById(R.id.eighthFieldLayout)).getEditText();
        for (int i = 0; i < 200 && !picked.contentEquals(firstDate.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(picked, String.valueOf(firstDate.getText()));

        ((TextInputLayout) screen.findViewById(R.id.ninthFieldLayout)).getEditText().performClick();
        Intent chooseDuration = started(screen);
        Activity duration = Robolectric.buildActivity(StandingOrderDurationActivity.class, chooseDuration).setup().get();
        HomeSession.settle();
        // A count of payments is typed.
        duration.findViewById(R.id.form_second_text).performClick();
        ((TextInputLayout) duration.findViewById(R.id.form_input_layout)).getEditText().setText("12");
        duration.findViewById(R.id.form_button).performClick();
        returnResult(screen, chooseDuration, duration);
        // The frequency with its next payment date and the count, each text after a space.
        String shown = ((TextInputLayout) screen.findViewById(R.id.seventhFieldLayout)).getEditText().getText()
                + "|" + ((TextInputLayout) screen.findViewById(R.id.ninthFieldLayout)).getEditText().getText();
        assertTrue(shown, shown.matches("Hver måned next payment \\S.*\\|12 payments"));

        ((TextView) screen.findViewById(R.id.amountInput)).setText("100");
        screen.findViewById(R.id.actionButton).performClick();
        HomeSession.settle();
        Intent approve = started(screen);
        assertEquals(UnsignedTransferApprovalActivity.class.getName(), approve.getComponent().getClassName());
        TransferActivityTest.approve(approve);

        PaymentRoutes.Payments bank = PaymentRoutes.of(server);
        Map<String, Object> order = bank.transfers.get(0);
        assertEquals("1234-0001112224", order.get("accountTo"));
        assertEquals("MONTHLY", order.get("frequency"));
        // The picked first payment date as the bank reads dates, and the standard fee's empty type.
        assertEquals(order.get("date"), firstDatesAsked.get(firstDatesAsked.size() - 1));
        assertEquals("", order.get("feeType"));
        assertEquals("created", bank.transfers.get(bank.transfers.size() - 1).get("step"));

        // The order's upcoming payment, opened as the account's upcoming payments open it, shows
        // the frequency and the number of payments it was set up with.
        java.util.List<Map<String, Object>> upcomingPayments = server.bank.upcoming(String.valueOf(order.get("accountFrom")));
        Object paymentId = upcomingPayments.get(upcomingPayments.size() - 1).get("urlDetail");
        FuturePaymentDetailsActivity details = Robolectric.buildActivity(FuturePaymentDetailsActivity.class,
                FuturePaymentDetailsActivity.createIntent(screen, String.valueOf(paymentId), "")).setup().get();
        HomeSession.settle();
        java.util.List<String> detailTexts = AccountSession.screenTexts(details);
        assertTrue(detailTexts.toString(), detailTexts.containsAll(java.util.List.of("Hver måned", "12")));
    }

    private static void returnResult(Activity screen, Intent request, Activity answered) throws InterruptedException {
        HomeSession.settle();
        shadowOf(screen).receiveResult(request, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
        HomeSession.settle();
    }

    private static View layOut(Activity activity) {
        View page = activity.getWindow().getDecorView();
        HomeSession.layOut(page, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The screen just started for a result (the most recent one). */
    private static Intent started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }
}
