/*
 * Row holder for a contact list entry with no advisor. It keeps the context and view binding, and
 * each bind shows the item's message next to the default icon.
 */
package contact.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableResources;
import app.ui.binding.CardImageBinding;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.contact.ui.ContactListItem;

import resources.ResourcesHelper;

import belnora.StringLookup;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    private final CardImageBinding binding;
    private final Context context;

    /**
     * Both arguments are null-checked by Intrinsics before being stored, so a null throws before
     * any field is set.
     */
    public AvatarViewHolder(Context context, CardImageBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(24223));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(24224));
        this.context = context;
        this.binding = binding;
    }

    /**
     * The icon does not depend on the item; only the message text changes from one bind to the
     * next.
     */
    public final void bind(ContactListItem.EmptyAdvisorItem item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(24225));
        CardImageBinding binding = this.binding;
        binding.titleText.setText(item.getMessage());
        binding.imageView.setImageDrawable(ResourcesHelper.getDrawable(this.context, DrawableResources.DEFAULT_ICON));
    }
}
