/*
 * Tells ListAdapter's DiffUtil how to match saved recipients between list versions, comparing them
 * by recipient id only. Item identity and content equality both go through the same id comparison,
 * so a recipient whose id is unchanged counts as unchanged overall and gets no change notification
 * from a diff.
 */
package app.payment.recipients;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipient;

import belnora.StringLookup;

public final class SavedRecipientDiffCallback extends DiffUtil.ItemCallback {
    public boolean isSameRecipient(SavedRecipient foo, SavedRecipient newItem) {
        Intrinsics.checkNotNullParameter(foo, StringLookup.resolveString(26649));
        Intrinsics.checkNotNullParameter(newItem, StringLookup.resolveString(26650));
        // Intrinsics.areEqual treats two null ids as equal.
        return Intrinsics.areEqual(foo.getRecipientId(), newItem.getRecipientId());
    }

    public boolean isSameRecipientId(SavedRecipient foo, SavedRecipient newItem) {
        Intrinsics.checkNotNullParameter(foo, StringLookup.resolveString(26651));
        Intrinsics.checkNotNullParameter(newItem, StringLookup.resolveString(26652));
        return Intrinsics.areEqual(foo.getRecipientId(), newItem.getRecipientId());
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return this.isSameRecipient((SavedRecipient) oldItem, (SavedRecipient) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return this.isSameRecipientId((SavedRecipient) oldItem, (SavedRecipient) newItem);
    }
}
