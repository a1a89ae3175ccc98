package contact.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardButtonTextBinding;

import checks.ParamChecks;

import dk.weldabex.android.mb1.feature.contact.ui.ContactListItem;

import functions.ResultCallback;

import belnora.StringLookup;

/**
 * Contact card whose button hands the bound contact to the click callback.
 */
public final class DetailViewHolder extends RecyclerView.ViewHolder {
    private final CardButtonTextBinding binding;
    private final ResultCallback clickListener;

    public DetailViewHolder(CardButtonTextBinding binding, ResultCallback clickListener) {
        super(binding.getRoot());
        ParamChecks.checkParameterNotNull(binding, StringLookup.resolveString(23784));
        ParamChecks.checkParameterNotNull(clickListener, StringLookup.resolveString(23785));
        this.binding = binding;
        this.clickListener = clickListener;
    }

    public final void bind(ContactListItem.ContactItem item) {
        ParamChecks.checkParameterNotNull(item, StringLookup.resolveString(23786));
        CardButtonTextBinding binding = this.binding;
        // Phone and name go into the views unchanged; a missing value gets no placeholder text.
        binding.secondaryText.setText(item.getPhone());
        binding.primaryText.setText(item.getName());
        // Set again on every bind, so a recycled holder reports its current contact rather than a
        // previous one.
        binding.button.setOnClickListener(view -> DetailViewHolder.onItemClicked(DetailViewHolder.this, item, view));
    }

    private static final void onItemClicked(DetailViewHolder holder, ContactListItem.ContactItem item, View view) {
        holder.clickListener.onResult(item);
    }
}
