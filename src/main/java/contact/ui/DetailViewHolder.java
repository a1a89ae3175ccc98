/*
 * Row holder for a contact entry: bind writes the item's name and phone into two text views and
 * makes the button report that item to the click callback.
 */
package contact.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardButtonTextBinding;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.contact.ui.ContactListItem;

import kotlin.jvm.functions.Function1;

import belnora.StringLookup;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    private final CardButtonTextBinding binding;
    private final Function1 clickListener;

    /**
     * Both arguments are null-checked by Intrinsics before they are stored.
     */
    public DetailViewHolder(CardButtonTextBinding binding, Function1 clickListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(23784));
        Intrinsics.checkNotNullParameter(clickListener, StringLookup.resolveString(23785));
        this.binding = binding;
        this.clickListener = clickListener;
    }

    public final void bind(ContactListItem.ContactItem item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(23786));
        CardButtonTextBinding binding = this.binding;
        binding.secondaryText.setText(item.getPhone());
        binding.primaryText.setText(item.getName());
        // The listener is replaced on each bind, so after recycling a click reports the item shown
        // now.
        binding.button.setOnClickListener(view -> DetailViewHolder.onItemClicked(DetailViewHolder.this, item, view));
    }

    /**
     * Hands the bound item to the stored callback; the view argument is not used.
     */
    private static final void onItemClicked(DetailViewHolder holder, ContactListItem.ContactItem item, View view) {
        holder.clickListener.invoke(item);
    }
}
