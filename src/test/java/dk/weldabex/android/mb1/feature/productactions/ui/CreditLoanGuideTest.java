package dk.weldabex.android.mb1.feature.productactions.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import dk.weldabex.android.mb1.feature.productactions.model.GuideCreditLoan;
import server.BankServer;
import server.LoanRoutes;

/**
 * The credit and loan guide's first step: the amount the user has in mind goes to the bank, and
 * what the bank offers decides the next step (both a credit and a loan: the choice between them).
 */
@RunWith(RobolectricTestRunner.class)
public class CreditLoanGuideTest {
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

    private static CreditLoanCommonCalculationActivity openGuide() throws InterruptedException {
        LandingPageActivity home = HomeSession.openHome();
        Intent intent = ActivityIntents.createIntent(SlotGroupH.creditLoanCommonCalculation, home);
        CreditLoanCommonCalculationActivity guide =
                Robolectric.buildActivity(CreditLoanCommonCalculationActivity.class, intent).setup().get();
        HomeSession.settle();
        return guide;
    }

    @Test
    public void theGuideAsksTheBankAndOffersTheChoiceBetweenCreditAndLoan() throws Exception {
        CreditLoanCommonCalculationActivity guide = openGuide();
        ((EditText) guide.findViewById(R.id.loan_layout_amount)).setText("50000");
        assertTrue(HomeSession.texts(guide.getWindow().getDecorView()).containsAll(java.util.List.of("Del telefonnummer", "Ring op")));
        guide.findViewById(R.id.button_primary).performClick();

        Intent next = HomeSession.next(guide);
        assertNotNull("no step opened", next);
        assertEquals(CreditLoanCommonSelectActivity.class.getName(), next.getComponent().getClassName());
        GuideCreditLoan carried = ProductActionActivity.guideOf(next);
        assertEquals(10, carried.getGuideType());
        assertTrue(carried.getGuideListResponse().isLoanAvailable());
        assertEquals("creditguide-1", carried.getApprovedForCreditLoanGuide().getGuideId());
    }

