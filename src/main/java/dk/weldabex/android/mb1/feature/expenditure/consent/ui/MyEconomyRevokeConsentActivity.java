/*
 * An activity that revokes consent. Checking the box enables the revoke button, and tapping it
 * sends a consent-false update. On success it sets result code 11, shows a snackbar and finishes.
 * A null response sets RESULT_OK and shows a message dialog without finishing. An error resets the
 * controls and shows an error dialog.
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

import dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentUpdateRequest;
import dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentUpdateResponse;

import dialog.DialogBuilder;

import belnora.StringLookup;

public class MyEconomyRevokeConsentActivity extends BaseActivity {

    private DisposableContainer disposables;
    private ExpenditureService repository;

    private Button revokeButton;
    private CheckBox revokeCheckBox;

    /**
     * Disabled before the request so repeated taps cannot submit twice.
     */
    private void onRevokeClicked(View v) {
        revokeButton.setEnabled(false);
        submitRevoke();
    }

    private void onRevokeCheckChanged(CompoundButton button, boolean checked) {
        revokeButton.setEnabled(checked);
    }

    /**
     * Unchecking the box forces the user to confirm again before retrying.
     */
    private void onRevokeError(Throwable error) {
        revokeButton.setEnabled(false);
        revokeCheckBox.setChecked(false);
        DialogBuilder.errorDialog(this, error, true).show(getDialogManager(), null);
    }

    /**
     * The caller receives 11 on success and RESULT_OK in the null case, so it can tell the two
     * apart.
     */
    private void onRevokeResult(ExpenditureConsentUpdateResponse response) {
        if (response != null) {
            setResult(11);
            showSnackbar(null, getText(StringIds.revokeSuccessMessage).toString(), -1);
            finish();
        } else {
            setResult(Activity.RESULT_OK, new Intent());
            DialogBuilder.messageDialog(this, StringLookup.resolveString(8523), true).show(getDialogManager(), null);
        }
    }

    private void submitRevoke() {
        // false withdraws consent; the consent screen uses the same request type with true.
        ExpenditureConsentUpdateRequest request = new ExpenditureConsentUpdateRequest(false);
        disposables.add(repository.updateConsent(request)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                        response -> onRevokeResult(response),
                        error -> onRevokeError(error)
                )
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.revokeConsentLayout);
        setTitle(StringIds.revokeConsentTitle);
        disposables = new DisposableContainer();
        repository = ExpenditureServiceImpl.Companion.create(this);
        // Unlike the consent screen, the controls are wired straight away because nothing has to
        // load first.
        revokeButton = findViewById(ViewIds.revokeConsentButton);
        revokeButton.setOnClickListener((view) -> onRevokeClicked(view));
        revokeCheckBox = findViewById(ViewIds.revokeConsentCheckBox);
        revokeCheckBox.setOnCheckedChangeListener((button, checked) -> onRevokeCheckChanged(button, checked));
    }

    @Override
    protected void onDestroy() {
        // Clears the gathered subscriptions before the activity is torn down.
        disposables.clear();
        super.onDestroy();
    }
}
