/*
 * Lets the user choose a deposit account and a debit account for a fast loan, then hands an
 * application request to the send step. onCreate reads the product and calculation from the
 * launching intent and sets item listeners that copy the spinner selections into depositAccount
 * and debitAccount. It then starts loadAccounts, whose response fills both spinner adapters.
 * proceed builds or reuses the request from the calculation's transaction id and the two account
 * ids, and starts FastloanCalculationSendActivity with request code 2. onActivityResult passes a
 * RESULT_OK from that step back to its own caller and finishes, so a completed application closes
 * this screen as well.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.productadapter.LoanAccountSpinnerAdapter;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import app.res.StringIds;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForFastloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultFastloanProductResponse;
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccount;
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccountsResponse;

import java.util.List;

/**
 * Activity for apply a fastloan
 */
public class FastloanCalculationPickAccountsActivity extends BaseCalculationActivity implements View.OnClickListener {

    /**
     * Holds the subscription from loadAccounts; it is created in onCreate before any request and
     * disposed in onDestroy.
     */
    private DisposableContainer disposables;
    private LoanService apiService;

    private Spinner depositSpinner;
    private Spinner debitSpinner;

    /**
     * Set from the launching intent; only its transaction id is used here, and it stays null if
     * the extra is missing or of another type.
     */
    private CalculateLoanResponse calculation = null;
    private DefaultFastloanProductResponse product = null;
    /**
     * Created on the first proceed and reused afterwards, so a later attempt overwrites the
     * account ids and transaction id on the same object.
     */
    private ApplyForFastloanRequest request = null;

    private LoanAccountSpinnerAdapter depositAdapter;
    private LoanAccountSpinnerAdapter debitAdapter;

    /**
     * Current spinner selections, written only by the item listeners; proceed treats null or an
     * empty account id as no selection.
     */
    private LoanAccount debitAccount = null;
    private LoanAccount depositAccount = null;

    /**
     * Disable inputs
     */
    @Override
    protected void disableInputs() {
        // The spinners are null when onCreate set the unsupported layout, hence the checks here
        // and in enableInputs.
        if (depositSpinner != null) {
            depositSpinner.setEnabled(false);
            depositSpinner.setClickable(false);
        }
        if (debitSpinner != null) {
            debitSpinner.setEnabled(false);
            debitSpinner.setClickable(false);
        }
    }

