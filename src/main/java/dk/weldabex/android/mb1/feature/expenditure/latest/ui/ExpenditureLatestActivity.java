/*
 * Shows the latest expenditure transactions for an account or account group picked in an
 * AccountPeriodChooser, but only when MobilbankUtils.isFunctionAvailable reports function 28
 * available; otherwise a message screen replaces the layout. The chooser's callback builds a new
 * ExpenditureAgentTransactionsAdapter from the selection stored in static fields on
 * ExpenditureCategoryManager and hands it to the transaction list. When a started activity returns
 * RESULT_OK, the current adapter is reset and the OK result is passed on to this activity's
 * caller.
 */
package dk.weldabex.android.mb1.feature.expenditure.latest.ui;

import app.notice.BaseActivity;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import expenditure.adapters.ResultCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.expenditure.agent.ui.ExpenditureAgentTransactionsAdapter;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.common.ui.AccountPeriodChooser;
import dk.weldabex.android.mb1.feature.expenditure.transaction.ui.ExpenditureTransactionListView;

public class ExpenditureLatestActivity extends BaseActivity {

    /**
     * Replaced by a new adapter on every chooser callback, so onActivityResult always resets the
     * one the list currently shows.
     */
    private ExpenditureAgentTransactionsAdapter transactionsAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Reloads the list and then reports RESULT_OK with an empty Intent, so this activity's
            // caller also learns that something changed.
            transactionsAdapter.reset(false);
            setResult(Activity.RESULT_OK, new Intent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityExpenditureLatest);
        setTitle(StringIds.expenditureLatestTitle);

        findViewById(ViewIds.expenditureHeader).setVisibility(View.GONE);

        // The chooser and list are set up only in this branch, so transactionsAdapter stays unset
        // when the function is unavailable.
        if (MobilbankUtils.isFunctionAvailable(this, 28)) {
            AccountPeriodChooser chooser = (AccountPeriodChooser) findViewById(ViewIds.accountPeriodChooser);
            chooser.initialize(this, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    // The ids are read from static fields when the callback fires, and the result
                    // argument is not used, so the fields must already hold the chooser's
                    // selection by then.
                    String selectedAccountId = ExpenditureCategoryManager.selectedAccountId;
                    String accountGroupId = ExpenditureCategoryManager.selectedAccountGroupId;

                    transactionsAdapter = new ExpenditureAgentTransactionsAdapter(ExpenditureLatestActivity.this,
                            selectedAccountId, accountGroupId, null, null, null);

                    ExpenditureTransactionListView listView = (ExpenditureTransactionListView) findViewById(ViewIds.transactionList);
                    listView.setExpenditureAdapter(transactionsAdapter);
                }
            });
        } else {
            // Replaces the whole layout set above with a message layout, dropping the chooser and
            // list.
            setContentView(LayoutIds.messageLayout);
            ((TextView) findViewById(ViewIds.messageText)).setText(getString(StringIds.expenditureUnavailable));
        }
    }
}
