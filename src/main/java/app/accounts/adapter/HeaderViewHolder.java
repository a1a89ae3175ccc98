/*
 * Shows an account section header by putting the header item's subtitle into the divider row's
 * label; binding touches only that one view.
 */
package app.accounts.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts.AccountListItem;

import app.ui.binding.DividerLabelBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final DividerLabelBinding binding;

    public HeaderViewHolder(@NonNull DividerLabelBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(@NonNull AccountListItem.AccountHeaderItem header) {
        binding.label.setText(header.getSubtitle());
    }

}
