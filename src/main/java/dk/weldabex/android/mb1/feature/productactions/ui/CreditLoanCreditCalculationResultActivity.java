/*
 * Shows the loan calculation held in the inherited guide as a flat list and, on next, fetches
 * credit details before moving on to the common data step. onCreate builds the full screen only
 * when the feature check passes and the guide carries a calculation response; otherwise it shows
 * the unavailable layout. A next click calls loadCreditDetails, whose result arrives on the main
 * thread in onCreditDetailsLoaded or onCreditDetailsError. The loaded details, and a new apply
 * request carrying the calculation's transaction id, are stored in the guide, which is passed to
 * CreditLoanCommonDataActivity under request code 2. onActivityResult then either resets the step
 * or finishes with RESULT_OK.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.productadapter.LoanCalculationAdapter;
import app.core.ViewSpacing;
import dialog.DialogBuilder;
import loan.CreditLoanRepositoryProvider;
import loan.LoanService;
import app.rx.disposables.DisposableContainer;
import app.res.LayoutIds;
import app.res.SlotGroupH;
import app.res.StringIds;
import app.rx.MainThreadSchedulers;
import belnora.StringLookup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanCreditRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.CreditDetailsResponse;
import dk.weldabex.android.mb1.feature.productactions.model.LoanCalculationDetail;
import dk.weldabex.android.mb1.feature.productactions.model.LoanCalculationDetailGroup;

import java.util.ArrayList;
import java.util.List;

public class CreditLoanCreditCalculationResultActivity extends ProductActionActivity implements View.OnClickListener {
    /**
     * Holds the credit-details subscription. It is created in onCreate only on the full-screen
     * path and disposed in onDestroy.
     */
    private DisposableContainer disposables;
    /**
     * Credit loan service from CreditLoanRepositoryProvider. It is set in onCreate on the same
     * path as disposables.
     */
    private LoanService loanService;

    @Override
    protected void disableInputs() {

    }

    @Override
    protected void enableInputs() {

    }

    @Override
    protected void onNextClicked() {
        // Next does not navigate directly; the next step starts only once the credit details have
        // loaded.
        loadCreditDetails();
    }

    @Override
    protected boolean onInformationRequested() {
        // open the common information screen
        Intent i = new Intent(CreditLoanCreditCalculationResultActivity.this, CreditLoanCommonInformationActivity.class);
        // The localized title travels as an extra, and the information screen is kept out of the
        // recents list.
        String toolbarTitle = getString(StringIds.creditLoanInformationTitle);
        i.putExtra(StringLookup.resolveString(1743), toolbarTitle);
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        CreditLoanCreditCalculationResultActivity.this.startActivity(i);

        return true;
    }

    @Override
    protected boolean hasInformationAction() {
        return true;
    }

    public void loadCreditDetails() {
        // Without a guide there is nowhere to store the response, so the activity closes instead.
        if (this.guide != null) {

            // The subscription is added to disposables so onDestroy can release it together with
            // the activity.
            this.disposables.add(//fetch credit details and handle the response on the main thread
                    this.loanService.getCreditDetails()
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(i -> {
                                onCreditDetailsLoaded((CreditDetailsResponse) i);
                            }, t -> {
                                onCreditDetailsError((Throwable) t);
                            })
            );

        } else {
            finish();
        }
    }

    /**
     * Shows the error dialog and resets the step so the user can try again.
     */
    private void onCreditDetailsError(Throwable e) {
        resetStep();
        DialogBuilder.forError(this, e, false).show(this.getSupportFragmentManager(), null);
    }


    /**
     * With a null response nothing is stored and no step is started.
     */
    private void onCreditDetailsLoaded(CreditDetailsResponse response) {
        if (response != null) {

            //set response to request and switch to common data entry step

            this.guide.setCreditDetailsResponse(response);

            ApplyForCreditLoanCreditRequest applyForCreditLoanCreditRequest = new ApplyForCreditLoanCreditRequest();
            // Expects guide.getCalculateLoanResponse() to be non-null here; a null value would
            // throw before any navigation.
            applyForCreditLoanCreditRequest.setTransactionId(guide.getCalculateLoanResponse().getTransactionId());

            this.guide.setApplyForCreditLoanCreditRequest(applyForCreditLoanCreditRequest);

            Intent i = new Intent(CreditLoanCreditCalculationResultActivity.this, CreditLoanCommonDataActivity.class);
            // The whole guide is sent as an extra, so the next screen receives the credit details
            // and the apply request set just above.
            i.putExtra(StringLookup.resolveString(17382), this.guide);
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // Request code 2 is the value onActivityResult matches.
            CreditLoanCreditCalculationResultActivity.this.startActivityForResult(i,2);



        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results for other request codes are ignored. RESULT_CANCELED resets the step so next can
        // be pressed again. RESULT_OK forwards OK with an empty intent and finishes, passing
        // completion back to this screen's caller. Any other result code falls through the switch
        // with no action.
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

        // With the feature off, only the unavailable layout and the plain title are set, so
        // disposables and loanService stay null.
        if (!MobilbankUtils.isFeatureEnabled(this, 30)) {
            setContentView(LayoutIds.contentUnavailable);
            this.setTitle(getString(StringIds.creditLoanCalculationResultTitle));
        } else if (this.guide != null) {
            setContentView(LayoutIds.activityCreditLoanCreditCalculationResult);
            // The base class's step suffix is appended to the title, and the same text is set on
            // the toolbar below.
            String title = getString(StringIds.creditLoanCalculationResultTitle) + this.getStepSuffix(12);
            setTitle(title);

            Toolbar toolbar = (Toolbar) findViewById(SlotGroupH.toolbar);
            this.setSupportActionBar(toolbar);
            tintToolbar(toolbar);
            toolbar.setTitle(title);

            disposables = new DisposableContainer();

            loanService = CreditLoanRepositoryProvider.Factory.create(this);

            // The button is kept in the inherited nextButton field, and this activity listens for
            // its clicks.
            Button buttonHimOk7 = findViewById(SlotGroupH.nextButton);
            nextButton = buttonHimOk7;
            if (nextButton != null) {
                buttonHimOk7.setOnClickListener(this);
            }

            ListView calculationInformation = findViewById(SlotGroupH.calculationList);
            RelativeLayout dataBlock = findViewById(SlotGroupH.calculationLayout);


            //apply paddings
            ViewSpacing.INSTANCE.applyPaddings(
                    findViewById(SlotGroupH.rootLayout),
                    toolbar,
                    findViewById(SlotGroupH.bottomLayout),
                    dataBlock,
                    List.of(toolbar));

            if (guide != null && guide.getCalculateLoanResponse() != null) {
                //fill details
                CalculateLoanResponse calculateLoanResponse = guide.getCalculateLoanResponse();

                // Flattens the groups into one list: each non-null group adds its name and then
                // its details, and the footer string is added last. Example: group A with details
                // d1 and d2, plus group B with null details, gives [A, d1, d2, B, footer]. Null
                // groups are skipped entirely.
                ArrayList<Object> calculationInformationItems = new ArrayList<>();
                if (calculateLoanResponse != null) {
                    List<LoanCalculationDetailGroup> details = calculateLoanResponse.getDetails();
                    for (int i = 0; i < details.size(); i++) {
                        if (details.get(i) != null) {
                            calculationInformationItems.add(details.get(i).getGroupName());
                            List<LoanCalculationDetail> calculationDetail = details.get(i).getDetailsInGroup();
                            if (calculationDetail != null) {
                                calculationInformationItems.addAll(calculationDetail);
                            }
                        }
                    }
                }

                calculationInformationItems.add(getString(StringIds.creditLoanCalculationFooter));

                LoanCalculationAdapter loanCalculationAdapter;

                // The adapter receives a mixed list of group-name strings, LoanCalculationDetail
                // items and the footer string.
                loanCalculationAdapter = new LoanCalculationAdapter(this, calculationInformationItems);
                calculationInformation.setAdapter(loanCalculationAdapter);
            }
            else{
                // Without a calculation response the layout is swapped for the unavailable view.
                // The title, disposables and service set above remain in place.
                setContentView(LayoutIds.contentUnavailable);
            }

        } else {
            setContentView(LayoutIds.contentUnavailable);
            this.setTitle(getString(StringIds.creditLoanCalculationResultTitle));
        }
    }

    @Override
    protected void onDestroy() {

        // only created when the screen content was set up
        if (this.disposables != null) {
            // Releases what loadCreditDetails added to the container.
            this.disposables.dispose();
        }

        super.onDestroy();
    }
}
