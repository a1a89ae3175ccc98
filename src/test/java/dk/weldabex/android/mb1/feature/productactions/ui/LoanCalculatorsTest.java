package dk.weldabex.android.mb1.feature.productactions.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res.SlotGroupH;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import server.BankServer;
import server.LoanRoutes;

/**
 * The car loan and the fast loan, from the menu to the application the bank receives: each step
 * is the screen the previous one opens, with what it hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorsTest {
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

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        HomeSession.settle();
        return activity;
    }

    private static Intent next(Activity from, Class<?> expected) throws InterruptedException {
        Intent next = HomeSession.next(from);
        assertNotNull("no screen opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestDialogText() {
        // The app's message and error dialogs (DialogBuilder) show their text in the card's title.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.cardTextTitle);
        return message == null ? null : message.getText().toString();
    }

    private List<Map<String, Object>> applications() {
        return LoanRoutes.of(server).applications;
    }

    @Test
    public void aCarLoanIsCalculatedAndAppliedForFromTheMenu() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        CarloanCalculationActivity calculator = open(CarloanCalculationActivity.class,
                ActivityIntents.createIntent(SlotGroupH.carloanCalculation, home));
        // The bank's least deposit, as the bank writes it.
        String least = ((TextView) calculator.findViewById(R.id.depositPctText)).getText().toString();
        assertTrue(least, least.endsWith("20 %" + calculator.getString(R.string.stringDepositPctSuffix)));
        assertFalse(least, least.contains("%%"));
        // Leaving the car price with the deposit still empty suggests the least deposit, as a
        // plain number (20 % of 200.000); the user then types a larger one.
        EditText carPrice = calculator.findViewById(R.id.carPriceInput);
        EditText deposit = calculator.findViewById(R.id.depositInput);
        carPrice.requestFocus();
        carPrice.setText("200000");
        deposit.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40000", deposit.getText().toString());
        deposit.setText("50000");
        calculator.findViewById(R.id.actionButton).performClick();

        CarloanCalculationResultActivity result = open(CarloanCalculationResultActivity.class,
                next(calculator, CarloanCalculationResultActivity.class));
        // 150.000 lent over the product's 7 years at the bank's 6 %.
        List<String> shown = HomeSession.texts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("150.000,00", "7 år", "2.191,28")));
        result.findViewById(R.id.actionButton).performClick();

        CarloanCalculationSendActivity send = open(CarloanCalculationSendActivity.class,
                next(result, CarloanCalculationSendActivity.class));
        select(send, R.id.spinner_carloan_deposit, 0);
        select(send, R.id.spinner_carloan_debit, 1);
        send.findViewById(R.id.button_primary).performClick();
        HomeSession.settle();

        assertEquals(1, applications().size());
        Map<String, Object> application = applications().get(0);
        assertEquals("carloan", application.get("kind"));
        assertEquals("1234-0001112223", application.get("depositAccount"));
        assertEquals("1234-0001112224", application.get("debitAccount"));
        // 150.000 lent: the calculation the application names is the one the bank made.
        assertTrue(LoanRoutes.of(server).calculations.containsKey(String.valueOf(application.get("transactionId"))));
        assertEquals("Din ansøgning om billån er modtaget", latestDialogText());
    }

    @Test
    public void aDepositBelowTheBanksMinimumIsRefusedAndTheCalculatorStaysUsable() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        CarloanCalculationActivity calculator = open(CarloanCalculationActivity.class,
                ActivityIntents.createIntent(SlotGroupH.carloanCalculation, home));
        ((EditText) calculator.findViewById(R.id.carPriceInput)).setText("200000");
        ((EditText) calculator.findViewById(R.id.depositInput)).setText("10000");
        calculator.findViewById(R.id.actionButton).performClick();
        HomeSession.settle();

        assertNull(shadowOf(calculator).getNextStartedActivity());
        assertEquals("Udbetalingen skal være mindst 20 %", latestDialogText());
        assertTrue(calculator.findViewById(R.id.actionButton).isEnabled());
        assertTrue(calculator.findViewById(R.id.carPriceInput).isEnabled());

        // A price above the product's maximum, and no price at all, are refused with the bank's limits.
        String limits = "Bilens pris skal være mellem 50.000,00 og 800.000,00 kr.";
        ((EditText) calculator.findViewById(R.id.carPriceInput)).setText("900000");
        ((EditText) calculator.findViewById(R.id.depositInput)).setText("200000");
        calculator.findViewById(R.id.actionButton).performClick();
        HomeSession.settle();
        assertEquals(limits, latestDialogText());
        ((EditText) calculator.findViewById(R.id.carPriceInput)).setText("");
        calculator.findViewById(R.id.actionButton).performClick();
        HomeSession.settle();
        assertEquals(limits, latestDialogText());
        assertNull(shadowOf(calculator).getNextStartedActivity());
    }

    @Test
    public void aFastLoanIsCalculatedPaidToThePickedAccountAndAppliedForWithTheConfirmation() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        FastloanCalculationActivity calculator = open(FastloanCalculationActivity.class,
                ActivityIntents.createIntent(SlotGroupH.fastloanCalculation, home));
        ((EditText) calculator.findViewById(R.id.fastloanAmountInput)).setText("20000");
        calculator.findViewById(R.id.nextButton).performClick();

        FastloanCalculationResultActivity result = open(FastloanCalculationResultActivity.class,
                next(calculator, FastloanCalculationResultActivity.class));
        // 20.000 over the product's 5 years at the bank's 6 %.
        List<String> shown = HomeSession.texts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("20.000,00", "386,66")));
        result.findViewById(R.id.continue_button).performClick();

        FastloanCalculationPickAccountsActivity accounts = open(FastloanCalculationPickAccountsActivity.class,
                next(result, FastloanCalculationPickAccountsActivity.class));
        select(accounts, R.id.deposit_spinner, 1);
        select(accounts, R.id.debit_spinner, 0);
        accounts.findViewById(R.id.continue_button).performClick();

        FastloanCalculationSendActivity send = open(FastloanCalculationSendActivity.class,
                next(accounts, FastloanCalculationSendActivity.class));
        // The bank asks for a confirmation: without it nothing is sent.
        send.findViewById(R.id.continue_button).performClick();
        HomeSession.settle();
        assertTrue(applications().isEmpty());

        ((CheckBox) send.findViewById(R.id.confirm_view)).setChecked(true);
        send.findViewById(R.id.continue_button).performClick();
        HomeSession.settle();

        assertEquals(1, applications().size());
        Map<String, Object> application = applications().get(0);
        assertEquals("fastloan", application.get("kind"));
        assertEquals("1234-0001112224", application.get("depositAccount"));
        assertEquals("1234-0001112223", application.get("debitAccount"));
        assertEquals("Dit hurtiglån er udbetalt", latestDialogText());
        // Paid out to the savings account: 40.000 + 20.000.
        assertEquals("60.000,00", server.bank.account("1234-0001112224").get("balanceTxt"));
    }
}
