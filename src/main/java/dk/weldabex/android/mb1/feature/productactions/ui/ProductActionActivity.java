package dk.weldabex.android.mb1.feature.productactions.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.notice.BaseActivity;
import app.rx.MainThreadSchedulers;
import app.rx.disposables.DisposableContainer;
import dialog.DialogBuilder;
import loan.LoanRepository;
import app.products.ProductActionsApi;
import app.di2.ServiceLocator;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateCreditLoanCreditRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.GuideCreditLoan;
import dk.weldabex.android.mb1.feature.productactions.model.GuideListResponse;

/**
 * Base of the credit and loan guide's steps. The guide (what the user chose so far and what the
 * bank answered) travels from step to step in the intent; each step reads it here under the name
 * it uses. A step's button (next, primary or continue) turns the step's inputs off, shows progress
 * and runs the step (under whichever hook name the step overrides); the step ends it with one of
 * the reset names, which hide progress and turn the inputs on again. A step with an information
 * action gets an info item in its option menu.
 */
public abstract class ProductActionActivity extends BaseActivity implements View.OnClickListener {
    /** The guide, under the names the steps read it by: one object, shared. */
    protected GuideCreditLoan guide;
    protected GuideCreditLoan guideData;
    protected GuideCreditLoan guideCreditLoan;
    protected GuideCreditLoan creditLoanGuide;
    protected GuideCreditLoan loanRequest;

    /** The step's button, under the name the step finds it by. */
    protected Button nextButton;
    protected Button primaryButton;
    protected Button continueButton;

    private final DisposableContainer stepDisposables = new DisposableContainer();

    /** The guide the intent carries, under whichever key; null when there is none. */
    static GuideCreditLoan guideOf(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return null;
        }
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof GuideCreditLoan) {
                return (GuideCreditLoan) extras.get(key);
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuideCreditLoan fromIntent = guideOf(getIntent());
        guide = fromIntent;
        guideData = fromIntent;
        guideCreditLoan = fromIntent;
        creditLoanGuide = fromIntent;
        loanRequest = fromIntent;
    }

    // The step's hooks; a step overrides the ones it has.

    protected void disableInputs() {
    }

    protected void enableInputs() {
    }

    protected void onLoadStart() {
    }

    protected void onLoadEnd() {
    }

    /** Runs the step; each name falls through to the next, so the one the step overrides runs. */
    protected void onNextClicked() {
        proceedToNextStep();
    }

    protected void proceedToNextStep() {
        onSend();
    }

    protected void onSend() {
        sendApplication();
    }

    protected void sendApplication() {
    }

    protected boolean onBackNavigation() {
        return false;
    }

    protected boolean hasInformationAction() {
        return false;
    }

    protected boolean isInfoEnabled() {
        return hasInformationAction();
    }

    protected boolean onInformationRequested() {
        return onInfoClicked();
    }

    protected boolean onInfoClicked() {
        return openProductInfo();
    }

    protected boolean openProductInfo() {
        return false;
    }

    protected boolean usesCustomTitle() {
        return false;
    }

    protected boolean isRefreshable() {
        return false;
    }

    protected boolean isReviewRequired() {
        return false;
    }

    protected boolean hasSecondaryButton() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view != null && (view == nextButton || view == primaryButton || view == continueButton)) {
            view.setEnabled(false);
            disableInputs();
            onLoadStart();
            showLoading();
            onNextClicked();
        }
    }

    /** Ends the step's work: progress hidden, the inputs and the step's button on again. */
    protected void resetStep() {
        hideLoading();
        onLoadEnd();
        enableInputs();
        for (Button button : new Button[] {nextButton, primaryButton, continueButton}) {
            if (button != null) {
                button.setEnabled(true);
            }
        }
    }

    protected void resetSendState() {
        resetStep();
    }

    protected void stopLoading() {
        resetStep();
    }

    protected void stopProgress() {
        resetStep();
    }

    protected void onSendCancelled() {
        resetStep();
    }

    /** The step's place in the guide, after its title. */
    protected String getStepSuffix(int step) {
        return getString(R.string.guideStepSuffix, step % 10 + 1);
    }

    protected String getTitleSuffix(int step) {
        return getStepSuffix(step);
    }

    protected String titleSuffix(int step) {
        return getStepSuffix(step);
    }

    /** Whether the bank's adviser's number is offered: only where the device can call. */
    protected boolean isContactInfoVisible() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /** Existing loans to pick among (else a new loan is calculated at once). */
    protected boolean hasLoanOptions(GuideListResponse response) {
        return response != null && response.getAccountsLoan() != null && !response.getAccountsLoan().isEmpty();
    }

    protected boolean needsLoanSelection(GuideListResponse response) {
        return hasLoanOptions(response);
    }

    /** Existing credits to pick among (else the credit is calculated at once). */
    protected boolean hasCreditOptions(GuideListResponse response) {
        return response != null && response.getAccountsCredit() != null && !response.getAccountsCredit().isEmpty();
    }

    /**
     * Has the bank calculate the credit for the account the request names, keeps the answer in
     * the guide and opens the credit's result step; a failure is shown and the step reset.
     */
    protected void calculateCredit(CalculateCreditLoanCreditRequest request) {
        ProductActionsApi api = (ProductActionsApi) ServiceLocator.instance.getScoped(ProductActionsApi.class);
        stepDisposables.add(LoanRepository.fromApi(this, api.calculateCredit(request.getAccountId()))
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> onCreditCalculated((CalculateLoanResponse) response), error -> {
                    resetStep();
                    DialogBuilder.createErrorDialog(this, (Throwable) error, false).show(getSupportFragmentManager(), null);
                }));
    }

    protected void calculateLoan(CalculateCreditLoanCreditRequest request) {
        calculateCredit(request);
    }

    private void onCreditCalculated(CalculateLoanResponse response) {
        if (guide != null) {
            guide.setCalculateLoanResponse(response);
        }
        Intent intent = new Intent(this, CreditLoanCreditCalculationResultActivity.class);
        intent.putExtra(GuideCreditLoan.class.getName(), guide);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivityForResult(intent, 2);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        initToolbar(toolbar);
    }

    /** The toolbar as the screen's action bar, tinted, its up arrow closing the step. */
    protected void initToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        styleToolbar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> {
            if (!onBackNavigation()) {
                finish();
            }
        });
    }

    protected void styleToolbar(Toolbar toolbar) {
        tintToolbar(toolbar);
    }

    /** Starts the intent (a call to the adviser); nothing happens where no app can take it. */
    protected void startActivitySafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles it: the tap does nothing.
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isInfoEnabled()) {
            menu.add(Menu.NONE, R.id.productInformation, Menu.NONE, R.string.productInformation)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.productInformation && onInformationRequested()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        stepDisposables.dispose();
        super.onDestroy();
    }
}
