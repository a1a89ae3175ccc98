/*
 * Final step of the fast loan application: it shows texts fetched from the service, can require a
 * confirmation checkbox, and submits the request built by the account step. onCreate reads the
 * product and request from the intent, hides the advice container, telephone row and checkbox, and
 * starts loadApplyTexts. showApplyTexts fills and reveals those views and keeps the texts for
 * proceed and callTelephone. proceed enforces the checkbox when a confirm text exists, then calls
 * submitApplication. onApplyResponse either opens the extended receipt and finishes with
 * RESULT_OK, or reloads the conversation list, after which onConversationListChanged shows the
 * receipt text.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.productadapter.ConversationListActivity;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import app.res.StringIds;

import app.core.ContextUtils;
import app.core.ViewSpacing;

import app.rx.MainThreadSchedulers;

import loan.CreditLoanRepositoryProvider;
import loan.LoanService;

import app.rx.disposables.DisposableContainer;

import dialog.DialogBuilder;

import belnora.StringLookup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForFastloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForFastloanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultFastloanProductResponse;
import dk.weldabex.android.mb1.feature.productactions.model.FastloanGetApplyTextsResponse;

import java.util.List;

/**
 * Activity for completing the fastloan calculation by send new application
 */
public class FastloanCalculationSendActivity extends ConversationListActivity implements View.OnClickListener {

    /**
     * Owns both service subscriptions, for loading texts and for submitting; created in onCreate
     * and disposed in onDestroy.
     */
    private DisposableContainer disposables3;
    private LoanService apiService;

    private LinearLayout adviceContainer = null;
    private TextView adviceText = null;
    private TextView declineText = null;
    private TableRow telephoneRow = null;
    private View callView = null;
    private CheckBox confirmCheckBox = null;

    private DefaultFastloanProductResponse product = null;
    private ApplyForFastloanRequest request = null;

    /**
     * Texts from the last load; proceed and callTelephone read them, and proceed does nothing
     * while they are null.
     */
    private FastloanGetApplyTextsResponse applyTexts = null;

    /**
     * Kept because onConversationListChanged reads its receipt text after the conversation list
     * reloads.
     */
    private ApplyForFastloanResponse applyResponse = null;