    @Test
    public void anAmountBeyondWhatTheBankLendsGoesToTheAdviserAndOneOnlyALoanCoversToTheLoan() throws Exception {
        CreditLoanCommonCalculationActivity guide = openGuide();
        ((EditText) guide.findViewById(R.id.loan_layout_amount)).setText("500000");
        guide.findViewById(R.id.button_primary).performClick();
        assertEquals(CreditLoanAdvisoryInformationActivity.class.getName(), HomeSession.next(guide).getComponent().getClassName());

        // Above the largest credit, within the loan's limits: the customer's loans to add to.
        shadowOf(guide).receiveResult(shadowOf(guide).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        HomeSession.settle();
        ((EditText) guide.findViewById(R.id.loan_layout_amount)).setText("100000");
        guide.findViewById(R.id.button_primary).performClick();
        Intent next = HomeSession.next(guide);
        assertEquals(CreditLoanLoanSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ProductActionActivity.guideOf(next).getGuideType());
    }

    @Test
    public void anAmountThatIsNoNumberIsRefusedBeforeTheBankIsAskedAndTheStepStaysUsable() throws Exception {
        CreditLoanCommonCalculationActivity guide = openGuide();
        ((EditText) guide.findViewById(R.id.loan_layout_amount)).setText("12a");
        guide.findViewById(R.id.button_primary).performClick();
        HomeSession.settle();

        assertNull(shadowOf(guide).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.cardTextTitle);
        assertEquals(guide.getString(R.string.bank_info_amount_error), message.getText().toString());
        assertTrue(guide.findViewById(R.id.button_primary).isEnabled());
    }
    @Test
    public void aCreditIsChosenCalculatedOnAnAccountAndAppliedForThroughAllTheGuidesSteps() throws Exception {
        CreditLoanCommonCalculationActivity guide = openGuide();
        ((EditText) guide.findViewById(R.id.loan_layout_amount)).setText("50000");
        guide.findViewById(R.id.button_primary).performClick();

        CreditLoanCommonSelectActivity choice = step(guide, CreditLoanCommonSelectActivity.class);
        choice.findViewById(R.id.ti_radiobutton_credit).performClick();
        choice.findViewById(R.id.ti_nextButton).performClick();

        CreditLoanCreditSelectActivity account = step(choice, CreditLoanCreditSelectActivity.class);
        ((android.widget.Spinner) account.findViewById(R.id.accountSpinner)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        account.findViewById(R.id.nextButton).performClick();

        CreditLoanCreditCalculationResultActivity result = step(account, CreditLoanCreditCalculationResultActivity.class);
        // A credit of the 50.000 asked, at the bank's 6 %: 250 a month used in full.
        java.util.List<String> shown = HomeSession.texts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("50.000,00", "250,00")));
        result.findViewById(R.id.nextButton).performClick();

        CreditLoanCommonDataActivity data = step(result, CreditLoanCommonDataActivity.class);
        // The customer's household as the bank knows it, with the row to add a car.
        shown = HomeSession.texts(data.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("Anna Jensen", "AB12345")));
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("Antal voksne", "Antal børn", "A-kasse")));
        assertEquals(android.view.View.VISIBLE, data.findViewById(R.id.addCarLayout).getVisibility());
        assertEquals(java.util.List.of("Tilføj bil"), HomeSession.texts(data.findViewById(R.id.addCarLayout)));
        // The bank knows the customer as a member of an unemployment fund: "Yes" is chosen.
        assertEquals(0, ((android.widget.Spinner) data.findViewById(R.id.akasseSpinner)).getSelectedItemPosition());
        data.findViewById(R.id.continueButton).performClick();

        CreditLoanCommonSendActivity send = step(data, CreditLoanCommonSendActivity.class);
        send.findViewById(R.id.creditLoanSendButton).performClick();
        HomeSession.settle();

        java.util.List<java.util.Map<String, Object>> applications = LoanRoutes.of(server).applications;
        assertEquals(1, applications.size());
        assertEquals("credit", applications.get(0).get("kind"));
        assertEquals("Y", applications.get(0).get("aKasse"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Din kreditansøgning er modtaget",
                ((TextView) dialog.findViewById(R.id.cardTextTitle)).getText().toString());
    }

    @Test
    public void aLoanIsChosenCalculatedPaidToTheAccountsAndAppliedForThroughAllTheGuidesSteps() throws Exception {
        CreditLoanCommonCalculationActivity guide = openGuide();
        ((EditText) guide.findViewById(R.id.loan_layout_amount)).setText("50000");
        guide.findViewById(R.id.button_primary).performClick();

        CreditLoanCommonSelectActivity choice = step(guide, CreditLoanCommonSelectActivity.class);
        choice.findViewById(R.id.ti_radiobutton_loan).performClick();
        choice.findViewById(R.id.ti_nextButton).performClick();

        CreditLoanLoanSelectActivity loan = step(choice, CreditLoanLoanSelectActivity.class);
        select(loan, R.id.creditLoanSpinner, 1);
        loan.findViewById(R.id.nextButton).performClick();

        CreditLoanLoanCalculationActivity calculation = step(loan, CreditLoanLoanCalculationActivity.class);
        // The 50.000 asked over the bank's middle term, 60 months, at 6 %.
        assertTrue(HomeSession.texts(calculation.getWindow().getDecorView()).contains("966,64"));
        // The bank's payment range: the 50.000 over the longest term, 120 months, and over the shortest, 12 months.
        java.util.List<String> range = HomeSession.texts(calculation.getWindow().getDecorView());
        assertTrue(range.toString(), range.stream().anyMatch(text -> text.startsWith("555,10")));
        assertTrue(range.toString(), range.stream().anyMatch(text -> text.startsWith("4.303,32")));
        // The customer drags the term to its longest, 120 months: the bank calculates over that term.
        android.widget.SeekBar term = calculation.findViewById(R.id.termSeekBar);
        term.setProgress(100);
        shadowOf(term).getOnSeekBarChangeListener().onStopTrackingTouch(term);
        HomeSession.settle();
        assertTrue(HomeSession.texts(calculation.getWindow().getDecorView()).toString(),
                HomeSession.texts(calculation.getWindow().getDecorView()).contains("555,10"));
        calculation.findViewById(R.id.nextButton).performClick();

        CreditLoanLoanCalculationResultActivity result = step(calculation, CreditLoanLoanCalculationResultActivity.class);
        java.util.List<String> shown = HomeSession.texts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("50.000,00", "120 mdr.", "555,10")));
        result.findViewById(R.id.nextButton).performClick();

        CreditLoanLoanAccountsActivity accounts = step(result, CreditLoanLoanAccountsActivity.class);
        select(accounts, R.id.depositAccountSpinner, 1);
        select(accounts, R.id.debitAccountSpinner, 2);
        accounts.findViewById(R.id.nextButton).performClick();

        CreditLoanCommonDataActivity data = step(accounts, CreditLoanCommonDataActivity.class);
        // The customer answers "No" to membership of an unemployment fund.
        select(data, R.id.akasseSpinner, 1);
        data.findViewById(R.id.continueButton).performClick();

        CreditLoanCommonSendActivity send = step(data, CreditLoanCommonSendActivity.class);
        send.findViewById(R.id.creditLoanSendButton).performClick();
        HomeSession.settle();

        java.util.List<java.util.Map<String, Object>> applications = LoanRoutes.of(server).applications;
        assertEquals(1, applications.size());
        assertEquals("loan", applications.get(0).get("kind"));
        assertEquals("N", applications.get(0).get("aKasse"));
        assertEquals("Din låneansøgning er modtaget",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cardTextTitle)).getText().toString());
    }

    @Test
    public void aCreditWhoseDetailsTheBankCannotGiveNowLeavesNextUsable() throws Exception {
        server.on("GET", "/mobilbank/products/credit/details", r -> BankServer.failure("creditdetails", "Try again later"));
        CreditLoanCommonCalculationActivity guide = openGuide();
        ((EditText) guide.findViewById(R.id.loan_layout_amount)).setText("50000");
        guide.findViewById(R.id.button_primary).performClick();
        CreditLoanCommonSelectActivity choice = step(guide, CreditLoanCommonSelectActivity.class);
        choice.findViewById(R.id.ti_radiobutton_credit).performClick();
        choice.findViewById(R.id.ti_nextButton).performClick();
        CreditLoanCreditSelectActivity account = step(choice, CreditLoanCreditSelectActivity.class);
        select(account, R.id.accountSpinner, 1);
        account.findViewById(R.id.nextButton).performClick();

        CreditLoanCreditCalculationResultActivity result = step(account, CreditLoanCreditCalculationResultActivity.class);
        result.findViewById(R.id.nextButton).performClick();
        HomeSession.settle();
        assertTrue(result.findViewById(R.id.nextButton).isEnabled());
    }

    private static void select(android.app.Activity activity, int spinner, int position) {
        ((android.widget.Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <T extends android.app.Activity> T step(android.app.Activity from, Class<T> type) throws InterruptedException {
        Intent next = HomeSession.next(from);
        assertNotNull("no step opened", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        HomeSession.settle();
        return activity;
    }
}
