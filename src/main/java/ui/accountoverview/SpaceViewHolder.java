/*
 * Holds the root view of a container binding as a list row; it binds no data and handles no input.
 */
package ui.accountoverview;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContainerViewBinding;

import belnora.StringLookup;

public final class SpaceViewHolder extends RecyclerView.ViewHolder {
    public SpaceViewHolder(ContainerViewBinding containerViewBinding) {
        super(containerViewBinding.getRoot());
        Intrinsics.checkNotNullParameter((Object) containerViewBinding, StringLookup.resolveString(27341));
    }
}
