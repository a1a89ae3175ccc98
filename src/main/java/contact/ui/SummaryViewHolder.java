/*
 * Row holder for a contact entry in the button card layout: bind puts the name and phone into two
 * text views and ties the button to the click callback for that item.
 */
package contact.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ButtonCardBinding;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.contact.ui.ContactListItem;

import kotlin.jvm.functions.Function1;

import belnora.StringLookup;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    private final ButtonCardBinding binding;
    private final Function1 clickListener;

    /**
     * Intrinsics throws on a null binding or callback before anything is stored.
     */
    public SummaryViewHolder(ButtonCardBinding binding, Function1 clickListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(23911));
        Intrinsics.checkNotNullParameter(clickListener, StringLookup.resolveString(23912));
        this.binding = binding;
        this.clickListener = clickListener;
    }

    public final void bind(ContactListItem.ContactItem item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(23913));
        ButtonCardBinding binding = this.binding;
        binding.secondaryText.setText(item.getPhone());
        binding.primaryText.setText(item.getName());
        // Setting the listener again on each bind keeps a recycled holder from reporting its
        // previous item.
        binding.button.setOnClickListener(view -> SummaryViewHolder.onItemClicked(SummaryViewHolder.this, item, view));
    }

    /**
     * Passes the bound item to the click callback; the clicked view is ignored.
     */
    private static final void onItemClicked(SummaryViewHolder holder, ContactListItem.ContactItem item, View view) {
        holder.clickListener.invoke(item);
    }
}
