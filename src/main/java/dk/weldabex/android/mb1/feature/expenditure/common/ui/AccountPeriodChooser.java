/*
 * A compound view holding two spinners, one for a time period and one for an account or an account
 * group, which it fills from three asynchronous loads started by initializeWithRefresh. Each load
 * sets its own flag and calls setStdAccount. That method acts only once all three flags are set:
 * it restores the selection from static fields on ExpenditureCategoryManager, attaches the
 * selection listeners and calls the caller's callback. User selections write back to those static
 * fields, optionally save preferences and notify the callback. initialize or initializeWithRefresh
 * must run before anything else, since that is where the spinners, adapter and disposables are
 * created.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.ui;

import app.expenditure.api.ExpenditureService;
import app.expenditure.api.ExpenditureServiceImpl;

import app.notice.BaseActivity;

import app.res.LayoutIds;
import res.ViewIds;
import app.res.StringIds;

import app.rx.MainThreadSchedulers;

import app.rx.disposables.DisposableContainer;

import expenditure.adapters.AccountListAdapter;
import expenditure.adapters.ResultCallback;
import expenditure.adapters.TimePeriodAdapter;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAccountGroupsResponse;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureAccountGroup;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureTimePeriodDatesResponse;

import dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

public class AccountPeriodChooser extends LinearLayout {

    /**
     * Used when the view is inflated from XML. The child layout is inflated here, but the spinners
     * are looked up only in initializeWithRefresh.
     */
    public AccountPeriodChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // The third argument to inflate is true, so the layout is attached to this view and later
        // findViewById calls on it find the spinners.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(StringLookup.resolveString(15853));
        inflater.inflate(LayoutIds.accountPeriodChooser, this, true);
    }

    private BaseActivity host;
    private Spinner periodSpinner;
    private Spinner accountSpinner;
    private AccountListAdapter accountAdapter;

    /**
     * Callback for user selections. It stays null while selections are being restored, so it is
     * only called once setStdAccount has reassigned it after a delay.
     */
    private ResultCallback listener;
    /**
     * These three flags gate setStdAccount. initializeWithRefresh resets each one, and each load
     * sets its own flag before calling setStdAccount.
     */
    private boolean periodsLoaded = false;
    private boolean accountsLoaded = false;
    private boolean groupsLoaded = false;

    private DisposableContainer disposables;
    /**
     * When true, every tagged selection saves preferences through ExpenditureCategoryManager using
     * host.
     */
    private boolean refreshOnSelect = false;

    /**
     * selectedOverviewPeriod is one-based, so a stored 3 selects adapter position 2;
     * onItemSelected stores position + 1 to match. The flag is set first so the gate in
     * setStdAccount sees it.
     */
    private void populatePeriods(ResultCallback callback, ExpenditureTimePeriodDatesResponse response) {
        periodsLoaded = true;
        TimePeriodAdapter periodAdapter = new TimePeriodAdapter(getContext(), response.getTimePeriods());
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setSelection(ExpenditureCategoryManager.selectedOverviewPeriod - 1);
        setStdAccount(callback);
    }

    /**
     * Only accounts with an expenditure overview become primary items, so 5 accounts of which 2
     * qualify add 2 items. An empty list adds nothing but still marks accounts as loaded.
     */
    private void populateAccounts(ResultCallback callback, List accounts) {
        accountsLoaded = true;
        ArrayList<MobileBankAccount> overviewAccounts = new ArrayList<>();
        for (MobileBankAccount a : (List<MobileBankAccount>) accounts) {
            if (a.hasExpenditureOverview()) {
                overviewAccounts.add(a);
            }
        }
        accountAdapter.addPrimaryItems(overviewAccounts);
        setStdAccount(callback);
    }

    /**
     * Runs from setStdAccount after the selection is restored. Each spinner keeps a single
     * listener, so a repeated call replaces the earlier ones.
     */
    private void attachSelectionListeners() {

        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ExpenditureCategoryManager.selectedOverviewPeriod = position + 1;
                if (refreshOnSelect) {
                    ExpenditureCategoryManager.getInstance().savePreferences(host);
                }
                if (listener != null) {
                    listener.onResult(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null row view updates nothing and notifies no one. A group tag clears the
                // account id and an account tag clears the group id, so a tagged selection leaves
                // at most one of the two set. A tag of any other type leaves both ids as they are
                // but still notifies.
                if (view != null) {
                    Object tag = view.getTag(ViewIds.accountItemTag);
                    if (tag != null) {
                        if (tag instanceof ExpenditureAccountGroup) {
                            ExpenditureCategoryManager.selectedAccountGroupId = ((ExpenditureAccountGroup) tag).getAccountGroupId();
                            ExpenditureCategoryManager.selectedAccountId = null;
                        } else if (tag instanceof MobileBankAccount) {
                            ExpenditureCategoryManager.selectedAccountGroupId = null;
                            ExpenditureCategoryManager.selectedAccountId = ((MobileBankAccount) tag).getAccountId();
                        }
                        if (refreshOnSelect) {
                            ExpenditureCategoryManager.getInstance().savePreferences(host);
                        }
                    }
                    if (listener != null) {
                        listener.onResult(null);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Called once per load and acts only on the call whose load finishes last, whatever order they
     * complete in. For example, if groups, then accounts, then periods arrive, the first two calls
     * return without doing anything.
     */
    private void setStdAccount(ResultCallback callback) {
        if (groupsLoaded && accountsLoaded && periodsLoaded) {

            // With nothing stored, the account spinner falls back to position 1.
            if (ExpenditureCategoryManager.selectedAccountId == null && ExpenditureCategoryManager.selectedAccountGroupId == null) {
                accountSpinner.setSelection(1);
            } else {
                // The account id takes precedence when both ids are set. Both static ids are then
                // read back from the item actually selected, so they match what the spinner shows.
                // If that item is neither type, both become null.
                accountSpinner.setSelection(accountAdapter.indexOf(
                        ExpenditureCategoryManager.selectedAccountId != null ? ExpenditureCategoryManager.selectedAccountId : ExpenditureCategoryManager.selectedAccountGroupId, 1));
                Object selectedItem = accountSpinner.getSelectedItem();
                ExpenditureCategoryManager.selectedAccountId = selectedItem instanceof MobileBankAccount ? ((MobileBankAccount) selectedItem).getAccountId() : null;
                ExpenditureCategoryManager.selectedAccountGroupId = selectedItem instanceof ExpenditureAccountGroup ? ((ExpenditureAccountGroup) selectedItem).getAccountGroupId() : null;
            }

            // Clearing the listener first means the selection events Android delivers for the
            // setSelection calls above still update the static fields but do not reach the
            // callback.
            listener = null;
            attachSelectionListeners();

            // The listener is set again only after a short delay
            Handler handler = new Handler();
            // Handler() binds to the current thread's looper. This is the main thread here,
            // because every load is observed on the main scheduler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener = callback;
                }
            }, 500);

            // The callback is called directly once, regardless of the listener.
            callback.onResult(null);
        }
    }

    /**
     * Same as initializeWithRefresh, but selections do not save preferences.
     */
    public void initialize(BaseActivity host, ResultCallback callback) {
        initializeWithRefresh(host, callback, false);
    }

    /**
     * Resets all load state, so every flag has to be set again by its own load before
     * setStdAccount acts.
     */
    public void initializeWithRefresh(BaseActivity host, ResultCallback callback, boolean refreshOnSelect) {
        this.refreshOnSelect = refreshOnSelect;
        periodSpinner = findViewById(ViewIds.periodSpinner);
        this.host = host;
        listener = null;
        periodsLoaded = false;
        accountsLoaded = false;
        groupsLoaded = false;
        disposables = new DisposableContainer();
        /** Expenditure Service **/
        ExpenditureService expenditureService = ExpenditureServiceImpl.Companion.create(getContext());
        /** Timeperiods **/
        disposables.add(expenditureService.getAgentList()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                        timePeriodDatesResponse -> {
                            // observeOn delivers the result on the main thread, which is required
                            // because populatePeriods touches the spinner.
                            populatePeriods(callback, timePeriodDatesResponse);
                        },
                        error -> {
                            // On an error the periods flag stays false, so setStdAccount never
                            // completes and the callback is never called.
                            DialogBuilder.errorDialog(host, error, false).show(host.getDialogManager(), null);
                        }
                )
        );
        /** Accounts **/
        accountSpinner = this.findViewById(ViewIds.accountSpinner);
        // The adapter is created before the account and group loads subscribe, because their
        // handlers add items to it.
        accountAdapter = new AccountListAdapter(host, StringLookup.resolveString(15854));
        accountAdapter.setEmptyMessageRes(StringIds.noAccountsMessage);
        accountSpinner.setAdapter(accountAdapter);
        disposables.add(expenditureService.getCategories()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                        accounts -> {
                            populateAccounts(callback, accounts);
                        },
                        error -> {
                            DialogBuilder.errorDialog(host, error, false).show(host.getDialogManager(), null);
                        }
                )
        );
        /** Groups **/
        ExpenditureCategoryManager.getInstance().loadUserAccounts(host, disposables, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // A null group list adds no items but still marks groups as loaded, so the other
                // two loads can still complete setStdAccount.
                groupsLoaded = true;
                ExpenditureAccountGroupsResponse groups = (ExpenditureAccountGroupsResponse) result;
                if (groups.getGroups() != null) {
                    accountAdapter.addItems(groups.getGroups());
                }
                setStdAccount(callback);
            }
        });
    }
}
