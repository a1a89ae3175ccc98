/*
 * Shows a card listing bank accounts. bindAccounts fills the card's details layout with one
 * AccountView row per account through the inner AccountRows helper, and a click on a row opens
 * that account's transactions through openTransactions. The action button opens the account
 * overview and the icon opens the screen for editing the selected accounts. Both buttons go
 * through the shared authGate, so a click does nothing when shouldProceed returns false. Row views
 * are reused on a later bind when the number of rows already matches the list.
 */
package app.home.cards;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.notice.BaseActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.common.view.AccountView;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts.EditSelectedAccountsActivity;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionsActivity;

import app.core.RateLimiter;

import java.util.ArrayList;

import app.ui.binding.CardButtonBinding;
import belnora.StringLookup;
import viewholders.FragmentViewHolder;

public final class AccountsCard extends FragmentViewHolder {
    /**
     * Both click handlers share this gate, so one gate decides for the overview and edit buttons
     * alike.
     */
    private final RateLimiter authGate = new RateLimiter();
    private final AccountRows rowAdapter = new AccountRows();

    public AccountsCard(FragmentActivity fragment, CardButtonBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(15285));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(15286));
        AccountsCard accountsCard = this;
        // The listeners are set once here and not on each bind, because their targets don't depend
        // on the bound accounts.
        binding.actionButton.setOnClickListener(view -> handleOverviewClick(accountsCard, view));
        binding.iconImage.setOnClickListener(view -> handleEditClick(accountsCard, view));
    }

    private static final void handleOverviewClick(AccountsCard card, View view) {
        card.openAccountOverview();
    }

    private static final void handleEditClick(AccountsCard card, View view) {
        card.openEditAccounts();
    }

    private final void openAccountOverview() {
        if (!this.authGate.shouldProceed()) {
            return;
        }
        AccountOverviewActivity.Companion companion = AccountOverviewActivity.companion;
        FragmentActivity activity = this.getFragment();
        // The hosting activity must be a BaseActivity, because createIntent below receives it
        // through a cast.
        Intrinsics.checkNotNull(activity, StringLookup.resolveString(15287));
        Intent intent = companion.createIntent((BaseActivity) activity);
        this.getFragment().startActivity(intent);
    }

    private final void openEditAccounts() {
        if (!this.authGate.shouldProceed()) {
            return;
        }
        this.getFragment().startActivity(EditSelectedAccountsActivity.COMPANION.createIntent(this.getFragment()));
    }

    /**
     * Delegates to rowAdapter, which rebuilds or reuses the rows inside detailsLayout. An empty
     * list leaves the layout with no children.
     */
    public void bindAccounts(ArrayList<MobileBankAccount> accountList) {
        Intrinsics.checkNotNullParameter(accountList, StringLookup.resolveString(15288));
        AccountRows accountRows = this.rowAdapter;
        LinearLayout detailsLayout = ((CardButtonBinding) this.getBinding()).detailsLayout;
        Intrinsics.checkNotNullExpressionValue(detailsLayout, StringLookup.resolveString(15289));
        accountRows.bindAccountRows(detailsLayout, accountList);
    }

    /**
     * Each row's click lambda calls this. The null check on account runs before the transactions
     * intent is built.
     */
    public final void openTransactions(MobileBankAccount account) {
        Activity activity = this.getFragment();
        Intrinsics.checkNotNull(account);
        Intent iTransactions = TransactionsActivity.launcher.newIntent(activity, account);
        activity.startActivity(iTransactions);
    }

    /**
     * Keeps AccountView rows in a LinearLayout in step with a list of accounts. Each row stores an
     * AccountRowHolder in its tag, so later binds reach it without another lookup.
     */
    public final class AccountRows {
        private final void addAccountRow(ViewGroup parent) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(1162));
            // Each row is a new AccountView that is added at the end of parent.
            AccountView accountView = new AccountView(context, null, 0, 0, 14, null);
            accountView.setTag(new AccountRowHolder(accountView));
            parent.addView(accountView);
        }

        public final void bindAccountRows(LinearLayout parent, ArrayList<MobileBankAccount> accounts) {
            Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(1163));
            Intrinsics.checkNotNullParameter(accounts, StringLookup.resolveString(1164));
            // Rebuild when the row count differs from the list size or is zero. For example, 3
            // rows and 3 accounts reuse the existing views, while 3 rows and 4 accounts clear
            // everything and add 4 new rows. With 0 accounts the layout is cleared and nothing is
            // added.
            if (parent.getChildCount() != accounts.size() || parent.getChildCount() == 0) {
                parent.removeAllViews();
                int count = accounts.size();
                for (int i = 0; i < count; ++i) {
                    this.addAccountRow(parent);
                }
            }
            int rowCount = accounts.size();
            // Every child was made by addAccountRow, so its tag is an AccountRowHolder. A child
            // added by other code would fail the null check or the cast.
            for (int index = 0; index < rowCount; ++index) {
                Object tag = parent.getChildAt(index).getTag();
                Intrinsics.checkNotNull(tag, StringLookup.resolveString(1165));
                AccountRowHolder accountRow = (AccountRowHolder) tag;
                Object account = accounts.get(index);
                Intrinsics.checkNotNullExpressionValue(account, StringLookup.resolveString(1166));
                accountRow.bindAccount((MobileBankAccount) account);
            }
        }

        public final class AccountRowHolder {
            private final AccountView accountView;

            public AccountRowHolder(AccountView accountView) {
                Intrinsics.checkNotNullParameter(accountView, StringLookup.resolveString(4977));
                this.accountView = accountView;
            }

            /**
             * This is the row's click target. It forwards to the enclosing card so that every row
             * uses the same launch logic.
             */
            private static final Unit openAccountTransactions(AccountsCard card, MobileBankAccount account) {
                card.openTransactions(account);
                return Unit.INSTANCE;
            }

            public final void bindAccount(MobileBankAccount account) {
                Intrinsics.checkNotNullParameter(account, StringLookup.resolveString(4978));
                AccountView accountView = this.accountView;
                AccountsCard card = AccountsCard.this;
                // Each bind passes a new lambda that captures the current account and the outer
                // card, whose openTransactions runs on click.
                AccountView.bindWithDefaults(accountView, account, null, () -> openAccountTransactions(card, account), 2, null);
            }
        }
    }
}
