/*
 * Feeds a RecyclerView with one row per account. onCreateViewHolder inflates an AccountViewBinding
 * for each row and wraps it in an AccountViewHolder. onBindViewHolder takes the account at the row
 * position and passes it, with the one shared listener, to AccountViewHolder.bind. setAccounts
 * replaces the backing list, and getItemCount and onBindViewHolder always read whichever list is
 * current.
 */
package app.account;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.AccountViewBinding;

import belnora.StringLookup;

public final class AccountAdapter extends RecyclerView.Adapter {

    private final FragmentActivity host;
    private List accounts;
    private final Function1 listener;

    /**
     * All three arguments are checked for null. The list is kept by reference, so later changes
     * made to it by the caller show through getItemCount.
     */
    public AccountAdapter(FragmentActivity host, List accounts, Function1 listener) {
        super();
        Intrinsics.checkNotNullParameter(host, StringLookup.resolveString(18373));
        Intrinsics.checkNotNullParameter(accounts, StringLookup.resolveString(18374));
        Intrinsics.checkNotNullParameter(listener, StringLookup.resolveString(18375));
        this.host = host;
        this.accounts = accounts;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, StringLookup.resolveString(18376));
        // attachToParent is false because RecyclerView adds the row view itself, and attaching it
        // here as well would add it twice.
        AccountViewBinding binding = AccountViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(18377));
        return new AccountViewHolder(binding);
    }

    public final void setAccounts(List accounts) {
        Intrinsics.checkNotNullParameter(accounts, StringLookup.resolveString(18378));
        this.accounts = accounts;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(18379));
        // Every element must be a MobileBankAccount; any other element throws ClassCastException
        // at this cast.
        MobileBankAccount accounts = (MobileBankAccount) this.accounts.get(i);
        // This cast always holds, because onCreateViewHolder only ever creates AccountViewHolder
        // instances.
        AccountViewHolder accountHolder = (AccountViewHolder) holder;
        accountHolder.bind(accounts, this.listener);
    }
}
