/*
 * Binds one selectable account row. The item's name fills the label and the checkbox's content
 * description, the checkbox shows the selected and enabled state, and the label colour follows the
 * enabled flag. Clicks on the whole row and on the checkbox both pass the account number to the
 * shared result callback, so whoever holds that callback applies the selection change.
 */
package app.accounts.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import expenditure.adapters.ResultCallback;
import compat.ColorCompat;
import app.lang.VoidResult;
import app.ui.binding.CheckBoxRowBinding;
import app.ui.clicks.ClickListeners;
import app.ui.colors.ColorResources;

import dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts.AccountListItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AccountViewHolder extends RecyclerView.ViewHolder {

    private final CheckBoxRowBinding binding;
    private final ResultCallback listener;
    private final int checkedColor;
    private final int uncheckedColor;

    public AccountViewHolder(@NonNull CheckBoxRowBinding binding, @NonNull ResultCallback listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        // Both colours are resolved once per holder from its own context, so rebinding only picks
        // between them.
        this.checkedColor = ColorCompat.getColor(itemView.getContext(), ColorResources.CHECKED);
        this.uncheckedColor = ColorCompat.getColor(itemView.getContext(), ColorResources.UNCHECKED);
    }

    private void bindAccount(@NonNull CheckBoxRowBinding binding, @NonNull AccountListItem.AccountItem item) {
        binding.label.setText(item.getName());
        binding.checkBox.setContentDescription(item.getName());
        binding.checkBox.setChecked(item.isSelected());
        binding.checkBox.setEnabled(item.isEnabled());
        // Enabled rows get the checked colour and disabled rows get the unchecked colour, whatever
        // the item's selected state.
        int color = item.isEnabled() ? checkedColor : uncheckedColor;
        binding.label.setTextColor(color);
    }

    public void bind(@NonNull AccountListItem.AccountItem item, @NonNull List<Object> payloads) {
        // with a payload, the first payload holds the item to bind
        if (payloads.isEmpty()) {
            bindAccount(binding, item);
        } else {
            // A non-empty payload list takes its first entry, which must be an AccountItem or the
            // cast throws; later payloads are ignored.
            Object payload = CollectionsKt.first(payloads);
            bindAccount(binding, (AccountListItem.AccountItem) payload);
        }

        // wire up listeners
        ConstraintLayout rootLayout = binding.getRoot();
        // The listeners capture the item argument, not the payload, so clicks report the number of
        // the item passed to bind.
        ClickListeners.setOnClick(rootLayout, view -> this.onTextClick(item, (View) view));
        MaterialCheckBox checkBox = binding.checkBox;
        ClickListeners.setOnClick(checkBox, view -> this.onCheckClick(item, (View) view));
    }

    private VoidResult onTextClick(AccountListItem.AccountItem item, @NonNull View view) {
        listener.onResult(item.getNumber());
        return VoidResult.INSTANCE;
    }

    private VoidResult onCheckClick(AccountListItem.AccountItem item, @NonNull View view) {
        listener.onResult(item.getNumber());
        return VoidResult.INSTANCE;
    }

}