    /**
     * Enable inputs
     */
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
     * Proceed with the next step
     */
    @Override
    protected void proceed() {
        if (request == null) {
            request = new ApplyForFastloanRequest(null, null, null);
        }

        // Without a calculation or transaction id, the request keeps the transaction id it already
        // holds: the one from an earlier call, or whatever the constructor set.
        if (calculation != null && calculation.getTransactionId() != null) {
            request.setTransactionId(calculation.getTransactionId());
        }

        // Both accounts are checked independently, so with neither selected two message dialogs
        // appear; the send step starts only when both have a non-empty id.
        boolean isAccountError = false;
        if (debitAccount != null && debitAccount.getAccountId() != null && debitAccount.getAccountId().length() > 0) {
            request.setDebitAccount(debitAccount.getAccountId());
        } else {
            isAccountError = true;
            DialogBuilder.messageDialog(this, getString(StringIds.select_debit_account), false).
                    show(getSupportFragmentManager(), null);
        }

        if (depositAccount != null && depositAccount.getAccountId() != null && depositAccount.getAccountId().length() > 0) {
            request.setDepositAccount(depositAccount.getAccountId());
        } else {
            isAccountError = true;
            DialogBuilder.messageDialog(this, getString(StringIds.select_deposit_account), false).
                    show(getSupportFragmentManager(), null);
        }

        if (!isAccountError) {
            Intent intent = new Intent();
            intent.setClass(this, FastloanCalculationSendActivity.class);
            // FastloanCalculationSendActivity reads the request and product back under these same
            // two keys.
            intent.putExtra(StringLookup.resolveString(22887), request);
            intent.putExtra(StringLookup.resolveString(22888), product);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Request code 2 is the only code onActivityResult reacts to.
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Open the product information
     */
    @Override
    protected boolean openProductInformation() {
        Intent intent = new Intent(this, ProductActionInformationActivity.class);
        intent.putExtra(StringLookup.resolveString(22889), product);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        return true;
    }

    /**
     * Get activity result
     *
     * @param requestCode - The request code
     * @param resultCode  - The result code
     * @param data        - The data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancel from the send step only clears progress, so the user can pick again. OK is passed
        // up with an empty intent and this step closes. Other request and result codes are
        // ignored.
        switch (requestCode) {
            case 2:
                switch (resultCode) {
                    case Activity.RESULT_CANCELED:
                        hideProgress();
                        break;
                    case Activity.RESULT_OK:
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Set up the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the version check, so onDestroy can dispose it whichever layout was
        // chosen.
        disposables = new DisposableContainer();

        apiService = CreditLoanRepositoryProvider.Factory.create(this);

        // When the check fails, only the unsupported layout and title are set: there are no
        // spinners, no button and no account loading, so those fields stay null.
        if (!MobilbankUtils.isVersionSupported(this, 30)) {
            setContentView(LayoutIds.unsupported);
            setTitle(StringIds.pick_accounts_title);
        } else {
            setContentView(LayoutIds.pick_accounts);

            setTitle(StringIds.pick_accounts_title);
            setSupportActionBar((Toolbar)findViewById(SlotGroupH.toolbar));
            setupToolbarNavigation((Toolbar)findViewById(SlotGroupH.toolbar));

            depositSpinner = (Spinner)findViewById(SlotGroupH.deposit_spinner);
            debitSpinner = (Spinner)findViewById(SlotGroupH.debit_spinner);

            final ScrollView scrollView = (ScrollView)findViewById(SlotGroupH.scroll_view);
            final View toolbar = findViewById(SlotGroupH.toolbar);
            ViewSpacing.INSTANCE.applyPaddings(
                findViewById(SlotGroupH.banner_image),
                toolbar,
                findViewById(SlotGroupH.layout_footer),
                scrollView,
                List.of(toolbar)
            );

            Intent intent = getIntent();
            if (intent != null) {
                // A missing or differently typed extra leaves product or calculation null; proceed
                // and openProductInformation forward them as they are.
                Parcelable p = intent.getExtras().getParcelable(StringLookup.resolveString(16464));
                if (p instanceof DefaultFastloanProductResponse) {
                    product = (DefaultFastloanProductResponse)p;
                }
                p = intent.getExtras().getParcelable(StringLookup.resolveString(16463));
                if (p instanceof CalculateLoanResponse) {
                    calculation = (CalculateLoanResponse)p;
                }
            }

            // Setup deposit accounts spinner
            if (depositSpinner != null) {
                // Spinners start disabled and unclickable; in this class only enableInputs turns
                // them back on.
                depositSpinner.setEnabled(false);
                depositSpinner.setClickable(false);
                depositSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The account is taken from the adapter at the chosen position; until
                        // showAccounts sets an adapter, the listener does nothing.
                        if (depositAdapter != null && depositAdapter.getCount() >= position) {
                            depositAccount = depositAdapter.getItem(position);
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            // Setup debit accounts spinner
            if (debitSpinner != null) {
                debitSpinner.setEnabled(false);
                debitSpinner.setClickable(false);
                debitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (debitAdapter != null && debitAdapter.getCount() >= position) {
                            debitAccount = debitAdapter.getItem(position);
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            // Accounts are requested before the continue button is looked up; the result arrives
            // through onAccountsLoaded or onAccountsLoadFailed.
            loadAccounts();

            Button button = (Button)findViewById(SlotGroupH.continue_button);
            // continueButton is inherited from the base class, and this activity is its click
            // listener; it starts disabled, and nothing in this class enables it.
            continueButton = button;
            if (button != null) {
                continueButton.setEnabled(false);
                continueButton.setClickable(false);
                continueButton.setOnClickListener(this);
            }
        }
    }

    /**
     * Destroy view
     */
    @Override
    protected void onDestroy() {
        // Disposing cancels a pending getLoanAccounts subscription, so its callbacks do not run
        // against a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * load accounts
     */
    private void loadAccounts() {
        // The subscription is kept in disposables so onDestroy can cancel it; success goes to
        // onAccountsLoaded and any error to onAccountsLoadFailed.
        disposables.add(
            apiService.getLoanAccounts()
                .subscribeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                    r -> onAccountsLoaded(r),
                    e -> onAccountsLoadFailed(e)
                )
        );
    }

    /**
     * Show the accounts
     */
    private void showAccounts(LoanAccountsResponse response) {
        // Each call replaces both adapters. Deposit accounts feed the deposit spinner and debet
        // accounts feed the debit spinner. Both spinners are used without null checks, because
        // loadAccounts runs only on the supported layout.
        if (response != null) {
            depositAdapter = new LoanAccountSpinnerAdapter(this, response.getDepositAccounts());
            depositSpinner.setAdapter(depositAdapter);
            debitAdapter = new LoanAccountSpinnerAdapter(this, response.getDebetAccounts());
            debitSpinner.setAdapter(debitAdapter);
        }
    }

    /**
     * Handle responses
     */
    private void onAccountsLoaded(LoanAccountsResponse response) {
        // A null response neither fills the spinners nor calls hideProgress, so the screen stays
        // as it was.
        if (response != null) {
            showAccounts(response);
            hideProgress();
        }
    }

    /**
     * Handle errors
     */
    private void onAccountsLoadFailed(Throwable e) {
        // Progress is cleared before the error dialog is shown; no adapters are set, so both
        // selections remain null.
        hideProgress();
        DialogBuilder.errorDialog(this, e, false).show(getSupportFragmentManager(), null);
    }

}
