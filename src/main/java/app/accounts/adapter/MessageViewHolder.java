/*
 * Fills a title-value row from a card header item whose primary and secondary texts may each be a
 * resource id or a plain string. The primary text goes into the value view. The secondary text
 * goes into the title view, which is hidden when that text is empty.
 */
package app.accounts.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import belnora.StringLookup;

import dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts.AccountListItem;

import app.core.ViewAccessibility;
import app.ui.binding.TitleValueRowBinding;

import kotlin.NoWhenBranchMatchedException;

public final class MessageViewHolder extends RecyclerView.ViewHolder {

    private final TitleValueRowBinding binding;

    public MessageViewHolder(@NonNull TitleValueRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(@NonNull AccountListItem.CardHeaderItem item) {
        String primary;
        if (item.getPrimary() instanceof AccountListItem.TextSource.ResourceText) {
            int resId = ((AccountListItem.TextSource.ResourceText) item.getPrimary()).getResId();
            primary = itemView.getContext().getString(resId);
        } else if (item.getPrimary() instanceof AccountListItem.TextSource.PlainText) {
            primary = ((AccountListItem.TextSource.PlainText) item.getPrimary()).getText();
        } else {
            // Any other TextSource kind throws instead of falling back.
            throw new NoWhenBranchMatchedException();
        }
        CharSequence secondary;
        if (item.getSecondary() instanceof AccountListItem.TextSource.ResourceText) {
            int resId = ((AccountListItem.TextSource.ResourceText) item.getSecondary()).getResId();
            // A resource secondary text is formatted with the single argument 4.
            secondary = itemView.getContext().getString(resId, 4);
        } else if (item.getSecondary() instanceof AccountListItem.TextSource.PlainText) {
            secondary = ((AccountListItem.TextSource.PlainText) item.getSecondary()).getText();
        } else if (item.getSecondary() != null) {
            throw new NoWhenBranchMatchedException();
        } else {
            // Only a null secondary falls back to a looked-up string; any other unknown kind
            // throws above.
            secondary = StringLookup.resolveString(3345);
        }
        binding.valueText.setText(primary);
        // An empty result, whether it comes from a resource, plain text or the fallback, hides the
        // title instead of showing a blank.
        if (secondary.length() > 0) {
            binding.titleText.setText(secondary);
            ViewAccessibility.show(binding.titleText);
        } else {
            ViewAccessibility.hide(binding.titleText);
        }
    }

}
