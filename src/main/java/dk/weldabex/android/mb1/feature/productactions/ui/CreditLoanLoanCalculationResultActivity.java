/*
 * Shows the loan calculation stored in the shared guideCreditLoan as one list and lets the user
 * continue to account selection. onCreate flattens the guide's CalculateLoanResponse into group
 * names, their details and a closing footer text for LoanCalculationAdapter. Next fetches loan
 * details from the loan service, stores them in the guide and starts the accounts screen with
 * request code 2. An OK result is passed back and this screen finishes, which lets the calculation
 * screen finish too. The info action opens an information screen with the calculation info text.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.core.ViewSpacing;
import app.rx.disposables.DisposableContainer;
import dialog.DialogBuilder;
import loan.CreditLoanRepositoryProvider;
import loan.LoanService;
import app.productadapter.LoanCalculationAdapter;
import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;
import app.rx.MainThreadSchedulers;
import belnora.StringLookup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.LoanCalculationDetail;
import dk.weldabex.android.mb1.feature.productactions.model.LoanCalculationDetailGroup;
import dk.weldabex.android.mb1.feature.productactions.model.LoanDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class CreditLoanLoanCalculationResultActivity extends ProductActionActivity implements View.OnClickListener {

    /**
     * Stays null when onCreate returns early, hence the check in onDestroy.
     */
    private DisposableContainer subscriptions;
    private LoanService loanService;

    /**
     * Both loading hooks are empty here; stopLoading is called on a details error and on a
     * cancelled accounts screen.
     */
    @Override
    protected void onLoadStart() {
    }

    /**
     * Only a non-null response with a guide leads on. The details are stored in the guide before
     * the guide is passed, under a looked-up key, to the accounts screen.
     */
    private void onDetailsLoaded(final LoanDetailsResponse response) {
        if (response != null) {
            if (guideCreditLoan != null) {
                guideCreditLoan.setLoanDetailsResponse(response);
                final Intent activityIntent = new Intent(this, CreditLoanLoanAccountsActivity.class);
                activityIntent.putExtra(StringLookup.resolveString(12885), guideCreditLoan);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivityForResult(activityIntent, 2);
            }
        }
    }

    /**
     * Stops the loading state, then shows the error in a dialog.
     */
    private void onDetailsError(final Throwable error) {
        stopLoading();
        DialogBuilder.createForError(this, error, false).show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onLoadEnd() {
    }

    @Override
    protected void onNextClicked() {
        loadLoanDetails();
    }

    @Override
    protected boolean onInfoClicked() {

        // Passes the calculation info text under a looked-up key; the method returns true after
        // starting the screen.
        final Intent activityIntent = new Intent(this, CreditLoanCommonInformationActivity.class);

        final String infoText = getString(StringIds.calculationInfo);
        activityIntent.putExtra(StringLookup.resolveString(1743), infoText);

        activityIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(activityIntent);

        return true;
    }

    @Override
    protected boolean isInfoEnabled() {
        return true;
    }

    /**
     * Answers arrive on the main thread, and the subscription is kept in subscriptions so
     * onDestroy can dispose it.
     */
    public void loadLoanDetails() {
        subscriptions.add(
                loanService.getLoanDetails()
                        .observeOn(MainThreadSchedulers.getMainScheduler())
                        .subscribe(
                                result -> onDetailsLoaded((LoanDetailsResponse) result),
                                error -> onDetailsError((Throwable) error)
                        )
        );

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // RESULT_OK from the accounts screen is forwarded with an empty intent and this screen
        // finishes; RESULT_CANCELED only stops loading.
        if (requestCode == 2) {
            switch (resultCode) {
                case RESULT_OK:
                    final Intent resultData = new Intent();
                    setResult(RESULT_OK, resultData);
                    finish();
                    break;

                case RESULT_CANCELED:
                    stopLoading();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An early return here leaves subscriptions and loanService null.
        if (!MobilbankUtils.isModuleEnabled(this, 30) || guideCreditLoan == null) {
            setContentView(LayoutIds.moduleUnavailable);
            setTitle(getString(StringIds.calculationResultTitle));
            return;
        }

        setContentView(LayoutIds.activityCreditLoanCalculationResult);

        final String titleText = getString(StringIds.calculationResultTitle) + titleSuffix(22);
        setTitle(titleText);

        final Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        initToolbar(toolbar);
        toolbar.setTitle(titleText);

        subscriptions = new DisposableContainer();

        loanService = CreditLoanRepositoryProvider.Factory.create(this);

        nextButton = findViewById(ViewIds.nextButton);
        final RelativeLayout buttonLayout = findViewById(ViewIds.resultButtonLayout);
        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }

        View topOffsetView = findViewById(ViewIds.topOffsetView);
        View bottomView = findViewById(ViewIds.bottomView);

        ViewSpacing.INSTANCE.applyPaddings(topOffsetView, toolbar, bottomView, buttonLayout, List.of(toolbar));

        final ListView resultListView = findViewById(ViewIds.resultListView);

        if (guideCreditLoan != null && guideCreditLoan.getCalculateLoanResponse() != null) {

            final CalculateLoanResponse response = guideCreditLoan.getCalculateLoanResponse();
            List<Object> resultObjects = new ArrayList<Object>();
            if (response != null) {
                final List<LoanCalculationDetailGroup> detailGroups = response.getDetails();
                // Each group contributes its name followed by its details. Example: group A with
                // d1 and d2 plus group B with d3 give A, d1, d2, B, d3. Null groups are skipped,
                // and a group without a details list contributes only its name.
                for (int i = 0; i < detailGroups.size(); i++) {
                    if (detailGroups.get(i) != null) {
                        final LoanCalculationDetailGroup loanCalculationDetailGroup = detailGroups.get(i);
                        resultObjects.add(loanCalculationDetailGroup.getGroupName());
                        final List<LoanCalculationDetail> details = detailGroups.get(i).getDetailsInGroup();
                        if (details != null) {
                            resultObjects.addAll(details);
                        }
                    }
                }
            }

            // The footer text always ends the list, even when there are no groups.
            resultObjects.add(getString(StringIds.calculationFooter));

            final LoanCalculationAdapter loanCalculationAdapter = new LoanCalculationAdapter(this, resultObjects);
            resultListView.setAdapter(loanCalculationAdapter);
        } else {
            // Without a stored calculation, the unavailable layout replaces the result layout.
            setContentView(LayoutIds.moduleUnavailable);
        }
    }

    @Override
    protected void onDestroy() {
        if (subscriptions != null) {
            subscriptions.dispose();
        }
        super.onDestroy();
    }
}
