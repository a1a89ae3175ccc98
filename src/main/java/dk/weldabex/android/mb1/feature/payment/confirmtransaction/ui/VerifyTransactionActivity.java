/*
 * Android screen that shows a progress indicator while it settles one payment action, then hands
 * the outcome to ResultActivity and closes. onStart reads two intent extras: a non-empty code
 * leads to a verify request, otherwise a non-null mandate id leads to a confirm request, and with
 * neither it goes straight to showError. Every path sets a result code for the caller, starts
 * ResultActivity with a ResultType and a message, and calls finish. Requests are tracked in a
 * container that is created in onStart and disposed in onStop.
 */
package dk.weldabex.android.mb1.feature.payment.confirmtransaction.ui;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.notice.BaseActivity;
import app.notice.ContactDetailsDialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionOutboxResponse;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ResultType;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.VerifyTransactionResponse;
import dk.weldabex.android.mb1.framework.ErrorMessageThrowable;

import callback.RequestCallback;

import request.RequestHandler;

import transaction.ConfirmTransactionHandler;
import transaction.VerifyTransactionHandler;

import app.rx.disposables.DisposableContainer;

import belnora.StringLookup;

public class VerifyTransactionActivity extends BaseActivity {
    /**
     * Always null; passed as the second argument of the ErrorMessageThrowable built when neither
     * extra is present.
     */
    private static final String emptyMessage = null;

    private DisposableContainer disposables;
    private ProgressBar progressBar;

    static {
        StringLookup.registerClass(VerifyTransactionActivity.class, 158);
    }

    /**
     * The callbacks reach the activity's progressBar, setResult and showError directly. The
     * disposable returned by execute is held so that onStop can dispose it.
     */
    private void confirmTransaction(String mandateID) {
        RequestHandler handler = new ConfirmTransactionHandler(this, mandateID);

        disposables.add(handler.execute(new RequestCallback() {
            @Override
            public void onError(Throwable throwable) {
                showError(throwable);
            }

            @Override
            public void onSuccess(Object item) {
                showConfirmResult((ConfirmTransactionOutboxResponse) item);
            }

            public void showConfirmResult(ConfirmTransactionOutboxResponse result) {
                progressBar.setVisibility(View.INVISIBLE);
                ResultType resultType;
                int resultCode;
                int resID = StringIds.mandate_confirm_viaOutbox_result_success;
                // The singular text is chosen when approved plus errors is one. Approved 0 with
                // errors 1 gives count 1; approved 2 with errors 1 gives count 3 and the plural
                // text.
                int count = result.getApprovedCount() + result.getErrorCount();
                if (count == 1) {
                    resID = StringIds.mandate_confirm_viaOutbox_result_success_one;
                }

                // No approvals counts as an error even when errors is 0, and approvals with some
                // errors give a warning; both of the later branches report RESULT_OK.
                if (result.getApprovedCount() == 0) {
                    // result code reported to the caller when nothing was approved
                    resultCode = 29;
                    resultType = ResultType.ERROR;
                } else if (result.getErrorCount() > 0) {
                    resultCode = RESULT_OK;
                    resultType = ResultType.WARNING;
                } else {
                    resultCode = RESULT_OK;
                    resultType = ResultType.SUCCESS;
                }
                setResult(resultCode);

                // Both counts are format arguments, so approved 2 out of count 3 fills the chosen
                // text with 2 and 3.
                String message = getString(resID, result.getApprovedCount(), count);
                startActivity(ResultActivity.newIntent(VerifyTransactionActivity.this, resultType, message));
                finish();
            }
        }));
    }

    private void showError(Throwable throwable) {
        progressBar.setVisibility(View.INVISIBLE);
        // result code reported to the caller on failure
        setResult(29);
        // ContactDetailsDialog builds the message from the throwable, and the generic
        // internal-error text is passed along with it.
        String message = ContactDetailsDialog.errorMessage(this, throwable, getString(StringIds.error_interne_error));
        startActivity(ResultActivity.newIntent(this, ResultType.ERROR, message));
        finish();
    }

    private void verifyTransaction(String verifyTransactionCode) {
        RequestHandler handler = new VerifyTransactionHandler(this, verifyTransactionCode);

        disposables.add(handler.execute(new RequestCallback() {
            @Override
            public void onError(Throwable throwable) {
                showError(throwable);
            }

            @Override
            public void onSuccess(Object item) {
                showVerifyResult((VerifyTransactionResponse) item);
            }

            public void showVerifyResult(VerifyTransactionResponse verifyTransactionResponse) {
                progressBar.setVisibility(View.INVISIBLE);

                ResultType resultType;
                int resultCode;
                String message;

                // A null or empty server message is treated as a failure and shown with the
                // generic text. Otherwise the server message is shown, and isSuccess only picks
                // SUCCESS or WARNING, both with RESULT_OK.
                if (verifyTransactionResponse.getMessage() == null ||
                        verifyTransactionResponse.getMessage().isEmpty()) {
                    resultCode = 29;
                    message = getString(StringIds.error_interne_error);
                    resultType = ResultType.ERROR;
                } else {
                    resultCode = RESULT_OK;
                    message = verifyTransactionResponse.getMessage();

                    if (verifyTransactionResponse.isSuccess()) {
                        resultType = ResultType.SUCCESS;
                    } else {
                        resultType = ResultType.WARNING;
                    }
                }

                setResult(resultCode);
                startActivity(ResultActivity.newIntent(VerifyTransactionActivity.this, resultType, message));
                finish();
            }
        }));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.gd_waiting_dialog);

        this.progressBar = findViewById(ViewIds.progress_bar);
        MobilbankUtils.setupWindow(getWindow());
    }

    @Override
    protected void onStart() {
        super.onStart();
        progressBar.setVisibility(View.VISIBLE);
        // A fresh container on each start pairs with the dispose in onStop, and each start issues
        // a new request.
        disposables = new DisposableContainer();

        // The extra keys are resolved through StringLookup rather than written as literals.
        String mandateID = getIntent().getStringExtra(StringLookup.resolveString(27088));
        String code = getIntent().getStringExtra(StringLookup.resolveString(27089));
        // The code is checked first, so it wins when both extras are present. The mandate id is
        // only null-checked, so code "" with mandate "M1" confirms, and an empty mandate id still
        // goes to confirm.
        if (code != null && code.length() > 0) {
            verifyTransaction(code);
        } else if (mandateID != null) {
            confirmTransaction(mandateID);
        } else {
            this.showError(new ErrorMessageThrowable(getString(StringIds.error_interne_error), emptyMessage));
        }
    }

    @Override
    protected void onStop() {
        this.disposables.dispose();
        super.onStop();
    }
}
