/*
 * Binds one account row of the overview list and forwards its taps. bind records the item's key,
 * then either fully rebinds the account and its expanded state or, when the adapter passes a
 * change payload, updates only what that payload names. The account view gets two fresh callbacks
 * whenever the account is bound: one reports this holder to onAccountClick, the other reports the
 * bound account to onDetailsClick. getBoundItem and the drag helper accessors read the key
 * recorded in bind, so they only work after a bind.
 */
package ui.accountoverview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AccountFrameBinding;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewDiffCallback;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewItem;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import belnora.StringLookup;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    private AccountOverviewItem.AccountItem.AccountKey boundItem;
    private final AccountFrameBinding binding;
    /**
     * Receives the holder itself, so the listener can read its key or position at tap time.
     */
    private final Function1 onAccountClick;
    /**
     * Receives the account captured at the last full or account rebind.
     */
    private final Function1 onDetailsClick;

    public AccountViewHolder(AccountFrameBinding accountFrameBinding, Function1 onAccountClick, Function1 onDetailsClick) {
        super(accountFrameBinding.getRoot());
        Intrinsics.checkNotNullParameter((Object) accountFrameBinding, StringLookup.resolveString(23385));
        Intrinsics.checkNotNullParameter((Object) onAccountClick, StringLookup.resolveString(23386));
        Intrinsics.checkNotNullParameter((Object) onDetailsClick, StringLookup.resolveString(23387));
        this.binding = accountFrameBinding;
        this.onAccountClick = onAccountClick;
        this.onDetailsClick = onDetailsClick;
    }

    private final void bindAccount(MobileBankAccount mobileBankAccount) {
        AccountViewHolder accountViewHolder = this;
        // Both tap callbacks are replaced on every call, so a recycled holder never reports an
        // account from an earlier bind.
        this.binding.accountView.setAccount(mobileBankAccount, () -> onAccountTap$lambda$0(accountViewHolder), () -> onDetailsTap$lambda$1(accountViewHolder, mobileBankAccount));
    }

    private static final Unit onAccountTap$lambda$0(AccountViewHolder accountViewHolder) {
        accountViewHolder.onAccountClick.invoke(accountViewHolder);
        return Unit.INSTANCE;
    }

    private static final Unit onDetailsTap$lambda$1(AccountViewHolder accountViewHolder, MobileBankAccount mobileBankAccount) {
        accountViewHolder.onDetailsClick.invoke(mobileBankAccount);
        return Unit.INSTANCE;
    }

    private final void bindAccountState(MobileBankAccount mobileBankAccount, boolean z) {
        bindAccount(mobileBankAccount);
        this.binding.accountView.setExpanded(z);
    }

    public final void bind(AccountOverviewItem.AccountItem accountItem, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter((Object) accountItem, StringLookup.resolveString(23388));
        Intrinsics.checkNotNullParameter((Object) list, StringLookup.resolveString(23389));
        this.boundItem = accountItem.getKey();
        // Only the first payload counts; an empty list or a payload of any other type falls
        // through to a full rebind.
        Object firstPayload = kotlin.collections.CollectionsKt.firstOrNull(list);
        AccountOverviewDiffCallback.ChangePayload changePayload = firstPayload instanceof AccountOverviewDiffCallback.ChangePayload ? (AccountOverviewDiffCallback.ChangePayload) firstPayload : null;
        if (changePayload == null) {
            bindAccountState(accountItem.getAccount(), accountItem.isExpanded());
            return;
        }
        // An account change takes the new account from the payload and leaves the expanded state
        // alone. A state change only sets expanded. A combined change rebinds both from the item
        // itself.
        if (changePayload instanceof AccountOverviewDiffCallback.ChangePayload.AccountChangePayload) {
            bindAccount(((AccountOverviewDiffCallback.ChangePayload.AccountChangePayload) changePayload).getAccount());
        } else if (changePayload instanceof AccountOverviewDiffCallback.ChangePayload.StatePayload) {
            this.binding.accountView.setExpanded(((AccountOverviewDiffCallback.ChangePayload.StatePayload) changePayload).getState());
        } else if (changePayload instanceof AccountOverviewDiffCallback.ChangePayload.AccountStatePayload) {
            bindAccountState(accountItem.getAccount(), accountItem.isExpanded());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final AccountOverviewItem.AccountItem.AccountKey getBoundItem() {
        AccountOverviewItem.AccountItem.AccountKey accountKey = this.boundItem;
        // Throws if bind has not yet run on this holder, since the key is only set there.
        Intrinsics.checkNotNull(accountKey);
        return accountKey;
    }

    /** The drag helper's name for the bound key. */
    public final AccountOverviewItem.AccountItem.AccountKey getAccountKey() {
        return getBoundItem();
    }

    /** The row's position in the adapter, as the drag helper reports it. */
    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
