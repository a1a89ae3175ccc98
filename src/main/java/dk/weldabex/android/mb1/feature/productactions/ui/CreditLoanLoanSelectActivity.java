/*
 * Lets the user pick a loan account for a credit-loan request and then opens the calculation
 * screen. onCreate first checks feature availability and the inherited loanRequest, then fills the
 * spinner in a fixed order: one fixed leading entry, then the accounts from the guide list
 * response, then an optional new-loan entry. The spinner listener keeps selectedLoan current.
 * onNextClicked validates that choice, stores it on loanRequest and starts the calculation
 * activity with request code 2. onActivityResult closes this screen with RESULT_OK when the
 * calculation flow succeeds, and only stops progress when it is cancelled.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.productadapter.LoanAccountSpinnerAdapter;

import app.core.ViewSpacing;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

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
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccount;

import dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

public class CreditLoanLoanSelectActivity extends ProductActionActivity implements View.OnClickListener {


    /**
     * Hidden in onCreate and shown only once the guide data is confirmed present, so the selector
     * never appears with an empty list.
     */
    private LinearLayout guideContainer = null;
    private Spinner loanSpinner = null;


    /**
     * Kept as a field because the selection listener maps a spinner position back to a LoanAccount
     * through it.
     */
    private LoanAccountSpinnerAdapter adapter;
    private final boolean isReady = false;
    /**
     * Stays null until the spinner listener reports a selection; onNextClicked treats null the
     * same as a nameless account.
     */
    private LoanAccount selectedLoan = null;

    // NAVIGATION

    @Override
    protected boolean openProductInfo() {
        // Returns false because this screen has no product information view; the fast-loan screen
        // opens one and returns true.
        return false;
    }

    @Override
    protected void onNextClicked() {
        // A missing selection, a null name and an empty name all count as "nothing chosen", so an
        // entry built without a name can't be submitted.
        if (selectedLoan == null || selectedLoan.getName() == null || selectedLoan.getName().length() == 0) {
            DialogBuilder.newMessageDialog(
                    this,
                    getString(StringIds.creditLoanNoLoanSelected),
                    false
            ).show(getSupportFragmentManager(), null);

            // Ends the progress state so the user can correct the choice and press next again.
            stopProgress();
        } else {
            // store selected loan account on request
            loanRequest.setSelectedAccount(selectedLoan);

            // open calc
            openCalculation();
        }
    }

    @Override
    protected void disableInputs() {
        if (loanSpinner != null) {
            loanSpinner.setEnabled(false);
        }
    }

    @Override
    protected void enableInputs() {
        if (loanSpinner != null) {
            loanSpinner.setEnabled(true);
        }
    }

    // dataflow

    private void openCalculation() {
        // The whole loanRequest, now including the selected account, travels to the calculation
        // screen under the resolved extra key.
        Intent I = new Intent(this, CreditLoanLoanCalculationActivity.class);
        I.putExtra(StringLookup.resolveString(25383), loanRequest);
        I.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Request code 2 must match the case handled in onActivityResult, or the result of the
        // calculation flow is ignored.
        startActivityForResult(I, 2);
        // Progress is stopped as soon as the next screen is launched, so it does not stay active
        // while the calculation screen is shown.
        stopProgress();
    }

    // RESULTS

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        // Only request code 2 is handled; other codes and result values fall through with no
        // effect.
        switch (req) {
            case 2: {
                switch (res) {
                    case Activity.RESULT_OK: {
                        // Hands an empty OK result back to this screen's own caller before
                        // finishing, so a success anywhere down the flow closes the whole chain.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } break;
                    case Activity.RESULT_CANCELED: {
                        // On cancel the user is back on the selector and this screen stays open,
                        // so only the progress state is reset.
                        stopProgress();
                    } break;
                }
            } break;
        }
    }


    // SETUP

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either an unavailable feature (id 30) or a missing loanRequest shows the generic
        // unavailable layout, and setup stops before any view lookup.
        if (!MobilbankUtils.isFeatureAvailable(this, 30) || loanRequest == null) {
            setContentView(LayoutIds.productActionUnavailable);
            setTitle(getString(StringIds.creditLoanTitle));
            return;
        }

        setContentView(LayoutIds.creditLoanLoanSelect);

        // The title suffix from getTitleSuffix(20) is appended to the base credit-loan title and
        // reused for the toolbar below.
        String actionTitle = getString(StringIds.creditLoanTitle) + getTitleSuffix(20);

        setTitle(actionTitle);

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        setupToolbar(toolbar);
        toolbar.setTitle(actionTitle);

        nextButton = (Button) findViewById(ViewIds.nextButton);
        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }
        guideContainer = (LinearLayout) findViewById(ViewIds.creditLoanSelectLayout);
        if (guideContainer != null) {
            guideContainer.setVisibility(View.GONE);
        }
        loanSpinner = (Spinner) findViewById(ViewIds.creditLoanSpinner);

        ScrollView sListScrollView = (ScrollView) findViewById(ViewIds.creditLoanScrollView);
        View container = findViewById(ViewIds.rootLayout);
        View listContainer = findViewById(ViewIds.footerLayout);
        // Adjusts paddings of the root, footer and scroll view around the toolbar; it runs before
        // the guide-data check, so it only affects this layout.
        ViewSpacing.INSTANCE.applyPaddings(container, toolbar, listContainer, sListScrollView, List.of(toolbar));


        // Without approval data or a guide list the content is replaced by the unavailable layout,
        // which drops the views just set up.
        if (loanRequest.getApprovedForCreditLoanGuide() == null || loanRequest.getGuideListResponse() == null)  {
            setContentView(LayoutIds.productActionUnavailable);
            return;
        }

        if (guideContainer != null) {
            guideContainer.setVisibility(View.VISIBLE);
            List<LoanAccount> loans = new ArrayList<>();

            // The first spinner entry is always built from resolved strings and placed at position
            // 0, ahead of any real account.
            String eTxt = StringLookup.resolveString(25384);
            String iTxt = StringLookup.resolveString(25385);
                String eNo = StringLookup.resolveString(25386);
                    String eName = StringLookup.resolveString(25387);
                LoanAccount saveAccount = new LoanAccount(
                        eNo,
                        eName,
                        null,
                        eTxt,
                        iTxt
                );
                loans.add(saveAccount);

            // append any loan accounts found
            if (loanRequest.getGuideListResponse().getAccountsLoan() != null && loanRequest.getGuideListResponse().getAccountsLoan().size() > 0) {
                // Accounts from the response are appended after the fixed entry and keep their
                // order from the response.
                loans.addAll(
                        loanRequest.getGuideListResponse().getAccountsLoan()
                );
            }

            // append new loan option if available
            if (loanRequest.getGuideListResponse().isNewLoanAvailable()) {

                String neTxt = getString(StringIds.creditLoanNewLoan);
                String niTxt = StringLookup.resolveString(25388);

                String neNo = StringLookup.resolveString(25389);
                String neName = StringLookup.resolveString(25390);

                // The new-loan option is only added when the response allows it, so when present
                // it is always the last spinner entry.
                LoanAccount newAccount = new LoanAccount(
                        neTxt,
                        neName,
                        null,
                        niTxt,
                        neNo
                );

                loans.add(newAccount);
            }

            // bind loan accounts to the spinner
            adapter = new LoanAccountSpinnerAdapter(
                    this,
                    loans
            );
            // loanSpinner is used here without a null check, so the layout must provide the
            // spinner whenever guideContainer exists.
            loanSpinner.setAdapter(adapter);
            loanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions line up with the list built above, so position 0 always yields the
                    // fixed leading entry.
                    selectedLoan = adapter.getItem(position);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

}
