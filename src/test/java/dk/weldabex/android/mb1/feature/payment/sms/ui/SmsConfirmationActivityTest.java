package dk.weldabex.android.mb1.feature.payment.sms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.payment.transfer.model.SmsInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferRequest;
import feature.transfer.TransferRepository;
import server.BankServer;
import server.HomeRoutes;
import server.PaymentRoutes;

/**
 * Confirming a transfer with the code the bank sends by SMS (the screen tells how long the code
 * holds), typed on the screen's key pad.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsConfirmationActivityTest {
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    private BankServer server;
    private PaymentRoutes.Payments bank;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        bank = PaymentRoutes.of(server);
        bank.smsCode = "4321";
        HomeRoutes.of(server).phoneNumber = "+45 87 65 43 21";
        HomeSession.openHome();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * The screen as the transfer screen opens it, with the SMS the bank sent for a transfer of 100
     * kr. from the budget account to the savings account, checked at the bank as the transfer
     * screen has it checked.
     */
    private SmsConfirmationActivity open() {
        SmsInfo sms = (SmsInfo) TransferRepository.factory.create(RuntimeEnvironment.getApplication()).prevalidateTransfer(
                new PrevalidateTransferRequest("1", "1234-0001112223", "1234-0001112224", "100.00", null, "To savings",
                        "From budget", "", null, null, null, true, null, null, null, null)).blockingGet();
        Intent intent = SmsConfirmationActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), sms);
        return Robolectric.buildActivity(SmsConfirmationActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            activity.findViewById(KEYS[digit - '0']).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCodeTypedOnTheKeyPadConfirmsTheTransfer() throws Exception {
        SmsConfirmationActivity screen = open();
        assertFalse(screen.isFinishing());
        // The time left, and the numbers the code came from and went to.
        // The bank's timeout (in minutes) and the customer's phone number, once the countdown has
        // counted the minutes left.
        TextView timeLeft = screen.findViewById(R.id.scroll_detail_first_text);
        for (int i = 0; i < 200 && !timeLeft.getText().toString().startsWith("5 "); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("5 minutes left to enter the code sent from 1234 to +45 87 65 43 21.", timeLeft.getText().toString());

        type(screen, "4321");
        screen.findViewById(R.id.scroll_detail_button).performClick();
        HomeSession.settle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("4321", bank.transfers.get(bank.transfers.size() - 1).get("smsCode"));
        // The bank has booked the transfer.
        assertEquals("12.400,00", server.bank.account("1234-0001112223").get("balanceTxt"));
        assertEquals("40.100,00", server.bank.account("1234-0001112224").get("balanceTxt"));
    }

    @Test
    public void theCodeCanBeSentOnlyWhenItHasFourDigits() {
        SmsConfirmationActivity screen = open();
        type(screen, "432");
        assertFalse(screen.findViewById(R.id.scroll_detail_button).isEnabled());
        type(screen, "19");
        assertTrue(screen.findViewById(R.id.scroll_detail_button).isEnabled());
        assertEquals("4321", ((TextView) screen.findViewById(R.id.scroll_detail_third_text)).getText().toString());
        screen.findViewById(R.id.deleteButton).performClick();
        assertFalse(screen.findViewById(R.id.scroll_detail_button).isEnabled());
    }

    @Test
    public void aWrongCodeKeepsTheScreenOpenAndTellsTheUser() throws Exception {
        SmsConfirmationActivity screen = open();
        type(screen, "0000");
        screen.findViewById(R.id.scroll_detail_button).performClick();
        HomeSession.settle();

        assertFalse(screen.isFinishing());
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(StringLookup.get(4489)));
        assertEquals("12.500,00", server.bank.account("1234-0001112223").get("balanceTxt"));
        // The code field is emptied for the next try.
        assertEquals("", ((TextView) screen.findViewById(R.id.scroll_detail_third_text)).getText().toString());
    }
}
