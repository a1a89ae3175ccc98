/*
 * Collects a deposit account and a debit account and submits a car loan application that reuses
 * the transaction id of an earlier loan calculation. onCreate reads the product and calculation
 * objects from the launching intent and wires the two spinners, whose listeners copy the picked
 * account into fields. It then starts loading the account lists, which fill the spinners through
 * new adapters. onSend builds the request from those fields and posts it. A successful reply is
 * kept in applyResponse and reloads the conversation list, and onConversationListChanged shows the
 * receipt. Every request is held in one container that is disposed in onDestroy.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.productadapter.ConversationListActivity;
import app.productadapter.LoanAccountSpinnerAdapter;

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
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCarloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCarloanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultCarloanProductResponse;
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccount;
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccountsResponse;

import java.util.List;

import belnora.StringLookup;

/**
 * Lets the user pick deposit and debit accounts and sends the car loan application.
 */
public class CarloanCalculationSendActivity extends ConversationListActivity
                                            implements View.OnClickListener {
    private Spinner depositSpinner;
    private Spinner debitSpinner;
    private ScrollView scrollView;
    /**
     * Both adapters are rebuilt on each accounts response and read by the spinner listeners at
     * selection time. Until the accounts arrive they are null, so any selection is ignored.
     */
    private LoanAccountSpinnerAdapter depositAdapter;
    private LoanAccountSpinnerAdapter debitAdapter;

    /**
     * Holds every pending subscription. It is created in onCreate after the permission check, so
     * it stays null on the no-permission path, which is why onDestroy tests it.
     */
    private DisposableContainer disposables2;
    private LoanService apiService;
    /**
     * Comes from an intent extra. Without it, or without its transaction id, onSend posts nothing.
     */
    private CalculateLoanResponse calculateResponse = null;
    /**
     * Set only by a non-null apply reply; onConversationListChanged reads its receipt text.
     */
    private ApplyForCarloanResponse applyResponse = null;
    private DefaultCarloanProductResponse productResponse = null;
    /**
     * Filled by the spinner listeners. It stays null until an item is selected, which blocks
     * onSend.
     */
    private LoanAccount debitAccount = null;
    private LoanAccount depositAccount = null;

    /**
     * The reply goes to handleApplyResponse and any failure to handleApplyError. The returned
     * disposable joins the container so that onDestroy cancels a request that is still running.
     */
    private void applyForCarloan(ApplyForCarloanRequest request) {
        disposables2.add(apiService.applyForCarloan(request)
                .subscribeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(d -> handleApplyResponse(d), e -> handleApplyError(e)));
    }

    /**
     * Same pattern as applyForCarloan. The result drives handleAccountsResponse or
     * handleAccountsError.
     */
    private void loadAccounts() {
        disposables2.add(apiService.getLoanAccounts()
                .subscribeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(d -> handleAccountsResponse(d), e -> handleAccountsError(e)));
    }

    /**
     * Setting a new adapter replaces the previous list. Spinners normally report their first item
     * to the selection listener afterwards, which fills the account fields without any user
     * action.
     */
    private void showAccounts(LoanAccountsResponse response) {
        if (response == null) {
            return;
        }
        depositAdapter = new LoanAccountSpinnerAdapter(this, response.getDepositAccounts());
        depositSpinner.setAdapter(depositAdapter);

        debitAdapter = new LoanAccountSpinnerAdapter(this, response.getDebetAccounts());
        debitSpinner.setAdapter(debitAdapter);
    }

    /**
     * A null reply only resets the send state, so the user can send again and no success is shown.
     */
    private void handleApplyResponse(ApplyForCarloanResponse response) {
        if (response == null) {
            resetSendState();
            return;
        }
        applyResponse = response;

        // If reloading the conversation list throws, the success handling still runs directly, so
        // the receipt dialog appears either way.
        try {
            loadConversationList();
        } catch (Exception e) {
            onConversationListChanged();
        }
    }

    /**
     * The send state is reset before the dialog so the primary action is usable again after the
     * error.
     */
    private void handleApplyError(Throwable e) {
        resetSendState();

        // Show error dialog
        DialogBuilder.createErrorDialog(this, e, false).show(getSupportFragmentManager(),
                null);
    }

    /**
     * A null reply returns without resetSendState, leaving the send state as it was before the
     * load.
     */
    private void handleAccountsResponse(LoanAccountsResponse response) {
        if (response == null) {
            return;
        }

        showAccounts(response);
        resetSendState();
    }

    private void handleAccountsError(Throwable e) {
        resetSendState();

        // Show error dialog
        DialogBuilder.createErrorDialog(this, e, false).show(getSupportFragmentManager(),
                null);
    }

    /**
     * Both spinners are null-checked because onCreate returns before finding them when the
     * permission check fails.
     */
    @Override
    protected void disableInputs() {
        if (depositSpinner != null) {
            depositSpinner.setEnabled(false);
            depositSpinner.setClickable(false);
        }

        if (debitSpinner != null) {
            debitSpinner.setEnabled(false);
            debitSpinner.setClickable(false);
        }
    }

    @Override
    protected void enableInputs() {
        if (depositSpinner != null) {
            depositSpinner.setEnabled(true);
            depositSpinner.setClickable(true);
        }

        if (debitSpinner != null) {
            debitSpinner.setEnabled(true);
            debitSpinner.setClickable(true);
        }
    }

    /**
     * The request starts with all fields null, and each is set only after its value is checked.
     * Sending needs a calculation transaction id plus non-empty debit and deposit account ids. For
     * example, a debit id of "" makes the method return without posting and without resetting the
     * send state.
     */
    @Override
    protected void onSend() {
        ApplyForCarloanRequest request = new ApplyForCarloanRequest(null, null, null);
        if (calculateResponse != null && calculateResponse.getTransactionId() != null) {
            request.setTransactionId(calculateResponse.getTransactionId());

            if (debitAccount != null &&
                    debitAccount.getAccountId() != null &&
                    debitAccount.getAccountId().length() > 0) {
                if (depositAccount != null &&
                        depositAccount.getAccountId() != null &&
                        depositAccount.getAccountId().length() > 0) {
                    request.setDebitAccount(debitAccount.getAccountId());
                    request.setDepositAccount(depositAccount.getAccountId());

                    applyForCarloan(request);
                }
            }
        }
    }

    /**
     * Reopens the information screen with the stored product response under a looked-up key. The
     * flag keeps that screen out of the recent-apps list. Returning true reports that back
     * navigation was handled here.
     */
    @Override
    protected boolean onBackNavigation() {
        // Back
        Intent intent = new Intent(this, ProductActionInformationActivity.class);
        intent.putExtra(
                StringLookup.resolveString(21969),
                productResponse);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);

        return true;
    }

    /**
     * Prefers the receipt text from the apply reply and otherwise uses a looked-up fallback
     * string.
     */
    @Override
    protected void onConversationListChanged() {
        String successText = null;
        if (applyResponse.getReceiptText() != null) {
            successText = applyResponse.getReceiptText();
        } else {
            successText =
                    StringLookup.resolveString(21970);
        }

        // The result is set to OK before the dialog, so the calling screen sees success whatever
        // the user does next.
        setResult(RESULT_OK, new Intent());
        DialogBuilder.createMessageDialog(this, successText, true).show(getSupportFragmentManager(),
                null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On failure the no-permission layout is shown and onCreate stops, so the spinners,
        // service and container all stay null.
        if (!MobilbankUtils.hasPermission(this, 30)) {
            setContentView(LayoutIds.activity_information_no_permission);
            setTitle(StringIds.carloan_send_title);
            return;
        }

        setContentView(LayoutIds.activity_carloan_calculation_send);
        setTitle(StringIds.carloan_send_title);

        // Init toolbar
        Toolbar toolbar = findViewById(ViewIds.toolbar_default);
        setSupportActionBar(toolbar);
        setupToolbar(toolbar);

        depositSpinner = findViewById(ViewIds.spinner_carloan_deposit);
        debitSpinner = findViewById(ViewIds.spinner_carloan_debit);
        scrollView = findViewById(ViewIds.carloan_scrollView);

        disposables2 = new DisposableContainer();
        apiService = CreditLoanRepositoryProvider.factory.create(this);
        View toolbarDefault = findViewById(ViewIds.toolbar_default);
        ViewSpacing.INSTANCE.applyPaddings(scrollView, toolbarDefault, findViewById(ViewIds.linearLayoutScrolling), scrollView, List.of(toolbarDefault));

        Intent intent = getIntent();
        // Each extra is accepted only if it has the expected type. A missing or mismatched extra
        // leaves the matching field null.
        if (intent != null) {
            Parcelable parcelable = intent.getExtras().getParcelable(
                    StringLookup.resolveString(7971));
            if (parcelable instanceof DefaultCarloanProductResponse) {
                DefaultCarloanProductResponse response =
                        (DefaultCarloanProductResponse) parcelable;
                productResponse = response;
            }

            parcelable = intent.getExtras().getParcelable(
                    StringLookup.resolveString(7970));
            if (parcelable instanceof CalculateLoanResponse) {
                CalculateLoanResponse response =
                        (CalculateLoanResponse) parcelable;
                calculateResponse = response;
            }
        }

        // The spinner starts disabled and unclickable. Only enableInputs turns it back on.
        if (depositSpinner != null) {
            depositSpinner.setEnabled(false);
            depositSpinner.setClickable(false);

            // Handle deposit account changes
            depositSpinner
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // The field is read inside the callback so that it always uses the adapter
                    // from the latest accounts reply.
                    LoanAccountSpinnerAdapter adapter = depositAdapter;
                    if (adapter != null && adapter.getCount() >= position) {
                        depositAccount = (LoanAccount) adapter.getItem(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    // Ignore
                }
            });
        }

        // Handle debit account changes
        if (debitSpinner != null) {
            debitSpinner.setEnabled(false);
            debitSpinner.setClickable(false);

            debitSpinner
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    LoanAccountSpinnerAdapter adapter = debitAdapter;
                    if (adapter != null && adapter.getCount() >= position) {
                        debitAccount = (LoanAccount) adapter.getItem(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    // Ignore
                }
            });
        }

        // Load accounts
        loadAccounts();

        // Primary button
        primaryButton =
                findViewById(ViewIds.button_primary);
        // The primary button also starts disabled. This activity is its click listener, and the
        // click leads into the inherited send flow.
        if (primaryButton
                != null) {
            primaryButton
                .setEnabled(false);
            primaryButton
                .setClickable(false);
            primaryButton
            .setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels any running request before the activity goes away, so its callbacks
        // don't touch the destroyed screen.
        if (disposables2 != null) {
            disposables2.dispose();
        }
        super.onDestroy();
    }
}
