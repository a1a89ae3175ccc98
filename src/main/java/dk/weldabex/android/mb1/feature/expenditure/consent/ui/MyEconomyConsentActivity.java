/*
 * An activity that loads the consent setting and, if consent is already given, opens
 * MyEconomyActivity and finishes. Otherwise it shows a form in which checking the box enables a
 * confirm button, and confirming sends a consent-true update. Service results are observed on the
 * main thread, and their subscriptions are gathered in disposables, which onDestroy clears. A null
 * response from either call sets RESULT_OK and shows a message dialog instead of moving on.
 */
package dk.weldabex.android.mb1.feature.expenditure.consent.ui;

import app.expenditure.api.ExpenditureService;
import app.expenditure.api.ExpenditureServiceImpl;

import app.notice.BaseActivity;

import app.res.LayoutIds;
import res.ViewIds;
import app.res.StringIds;

import app.rx.MainThreadSchedulers;

import app.rx.disposables.DisposableContainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentResponse;
import dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentUpdateRequest;
import dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentUpdateResponse;
import dk.weldabex.android.mb1.feature.expenditure.myeconomy.ui.MyEconomyActivity;

import dialog.DialogBuilder;

import belnora.StringLookup;

public class MyEconomyConsentActivity extends BaseActivity {

    private ExpenditureService repository;
    private DisposableContainer disposables;

    private Button confirmButton;
    private CheckBox consentCheckBox;

    /**
     * The listeners are attached only here, so the form becomes interactive only after the load
     * reports no consent. The button's initial enabled state comes from the layout.
     */
    private void showConsentForm() {
        findViewById(ViewIds.consentLoading).setVisibility(View.GONE);
        findViewById(ViewIds.consentForm).setVisibility(View.VISIBLE);
        confirmButton = findViewById(ViewIds.consentConfirmButton);
        confirmButton.setOnClickListener((view) -> onConfirmClicked(view));
        confirmButton.setVisibility(View.VISIBLE);
        consentCheckBox = findViewById(ViewIds.consentCheckBox);
        consentCheckBox.setOnCheckedChangeListener((button, checked) -> onConsentChanged(button, checked));
        consentCheckBox.setVisibility(View.VISIBLE);
    }

    private void loadConsent() {
        disposables.add(repository.getSettings()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                        response -> onConsentLoaded(response),
                        error -> showLoadError(error)
                )
        );
    }

    /**
     * The button is disabled before the request so repeated taps cannot send duplicate updates
     * while one is in flight.
     */
    private void onConfirmClicked(View v) {
        confirmButton.setEnabled(false);
        submitConsent();
    }

    /**
     * The button follows the checkbox, so unchecking the box disables confirming again.
     */
    private void onConsentChanged(CompoundButton button, boolean checked) {
        confirmButton.setEnabled(checked);
    }

    private void showLoadError(Throwable error) {
        DialogBuilder.errorDialog(this, error, true).show(getDialogManager(), null);
    }

    /**
     * A null response sets the result and shows a dialog but does not finish the activity here.
     */
    private void onConsentLoaded(ExpenditureConsentResponse response) {
        if (response != null) {
            boolean consent = response.getConsent();
            if (consent) {
                openMyEconomy();
            } else {
                showConsentForm();
            }
        } else {
            setResult(Activity.RESULT_OK, new Intent());
            DialogBuilder.messageDialog(this, StringLookup.resolveString(4309), true).show(getDialogManager(), null);
        }
    }

    /**
     * Both controls are reset, so the user has to check the box again before retrying.
     */
    private void onConsentUpdateError(Throwable error) {
        confirmButton.setEnabled(false);
        consentCheckBox.setChecked(false);
        DialogBuilder.errorDialog(this, error, true).show(getDialogManager(), null);
    }

    private void onConsentUpdated(ExpenditureConsentUpdateResponse response) {
        if (response != null) {
            openMyEconomy();
        } else {
            setResult(Activity.RESULT_OK, new Intent());
            DialogBuilder.messageDialog(this, StringLookup.resolveString(4310), true).show(getDialogManager(), null);
        }
    }

    /**
     * Finishing means Back does not return to the consent screen.
     */
    private void openMyEconomy() {
        Intent intent = new Intent(this, MyEconomyActivity.class);
        startActivity(intent);
        finish();
    }

    private void submitConsent() {
        ExpenditureConsentUpdateRequest request = new ExpenditureConsentUpdateRequest(true);
        disposables.add(repository.updateConsent(request)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                        response -> onConsentUpdated(response),
                        error -> onConsentUpdateError(error)
                )
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.consentLayout);
        setTitle(StringIds.consentTitle);
        // disposables must exist before loadConsent, which adds its subscription to it.
        disposables = new DisposableContainer();
        repository = ExpenditureServiceImpl.Companion.create(this);
        loadConsent();
    }

    @Override
    protected void onDestroy() {
        // Clears the gathered subscriptions before the activity is torn down.
        disposables.clear();
        super.onDestroy();
    }

}
