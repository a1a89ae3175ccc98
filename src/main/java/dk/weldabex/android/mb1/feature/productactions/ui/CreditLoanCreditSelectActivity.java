/*
 * Lets the user pick the account for a credit loan from a spinner filled from the guide's list
 * response, then starts the loan calculation for it. onCreate builds the list only when the
 * feature check passes and the guide holds both an approved guide and a list response. The spinner
 * listener keeps selectedAccount in step with the current choice. onNextClicked checks that
 * choice, stores it in the guide and hands a request carrying its account id to calculateLoan. A
 * result for request code 2 either resets the step or passes RESULT_OK back and finishes.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateCreditLoanCreditRequest;
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccount;

import java.util.ArrayList;
import java.util.List;

public class CreditLoanCreditSelectActivity extends ProductActionActivity implements View.OnClickListener {

    private final boolean flag = false;
    /**
     * Spinner adapter; onItemSelected reads the chosen entry from it by position.
     */
    private LoanAccountSpinnerAdapter accountAdapter;
    /**
     * Latest spinner choice; it is null until the spinner reports one.
     */
    private LoanAccount selectedAccount = null;
    /**
     * Container of the spinner, hidden until the guide's data is known to be present.
     */
    private LinearLayout accountsLayout = null;
    private Spinner accountSpinner = null;

    @Override
    protected void disableInputs() {
        // Only the spinner is locked. It is null when the feature check failed or there was no
        // guide.
        if (this.accountSpinner != null) {
            this.accountSpinner.setEnabled(false);
        }
    }

    @Override
    protected void enableInputs() {
        if (this.accountSpinner != null) {
            this.accountSpinner.setEnabled(true);
        }
    }

    @Override
    protected void onNextClicked() {
        CalculateCreditLoanCreditRequest calculateCreditLoanCreditRequest = new CalculateCreditLoanCreditRequest(null);

        // Rejects a missing choice and any account whose name is null or empty. In that case the
        // message dialog is shown and the step is reset, and no request is sent.
        if (selectedAccount == null || selectedAccount.getName() == null || selectedAccount.getName().length() == 0) {

            DialogBuilder.forMessage(CreditLoanCreditSelectActivity.this, getString(StringIds.creditLoanSelectAccountError), false).show(CreditLoanCreditSelectActivity.this.getSupportFragmentManager(), null);
            resetStep();

        } else {//some account selected

            // The choice is stored in the guide, and only its account id goes into the calculation
            // request.
            guide.setSelectedAccount(selectedAccount);
            calculateCreditLoanCreditRequest.setAccountId(selectedAccount.getAccountId());
            calculateLoan(calculateCreditLoanCreditRequest);
        }
    }

    @Override
    protected boolean onInformationRequested() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!MobilbankUtils.isFeatureEnabled(this, 30)) {

            setContentView(LayoutIds.contentUnavailable);
            // This overload of setTitle takes the string resource id directly.
            this.setTitle(StringIds.creditLoanCreditSelectTitle);

        } else if (this.guide != null) {

            setContentView(LayoutIds.activityCreditLoanCreditSelect);

            // The base class's step suffix is appended to the title, and the same text is set on
            // the toolbar.
            String title = getString(StringIds.creditLoanCreditSelectTitle) + this.getStepSuffix(10);
            setTitle(title);

            Toolbar toolbar = (Toolbar) findViewById(SlotGroupH.toolbar);
            setSupportActionBar(toolbar);
            tintToolbar(toolbar);
            toolbar.setTitle(title);

            Button buttonHimOk7 = findViewById(SlotGroupH.nextButton);
            nextButton = buttonHimOk7;

            ScrollView dataBlock = findViewById(SlotGroupH.creditSelectScrollView);

            if (nextButton != null) {
                nextButton.setOnClickListener(this);
            }

            //apply paddings
            ViewSpacing.INSTANCE.applyPaddings(
                    findViewById(SlotGroupH.rootLayout),
                    toolbar,
                    findViewById(SlotGroupH.bottomLayout),
                    dataBlock,
                    java.util.List.of(toolbar));

            accountsLayout = findViewById(SlotGroupH.accountsLayout);

            if (accountsLayout != null) {
                this.accountsLayout.setVisibility(View.GONE);
            }
            accountSpinner = findViewById(SlotGroupH.accountSpinner);

            // Both the approved guide and the list response must be present; otherwise the
            // unavailable layout replaces the screen.
            if (this.guide.getApprovedForCreditLoanGuide() != null && this.guide.getGuideListResponse() != null) {

                if (this.accountsLayout != null) {

                    this.accountsLayout.setVisibility(View.VISIBLE);

                    List<LoanAccount> accounts = new ArrayList<>();

                    // A default-constructed LoanAccount is placed first, so real accounts start at
                    // position 1.
                    accounts.add(new LoanAccount());

                    // Credit accounts are appended only when that list is non-null and non-empty.
                    if (this.guide.getGuideListResponse().getAccountsCredit() != null &&
                            this.guide.getGuideListResponse().getAccountsCredit().size() > 0) {


                        accounts.addAll(this.guide.getGuideListResponse().getAccountsCredit());
                    }

                    // When new credit is offered, one extra entry is added at the end. Its label
                    // comes from resources, and its id, currency and number come from
                    // StringLookup. Example: two credit accounts plus new credit give four
                    // entries: the blank entry, the two accounts, then the new-credit entry.
                    if (this.guide.getGuideListResponse().isNewCreditAvailable()) {

                        String newCreditLabel = getString(StringIds.creditLoanNewCredit);
                        String newCreditId = StringLookup.resolveString(9481);
                        String currency = StringLookup.resolveString(9482);
                        String accountNumber = StringLookup.resolveString(9483);

                        LoanAccount loanAccountNewCredit = new LoanAccount(newCreditLabel,
                                accountNumber, null, newCreditId, currency);

                        accounts.add(loanAccountNewCredit);
                    }

                    this.accountAdapter = new LoanAccountSpinnerAdapter(CreditLoanCreditSelectActivity.this, accounts);

                    this.accountSpinner.setAdapter(this.accountAdapter);
                    // A Spinner also reports its initial position, so selectedAccount becomes the
                    // leading blank entry as soon as the list is shown.
                    this.accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
                            LoanAccount selectedAccount = accountAdapter.getItem(position);

                            CreditLoanCreditSelectActivity.this.selectedAccount = selectedAccount;
                        }

                        @Override
                        public void onNothingSelected(AdapterView adapterView) {

                        }
                    });
                }

            } else {

                setContentView(LayoutIds.contentUnavailable);
            }

        } else {
            setContentView(LayoutIds.contentUnavailable);
            this.setTitle(StringIds.creditLoanCreditSelectTitle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 2 is handled. Cancel resets the step; OK forwards RESULT_OK with an
        // empty intent and finishes. Other result codes do nothing.
        if (requestCode == 2) {

            switch (resultCode) {
                case Activity.RESULT_CANCELED: {

                    resetStep();
                    break;
                }

                case Activity.RESULT_OK: {

                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                    break;
                }
            }
        }
    }
}
