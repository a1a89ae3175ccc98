/*
 * Holds the root view of a placeholder binding as a list row; it binds no data and handles no
 * input.
 */
package ui.accountoverview;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlaceholderBinding;

import belnora.StringLookup;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(PlaceholderBinding placeholderBinding) {
        super(placeholderBinding.getRoot());
        Intrinsics.checkNotNullParameter((Object) placeholderBinding, StringLookup.resolveString(23308));
    }
}
