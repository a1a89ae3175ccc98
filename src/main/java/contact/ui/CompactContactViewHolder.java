/*
 * Row holder for an advisor entry in the contact list, drawn with the alternate image card layout.
 * The constructor stores the context, binding and two callbacks. bind then fills the texts and
 * image from the item and wires the two buttons to the edit and delete callbacks, each of which
 * receives that item.
 */
package contact.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewAccessibility;
import app.res.DrawableResources;
import app.res.StringIds;
import app.ui.binding.AltImageCardBinding;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.contact.ui.ContactListItem;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import resources.ResourcesHelper;

import belnora.StringLookup;

public final class CompactContactViewHolder extends RecyclerView.ViewHolder {
    private final AltImageCardBinding binding;
    private final Context context;
    private final Function1 deleteListener;
    private final Function1 editListener;

    /**
     * All four arguments must be non-null; Intrinsics throws before any field is assigned.
     */
    public CompactContactViewHolder(Context context, AltImageCardBinding binding, Function1 editListener, Function1 deleteListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(23662));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(23663));
        Intrinsics.checkNotNullParameter(editListener, StringLookup.resolveString(23664));
        Intrinsics.checkNotNullParameter(deleteListener, StringLookup.resolveString(23665));
        this.context = context;
        this.binding = binding;
        this.editListener = editListener;
        this.deleteListener = deleteListener;
    }

    public final void bind(ContactListItem.AdvisorItem item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(23666));
        AltImageCardBinding binding = this.binding;
        // Listeners are set again on every bind so they capture the current item; otherwise a
        // recycled holder would report the item it showed before.
        binding.primaryButton.setOnClickListener(view -> CompactContactViewHolder.onEditClicked(CompactContactViewHolder.this, item, view));
        binding.secondaryButton.setOnClickListener(view -> CompactContactViewHolder.onDeleteClicked(CompactContactViewHolder.this, item, view));
        String title = item.getTitle();
        // A null or blank title, such as "  ", hides the price text and both buttons. The else
        // branch shows them again, so a recycled holder that hid them earlier does not stay
        // hidden.
        if (title == null || StringsKt.isBlank(title)) {
            ViewAccessibility.hide(binding.priceText);
            ViewAccessibility.hide(binding.secondaryButton);
            ViewAccessibility.hide(binding.primaryButton);
        } else {
            ViewAccessibility.show(binding.priceText);
            ViewAccessibility.show(binding.secondaryButton);
            ViewAccessibility.show(binding.primaryButton);
            binding.priceText.setText(item.getTitle());
        }
        String name = item.getName();
        if (name == null || StringsKt.isBlank(name)) {
            // Falls back to a fixed string resource when the name is null or blank.
            binding.subtitleText.setText(this.context.getString(StringIds.DEFAULT_SUBTITLE));
        } else {
            binding.subtitleText.setText(item.getName());
        }
        String phone = item.getPhone();
        // The phone line is visible only when the phone is non-blank.
        if (!(phone == null || StringsKt.isBlank(phone))) {
            ViewAccessibility.show(binding.titleText);
            binding.titleText.setText(item.getPhone());
        } else {
            ViewAccessibility.hide(binding.titleText);
        }
        if (item.getPhoto() != null) {
            binding.image.setImageBitmap(item.getPhoto());
        } else {
            // Without a photo the default icon is drawn, which replaces any bitmap left from an
            // earlier bind.
            binding.image.setImageDrawable(ResourcesHelper.getDrawable(this.context, DrawableResources.DEFAULT_ICON));
        }
    }

    /**
     * Forwards the bound item to the edit callback; the clicked view is not used.
     */
    private static final void onEditClicked(CompactContactViewHolder holder, ContactListItem.AdvisorItem item, View view) {
        holder.editListener.invoke(item);
    }

    private static final void onDeleteClicked(CompactContactViewHolder holder, ContactListItem.AdvisorItem item, View view) {
        holder.deleteListener.invoke(item);
    }
}