    /**
     * Submit application
     */
    private void submitApplication(ApplyForFastloanRequest request) {
        // The request is sent exactly as read from the intent; success goes to onApplyResponse and
        // failure to onSubmitFailed.
        disposables3.add(
            apiService.applyForFastloan(request)
                .subscribeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                    r -> onApplyResponse(r),
                    e -> onSubmitFailed(e)
                )
        );
    }

    /**
     * Load submit texts
     */
    private void loadApplyTexts() {
        disposables3.add(
            apiService.getApplyTexts()
                .subscribeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                    r -> onTextsLoaded(r),
                    e -> onTextsFailed(e)
                )
        );
    }

    /**
     * Show apply texts
     */
    private void showApplyTexts(FastloanGetApplyTextsResponse r) {
        applyTexts = r;

        if (r != null) {
            if (adviceText != null && r.getTextAdvice() != null) {
                adviceText.setText(r.getTextAdvice());
            }
            if (declineText != null && r.getTextDecline() != null) {
                declineText.setText(r.getTextDecline());
            }
            // The button label is replaced only when the response carries one.
            if (this.continueButton != null && r.getTextButton() != null) {
                continueButton.setText(r.getTextButton());
            }
            // The checkbox is revealed only for a non-empty confirm text; proceed uses the same
            // test to decide whether a check is required, so the two conditions must stay in step.
            if (confirmCheckBox != null && r.getTextConfirm() != null && r.getTextConfirm().length() > 0) {
                confirmCheckBox.setText(r.getTextConfirm());
                confirmCheckBox.setVisibility(View.VISIBLE);
            }
            // The row needs both a non-empty number and isTelephoneAvailable(); otherwise it stays
            // hidden as set in onCreate.
            if (telephoneRow != null && r.getTelephoneno() != null && r.getTelephoneno().length() > 0) {
                if (isTelephoneAvailable()) {
                    telephoneRow.setVisibility(View.VISIBLE);
                }
            }
            // The container is shown for any non-null response, even if some of its texts were
            // missing.
            if (adviceContainer != null) {
                adviceContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handle responses
     */
    private void onApplyResponse(ApplyForFastloanResponse r) {
        if (r != null) {
            applyResponse = r;

            // Without an extended receipt, the conversation list is reloaded; if that throws,
            // onConversationListChanged is called directly so the receipt dialog still appears.
            if (!r.isExtendedReceipt()) {
                try {
                    loadConversationList();
                } catch (Exception e) {
                    onConversationListChanged();
                }
            } else {
                // With an extended receipt, the response goes to the receipt activity and this
                // step closes with RESULT_OK, which makes the account and result steps close too.
                Intent intent = new Intent(this, FastloanCalculationSendExtendedReceiptActivity.class);
                intent.putExtra(StringLookup.resolveString(14829), applyResponse);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                setResult(Activity.RESULT_OK);
                finish();
            }

        } else {
            // A null response only clears progress; nothing is resubmitted.
            hideProgress();
        }
    }

    /**
     * Handle errors
     */
    private void onSubmitFailed(Throwable e) {
        hideProgress();
        DialogBuilder.errorDialog(this, e, false).show(getSupportFragmentManager(), null);
    }

    /**
     * Handle responses
     */
    private void onTextsLoaded(FastloanGetApplyTextsResponse r) {
        // A null response leaves progress as it is and keeps the advice views hidden.
        if (r != null) {
            showApplyTexts(r);
            hideProgress();
        }
    }

    /**
     * Handle errors
     */
    private void onTextsFailed(Throwable e) {
        hideProgress();
        DialogBuilder.errorDialog(this, e, false).show(getSupportFragmentManager(), null);
    }

    /**
     * Call telephone
     */
    private void callTelephone(View view) {
        // Falls back to a fixed string when no number was loaded, then opens the value through
        // ContextUtils.openUrl.
        String s = StringLookup.resolveString(14830);
        if (applyTexts != null && applyTexts.getTelephoneno() != null) {
            s = applyTexts.getTelephoneno();
        }
        ContextUtils.openUrl(this, s);
    }

    /**
     * Disable inputs
     */
    @Override
    protected void disableInputs() {
        confirmCheckBox.setEnabled(false);
        confirmCheckBox.setClickable(false);
    }

    /**
     * Enable inputs
     */
    @Override
    protected void enableInputs() {
        confirmCheckBox.setEnabled(true);
        confirmCheckBox.setClickable(true);
    }

    /**
     * Proceed with the next step
     */
    @Override
    protected void proceed() {
        // Nothing happens until the texts have loaded. With a non-empty confirm text and the box
        // unchecked, a prompt is shown: the confirm_prompt string, then the confirm text placed
        // between two fixed strings, and nothing is submitted. If the box is checked, or the
        // confirm text is empty, the request is submitted.
        if (confirmCheckBox != null && applyTexts != null) {
            if (applyTexts.getTextConfirm() != null && applyTexts.getTextConfirm().length() > 0) {
                if (confirmCheckBox.isChecked() == false) {
                    // Progress is cleared because no request runs for this click.
                    hideProgress();
                    DialogBuilder.messageDialog(this, getString(StringIds.confirm_prompt) + StringLookup.resolveString(14831) + applyTexts.getTextConfirm() + StringLookup.resolveString(14832), false)
                            .show(getSupportFragmentManager(), null);
                } else {
                    submitApplication(request);
                }
            } else {
                submitApplication(request);
            }
        }
    }

    /**
     * Open the product information
     */
    @Override
    protected boolean openProductInformation() {
        Intent intent = new Intent(this, ProductActionInformationActivity.class);
        intent.putExtra(StringLookup.resolveString(14833), product);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        return true;
    }

    /**
     * Show the receipt
     */
    @Override
    protected void onConversationListChanged() {
        // The fixed default is used when the response has no receipt text. RESULT_OK is set before
        // the dialog, so the earlier steps see success whenever this activity finishes.
        String backTo = StringLookup.resolveString(14834);
        if (applyResponse.getReceiptText() != null) {
            backTo = applyResponse.getReceiptText();
        }
        setResult(Activity.RESULT_OK, new Intent());
        DialogBuilder.messageDialog(this, backTo, true)
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Set up the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the version check, so onDestroy can dispose it on either layout.
        disposables3 = new DisposableContainer();

        apiService = CreditLoanRepositoryProvider.Factory.create(this);

        // With the unsupported layout, no views are looked up and loadApplyTexts is not called.
        if (!MobilbankUtils.isVersionSupported(this, 30)) {
            setContentView(LayoutIds.unsupported);
            setTitle(getString(StringIds.send_title));
        } else {
            setContentView(LayoutIds.send);

            setTitle(getString(StringIds.send_title));
            setSupportActionBar((Toolbar)findViewById(SlotGroupH.toolbar));
            setupToolbarNavigation((Toolbar)findViewById(SlotGroupH.toolbar));

            Intent intent = getIntent();
            if (intent != null) {
                Parcelable p = intent.getExtras().getParcelable(StringLookup.resolveString(22888));
                if (p instanceof DefaultFastloanProductResponse) {
                    product = (DefaultFastloanProductResponse)p;
                }
                p = intent.getExtras().getParcelable(StringLookup.resolveString(22887));
                if (p instanceof ApplyForFastloanRequest) {
                    request = (ApplyForFastloanRequest)p;
                }
            }

            // With no product, the send title stays.
            if (product != null && product.isAconto() == false ) {
                setTitle(getString(StringIds.aconto_title));
            }

            Button button = (Button)findViewById(SlotGroupH.continue_button);
            continueButton = button;
            if (button != null) {
                // The continue button starts disabled and unclickable; nothing in this class
                // enables it again.
                continueButton.setEnabled(false);
                continueButton.setClickable(false);
                continueButton.setOnClickListener(this);
            }

            LinearLayout layout = (LinearLayout)findViewById(SlotGroupH.advice_container);
            adviceContainer = layout;
            if (adviceContainer != null) {
                adviceContainer.setVisibility(View.GONE);
            }

            TableRow tr = (TableRow)findViewById(SlotGroupH.telephone_row);
            telephoneRow = tr;
            if (telephoneRow != null) {
                telephoneRow.setVisibility(View.GONE);
            }

            CheckBox ch = (CheckBox)findViewById(SlotGroupH.confirm_view);
            confirmCheckBox = ch;
            // The checkbox starts unchecked and hidden; showApplyTexts reveals it only when a
            // confirm text is given.
            if (confirmCheckBox != null) {
                confirmCheckBox.setChecked(false);
                confirmCheckBox.setVisibility(View.GONE);
            }
            adviceText = (TextView)findViewById(SlotGroupH.advice_text);
            declineText = (TextView)findViewById(SlotGroupH.decline_text);
            callView = (View)findViewById(SlotGroupH.call_view);

            final ScrollView scrollView = (ScrollView)findViewById(SlotGroupH.send_scroll_view);
            final View toolbar = findViewById(SlotGroupH.toolbar);

            ViewSpacing.INSTANCE.applyPaddings(
                findViewById(SlotGroupH.banner_image),
                toolbar,
                findViewById(SlotGroupH.layout_footer),
                scrollView,
                List.of(toolbar)
            );

            if (callView != null) {
                // Tapping opens the loaded telephone number, or the fixed fallback if the texts
                // have not arrived.
                callView.setOnClickListener(v -> callTelephone(v));
            }

            // Texts are requested last, after every view they fill has been looked up, because
            // showApplyTexts writes to those fields when the response arrives.
            loadApplyTexts();
        }
    }

    /**
     * Destroy view
     */
    @Override
    protected void onDestroy() {
        // Cancels pending text or submit calls, so their callbacks do not run against a destroyed
        // activity.
        disposables3.dispose();
        super.onDestroy();
    }

}
