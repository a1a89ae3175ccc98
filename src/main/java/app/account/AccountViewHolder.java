/*
 * Holds one inflated account row. On bind it fills the row's AccountView with an account, routes
 * the view's callback so it reports that account to the listener, hides the icons and keeps
 * right-focus on the view itself.
 */
package app.account;

import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.common.view.AccountView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.AccountViewBinding;

import kotlin.Unit;

import belnora.StringLookup;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    private final AccountViewBinding binding;

    public AccountViewHolder(AccountViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(18355));
        this.binding = binding;
    }

    /**
     * Turns the view's no-argument callback into a one-argument listener call, and returns Unit as
     * Kotlin function types require.
     */
    private static final Unit notifyAccount$lambda$0(Function1 listener, MobileBankAccount account) {
        listener.invoke(account);
        return Unit.INSTANCE;
    }

    public final void bind(MobileBankAccount account, Function1 listener) {
        Intrinsics.checkNotNullParameter(account, StringLookup.resolveString(18356));
        Intrinsics.checkNotNullParameter(listener, StringLookup.resolveString(18357));
        // The lambda captures the account passed to this bind call, so the listener gets the
        // account this row was bound with at that time.
        AccountView.bindWithDefaults(this.binding.account, account, null, () -> notifyAccount$lambda$0(listener, account), 2, null);
        binding.account.setIconsVisible(false);
        View accountView = binding.account;
        // Setting next-focus-right to the view's own id stops D-pad or keyboard focus from moving
        // right out of the row.
        accountView.setNextFocusRightId(accountView.getId());
    }
}
