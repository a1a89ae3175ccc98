/*
 * Binds one bank account to a radio-style list row and reports taps to a listener as a FromAccount
 * choice. bind fills the title, the description and a content description derived from the raw
 * account id, checks the radio button when the row is selected, and installs a click handler.
 */
package app.payment.account;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount;

import app.core.TextFormatter;

import app.ui.binding.RadioItemBinding;

import static belnora.StringLookup.resolveString;

public final class AccountViewHolder extends RecyclerView.ViewHolder {

    private final RadioItemBinding binding;
    private final Function1 listener;
    private final TextFormatter maskFormatter;

    public AccountViewHolder(RadioItemBinding binding, Function1 listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, resolveString(4348));
        Intrinsics.checkNotNullParameter(listener, resolveString(4349));

        this.binding = binding;
        this.listener = listener;
        this.maskFormatter = new TextFormatter();
    }

    public final void bind(MobileBankAccount account, boolean selected) {
        Intrinsics.checkNotNullParameter(account, resolveString(4351));

        RadioItemBinding b = this.binding;

        b.titleText.setText(account.getAccountName());
        b.descriptionText.setText(account.getAccountIdForDisplay());
        b.descriptionText.setContentDescription(this.maskFormatter.stripTrailingNoise(account.getAccountId()));
        b.radioButton.setChecked(selected);
        // The lambda captures selected as it was at bind time, so the row must be bound again
        // after the selection changes for taps to report the right choice.
        b.getRoot().setOnClickListener((v -> {
            onAccountClick(selected, this, account, v);
        }));
    }

    private static final void onAccountClick(boolean selected, AccountViewHolder holder, MobileBankAccount account, View v) {
        // Tapping a row that is already selected sends a FromAccount that uses one placeholder
        // string for both id and name; tapping any other row sends that row's own id and name.
        if (selected) {
            String none = resolveString(4350);
            holder.listener.invoke(new FromAccount(none, none));
        } else {
            holder.listener.invoke(new FromAccount(account.getAccountId(), account.getAccountName()));
        }
    }
}
