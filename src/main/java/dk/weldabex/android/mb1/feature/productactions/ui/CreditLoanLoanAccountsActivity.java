/*
 * Collects a debit account and a deposit account for a credit loan and forwards them to the common
 * data step. onCreate fills one spinner from the loan details' debet accounts and another from its
 * deposit accounts, and each spinner's listener keeps debitAccount or depositAccount up to date.
 * onNextClicked checks both choices by account id and builds an apply request with the
 * calculation's transaction id and both ids. It stores the request in the guide and starts
 * CreditLoanCommonDataActivity with request code 2. onActivityResult resets the step on cancel and
 * finishes with RESULT_OK on success.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.productadapter.LoanAccountSpinnerAdapter;
import app.core.ViewSpacing;
import dialog.DialogBuilder;
import app.res.LayoutIds;
import app.res.SlotGroupH;
import app.res.StringIds;
import belnora.StringLookup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanLoanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccount;

import java.util.ArrayList;
import java.util.List;

public class CreditLoanLoanAccountsActivity extends ProductActionActivity implements View.OnClickListener {

    /**
     * Current spinner choices. Each stays null when its spinner never received a list, and
     * onNextClicked then reports that account as missing.
     */
    private LoanAccount debitAccount = null;
    private LoanAccount depositAccount = null;

    private Spinner depositSpinner;
    private Spinner debitSpinner;

    /**
     * Adapters kept so the listeners can map a selected position back to its account.
     */
    private LoanAccountSpinnerAdapter depositAdapter;
    private LoanAccountSpinnerAdapter debitAdapter;


    /**
     * Both spinners are disabled and made non-clickable. Each is null-checked because neither
     * exists when the feature check failed or there was no guide.
     */
    @Override
    protected void disableInputs() {
        if (this.depositSpinner != null) {
            this.depositSpinner.setEnabled(false);
            this.depositSpinner.setClickable(false);
        }

        if (this.debitSpinner != null) {
            this.debitSpinner.setEnabled(false);
            this.debitSpinner.setClickable(false);
        }
    }


    @Override
    protected void enableInputs() {
        if (this.depositSpinner != null) {
            this.depositSpinner.setEnabled(true);
            this.depositSpinner.setClickable(true);
        }

        if (this.debitSpinner != null) {
            this.debitSpinner.setEnabled(true);
            this.debitSpinner.setClickable(true);
        }
    }

    /**
     * Debit is checked before deposit, so when both are missing only the debit error is shown. The
     * step is reset before each dialog appears.
     */
    @Override
    protected void onNextClicked() {
        //check if something selected and allow forward

        if (debitAccount == null || debitAccount.getAccountId() == null || debitAccount.getAccountId().length() == 0) {

            resetStep();

            DialogBuilder.forMessage(this, getString(StringIds.creditLoanSelectDebitAccountError), false).show(this.getSupportFragmentManager(), null);
        } else if (depositAccount == null || depositAccount.getAccountId() == null || depositAccount.getAccountId().length() == 0) {


            resetStep();

            DialogBuilder.forMessage(this, getString(StringIds.creditLoanSelectDepositAccountError), false).show(this.getSupportFragmentManager(), null);
        } else {
            //both accounts selection passes

            ApplyForCreditLoanLoanRequest applyForCreditLoanLoanRequest = new ApplyForCreditLoanLoanRequest();
            // Expects the guide to hold a calculation response; a null value would throw here.
            applyForCreditLoanLoanRequest.setTransactionId(this.guide.getCalculateLoanResponse().getTransactionId());

            applyForCreditLoanLoanRequest.setDebitAccount(debitAccount.getAccountId());
            applyForCreditLoanLoanRequest.setDepositAccount(depositAccount.getAccountId());

            // The request is stored in the guide, and the whole guide is passed as an extra so the
            // common data screen receives it.
            this.guide.setApplyForCreditLoanLoanRequest(applyForCreditLoanLoanRequest);

            Intent i = new Intent(CreditLoanLoanAccountsActivity.this, CreditLoanCommonDataActivity.class);
            i.putExtra(StringLookup.resolveString(10400), this.guide);
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // Request code 2 is the value onActivityResult matches.
            CreditLoanLoanAccountsActivity.this.startActivityForResult(i, 2);
        }
    }


    @Override
    protected boolean onInformationRequested() {
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 2 is handled. Cancel resets the step; OK forwards RESULT_OK with an
        // empty intent and finishes. Other result codes do nothing.
        if (requestCode == 2) {//Common data

            switch (resultCode) {
                case Activity.RESULT_CANCELED:

                    resetStep();
                    break;

                case Activity.RESULT_OK:

                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the feature off, only the unavailable layout and the plain title are set, and both
        // spinners stay null.
        if (!MobilbankUtils.isFeatureEnabled(this, 30)) {

            setContentView(LayoutIds.contentUnavailable);
            this.setTitle(getString(StringIds.creditLoanLoanAccountsTitle));

        } else if (this.guide != null) {

            setContentView(LayoutIds.activityCreditLoanLoanAccounts);
            // The base class's step suffix is appended to the title, and the same text is set on
            // the toolbar.
            String title = getString(StringIds.creditLoanLoanAccountsTitle) + this.getStepSuffix(23);
            setTitle(title);

            Toolbar toolbar = (Toolbar) findViewById(SlotGroupH.toolbar);
            setSupportActionBar(toolbar);
            tintToolbar(toolbar);
            toolbar.setTitle(title);

            depositSpinner = findViewById(SlotGroupH.depositAccountSpinner);

            debitSpinner = findViewById(SlotGroupH.debitAccountSpinner);

            ScrollView dataBlock = findViewById(SlotGroupH.loanAccountsScrollView);

            //apply paddings
            ViewSpacing.INSTANCE.applyPaddings(
                    findViewById(SlotGroupH.rootLayout),
                    toolbar,
                    findViewById(SlotGroupH.bottomLayout),
                    dataBlock,
                    List.of(toolbar));


            // The debit list is built only when the loan details carry at least one debet account.
            // Otherwise the spinner gets no adapter and debitAccount stays null.
            if (this.guide.getLoanDetailsResponse() != null &&
                    this.guide.getLoanDetailsResponse().getDebetAccounts() != null &&
                    this.guide.getLoanDetailsResponse().getDebetAccounts().size() > 0) {

                List<LoanAccount> debitAccounts = new ArrayList<>();
                // A default-constructed LoanAccount leads the list, so the first real debit
                // account sits at position 1. Example: three debet accounts give four entries.
                debitAccounts.add(new LoanAccount());
                debitAccounts.addAll(guide.getLoanDetailsResponse().getDebetAccounts());

                debitAdapter = new LoanAccountSpinnerAdapter(this, debitAccounts);
                debitSpinner.setAdapter(debitAdapter);

                // Each selection replaces debitAccount with the entry at that position, including
                // the initial position the spinner reports.
                debitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView adapterView, View view, int i, long l) {

                        if (debitAdapter != null && debitAdapter.getCount() >= i) {

                            LoanAccount account = debitAdapter.getItem(i);
                            debitAccount = account;

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView adapterView) {

                    }
                });
            }

            if (this.guide.getLoanDetailsResponse() != null &&
                    this.guide.getLoanDetailsResponse().getDepositAccounts() != null &&
                    this.guide.getLoanDetailsResponse().getDepositAccounts().size() > 0) {

                // Unlike the debit list, the deposit list starts with a new-account entry built
                // from StringLookup values rather than a blank one. depositAccount therefore takes
                // that entry when the spinner reports its initial position. Example: two deposit
                // accounts give three entries, with the new-account entry at position 0.
                List<LoanAccount> depositAccounts = new ArrayList<>();

                String accountId = StringLookup.resolveString(10401);
                String currency = StringLookup.resolveString(10402);
                String newAccLabel = StringLookup.resolveString(10403);
                String accNumber = StringLookup.resolveString(10404);


                LoanAccount newDepositAccount = new LoanAccount(newAccLabel, accNumber, null, accountId, currency);


                depositAccounts.add(newDepositAccount);


                depositAccounts.addAll(guide.getLoanDetailsResponse().getDepositAccounts());

                depositAdapter = new LoanAccountSpinnerAdapter(this, depositAccounts);
                depositSpinner.setAdapter(depositAdapter);

                // Works the same way as the debit listener, but updates depositAccount.
                depositSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView adapterView, View view, int i, long l) {

                        if (depositAdapter != null && depositAdapter.getCount() >= i) {

                            LoanAccount account = depositAdapter.getItem(i);
                            depositAccount = account;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView adapterView) {

                    }
                });
            }
            Button buttonHimOk7 = findViewById(SlotGroupH.nextButton);
            // The button is kept in the inherited nextButton field, and this activity listens for
            // its clicks.
            nextButton = buttonHimOk7;
            if (nextButton != null) {
                nextButton.setOnClickListener(this);
            }

        } else {
            setContentView(LayoutIds.contentUnavailable);
            this.setTitle(getString(StringIds.creditLoanLoanAccountsTitle));
        }
    }


}
