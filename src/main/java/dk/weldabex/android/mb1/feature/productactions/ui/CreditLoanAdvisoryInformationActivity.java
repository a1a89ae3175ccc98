/*
 * Shows an information text fetched from the service as one step of the credit loan guide, then
 * forwards the guide to the common data screen. onCreate falls back to the no-permission layout
 * when the permission check fails or the inherited creditLoanGuide is missing. Otherwise it hides
 * the info layout and requests the manual details. When details with text arrive, they and a fresh
 * manual request are stored on creditLoanGuide and the text is shown. An OK result from the next
 * screen finishes this one with OK, so the outcome travels back up the chain.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.core.ViewSpacing;

import repository.CreditLoanRepositoryProvider;
import repository.LoanService;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.rx.disposables.DisposableContainer;

import app.rx.MainThreadSchedulers;

import dialog.DialogBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanManualRequest;
import dk.weldabex.android.mb1.feature.productactions.model.ManualDetailsResponse;

import java.util.List;

import belnora.StringLookup;

/**
 * Shows the information text from the manual guide.
 */
public class CreditLoanAdvisoryInformationActivity extends ProductActionActivity
                                            implements View.OnClickListener {
    private LinearLayout infoLayout;
    private TextView infoText;
    private ScrollView scrollView;

    /**
     * Created in onCreate only after the permission and guide checks pass, hence the null check in
     * onDestroy.
     */
    private DisposableContainer disposables;
    private LoanService apiService;

    /**
     * The details go to showManualDetails and failures to showError. The disposable is kept so
     * that onDestroy can cancel the request.
     */
    private void loadManualDetails() {
        disposables.add(apiService.getManualDetails()
                .subscribeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(d -> showManualDetails(d), e -> showError(e)));
    }

    private void showError(Throwable e) {
        // Show error dialog
        DialogBuilder.createErrorDialog(this, e,
                false).show(getSupportFragmentManager(), null);
    }

    /**
     * Returns quietly if the layout lacks either info view, so nothing is stored on the guide in
     * that case.
     */
    private void showManualDetails(ManualDetailsResponse response) {
        if (response == null ||
                infoLayout == null || infoText == null) {
            return;
        }

        // Without info text the layout stays hidden and the send state is not reset.
        if (response.getInfoText() != null) {
            // Keep response
            creditLoanGuide.setManualDetailsResponse(response);

            // A new, empty manual request is attached to the guide, replacing any request it held
            // before.
            ApplyForCreditLoanManualRequest request =
                    new ApplyForCreditLoanManualRequest();
            creditLoanGuide.setApplyForCreditLoanManualRequest(request);

            // Show manual info
            infoText.setText(response.getInfoText());
            infoLayout.setVisibility(View.VISIBLE);

            resetSendState();
        }
    }

    /**
     * This screen has no editable inputs, so there is nothing to enable or disable.
     */
    @Override
    protected void disableInputs() {
    }

    @Override
    protected void enableInputs() {
    }

    /**
     * The guide travels to the next screen under a looked-up key. Request code 2 ties the reply to
     * onActivityResult.
     */
    @Override
    protected void onSend() {
        // Next
        Intent intent = new Intent(this, CreditLoanCommonDataActivity.class);
        intent.putExtra(
                StringLookup.resolveString(2468),
                creditLoanGuide);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivityForResult(intent, 2);

        // Resets right after starting the next screen so the button works again when the user
        // comes back.
        resetSendState();
    }

    @Override
    protected boolean onBackNavigation() {
        // Back
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only replies to request code 2 are handled. OK is passed upward by finishing with OK,
        // and a cancel just re-enables sending.
        if (requestCode == 2) {
            // Common data
            if (resultCode == RESULT_OK) {
                Intent action = new Intent();
                setResult(RESULT_OK, action);
                finish();
                return;
            }
            if (resultCode == RESULT_CANCELED) {
                resetSendState();
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both a failed permission check and a missing inherited guide lead to the same
        // no-permission layout.
        if (!MobilbankUtils.hasPermission(this, 30) ||
                creditLoanGuide == null) {
            setContentView(LayoutIds.activity_information_no_permission);
            setTitle(getString(StringIds.bank_info_loan_title));
            return;
        }

        // Manual info
        setContentView(LayoutIds.activity_credit_advisory_information);
        // The title is the loan title plus the suffix that getTitleSuffix returns for the value
        // 30.
        String title = getString(StringIds.bank_info_loan_title) +
                getTitleSuffix(30);
        setTitle(title);

        // Init toolbar
        Toolbar toolbar = findViewById(ViewIds.toolbar_default);
        setSupportActionBar(toolbar);
        setupToolbar(toolbar);
        toolbar.setTitle(title);

        disposables = new DisposableContainer();
        apiService = CreditLoanRepositoryProvider.factory.create(this);

        // Primary button
        primaryButton =
                findViewById(ViewIds.button_primary);
        if (primaryButton != null) {
            primaryButton.setOnClickListener(this);
        }

        // Set up views
        infoLayout =
                (LinearLayout) findViewById(ViewIds.layout_info);
        infoText = (TextView) findViewById(ViewIds.text_info);
        scrollView = findViewById(ViewIds.advisory_scrollView);
        // Hidden until showManualDetails receives text.
        if (infoLayout != null) {
            infoLayout.setVisibility(View.GONE);
        }

        // Load details from service
        loadManualDetails();

        ViewSpacing.INSTANCE.applyPaddings(findViewById(ViewIds.layout_content), toolbar, findViewById(ViewIds.linearLayoutScrolling), scrollView, List.of(toolbar));
    }

    @Override
    protected void onDestroy() {
        if (disposables != null) disposables.dispose();
        super.onDestroy();
    }
}
