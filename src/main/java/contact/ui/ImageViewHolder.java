/*
 * Row holder for the no-advisor entry using the image card layout: each bind shows the item's
 * message and puts the default icon in the photo view.
 */
package contact.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableResources;
import app.ui.binding.ImageUrlCardBinding;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.contact.ui.ContactListItem;

import resources.ResourcesHelper;

import belnora.StringLookup;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    private final ImageUrlCardBinding binding;
    private final Context context;

    /**
     * A null context or binding throws from Intrinsics before either field is assigned.
     */
    public ImageViewHolder(Context context, ImageUrlCardBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(23806));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(23807));
        this.context = context;
        this.binding = binding;
    }

    /**
     * Only the message comes from the item; the icon is the same for every bind.
     */
    public final void bind(ContactListItem.EmptyAdvisorItem item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(23808));
        ImageUrlCardBinding binding = this.binding;
        binding.titleText.setText(item.getMessage());
        binding.photo.setImageDrawable(ResourcesHelper.getDrawable(this.context, DrawableResources.DEFAULT_ICON));
    }
}
