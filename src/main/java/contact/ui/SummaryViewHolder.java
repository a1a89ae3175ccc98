package contact.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ButtonCardBinding;

import checks.ParamChecks;

import dk.weldabex.android.mb1.feature.contact.ui.ContactListItem;

import functions.ResultCallback;

import belnora.StringLookup;

/**
 * Contact row whose button passes the bound contact to the click callback.
 */
public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    private final ButtonCardBinding binding;
    private final ResultCallback clickListener;

    public SummaryViewHolder(ButtonCardBinding binding, ResultCallback clickListener) {
        super(binding.getRoot());
        ParamChecks.checkParameterNotNull(binding, StringLookup.resolveString(23911));
        ParamChecks.checkParameterNotNull(clickListener, StringLookup.resolveString(23912));
        this.binding = binding;
        this.clickListener = clickListener;
    }

    public final void bind(ContactListItem.ContactItem item) {
        ParamChecks.checkParameterNotNull(item, StringLookup.resolveString(23913));
        ButtonCardBinding binding = this.binding;
        // Phone and name are shown exactly as returned, with no blank checks or fallbacks.
        binding.secondaryText.setText(item.getPhone());
        binding.primaryText.setText(item.getName());
        // Replaced on every bind so the callback receives the contact currently shown, not one
        // bound earlier.
        binding.button.setOnClickListener(view -> SummaryViewHolder.onItemClicked(SummaryViewHolder.this, item, view));
    }

    private static final void onItemClicked(SummaryViewHolder holder, ContactListItem.ContactItem item, View view) {
        holder.clickListener.onResult(item);
    }
}
