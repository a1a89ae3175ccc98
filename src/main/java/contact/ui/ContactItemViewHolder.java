/*
 * Row holder for an advisor entry in the contact list, using the second image card layout. The
 * constructor keeps the context, binding and the edit and delete callbacks. Each bind fills the
 * title, name, phone and photo from the item, and points both buttons at the callbacks with that
 * item as argument.
 */
package contact.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewAccessibility;
import app.res.DrawableResources;
import app.res.StringIds;
import app.ui.binding.ImageCardBinding2;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.contact.ui.ContactListItem;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import resources.ResourcesHelper;

import belnora.StringLookup;

public final class ContactItemViewHolder extends RecyclerView.ViewHolder {
    private final ImageCardBinding2 binding;
    private final Context context;
    private final Function1 deleteListener;
    private final Function1 editListener;

    /**
     * Intrinsics rejects a null for any of the four arguments before the fields are written.
     */
    public ContactItemViewHolder(Context context, ImageCardBinding2 binding, Function1 editListener, Function1 deleteListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(23472));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(23473));
        Intrinsics.checkNotNullParameter(editListener, StringLookup.resolveString(23474));
        Intrinsics.checkNotNullParameter(deleteListener, StringLookup.resolveString(23475));
        this.context = context;
        this.binding = binding;
        this.editListener = editListener;
        this.deleteListener = deleteListener;
    }

    public final void bind(ContactListItem.AdvisorItem item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(23476));
        ImageCardBinding2 binding = this.binding;
        // Reassigning the listeners on each bind makes a click report the item shown now, not one
        // from before the holder was recycled.
        binding.primaryButton.setOnClickListener(view -> ContactItemViewHolder.onEditClicked(ContactItemViewHolder.this, item, view));
        binding.secondaryButton.setOnClickListener(view -> ContactItemViewHolder.onDeleteClicked(ContactItemViewHolder.this, item, view));
        String title = item.getTitle();
        // A null or whitespace-only title hides the price text and both action buttons. A
        // non-blank title shows all three again, undoing a hide left over from a previous bind.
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
            // A null or blank name is replaced by the default subtitle string resource.
            binding.subtitleText.setText(this.context.getString(StringIds.DEFAULT_SUBTITLE));
        } else {
            binding.subtitleText.setText(item.getName());
        }
        String phone = item.getPhone();
        // A non-blank phone is shown in the title view; otherwise that view is hidden.
        if (!(phone == null || StringsKt.isBlank(phone))) {
            ViewAccessibility.show(binding.titleText);
            binding.titleText.setText(item.getPhone());
        } else {
            ViewAccessibility.hide(binding.titleText);
        }
        if (item.getPhoto() != null) {
            binding.image.setImageBitmap(item.getPhoto());
        } else {
            // A missing photo falls back to the default icon, overwriting any earlier bitmap.
            binding.image.setImageDrawable(ResourcesHelper.getDrawable(this.context, DrawableResources.DEFAULT_ICON));
        }
    }

    /**
     * Passes the bound item to the edit callback and ignores the view.
     */
    private static final void onEditClicked(ContactItemViewHolder holder, ContactListItem.AdvisorItem item, View view) {
        holder.editListener.invoke(item);
    }

    private static final void onDeleteClicked(ContactItemViewHolder holder, ContactListItem.AdvisorItem item, View view) {
        holder.deleteListener.invoke(item);
    }
}
