package ui.accountoverview;

import C9.j_2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContainerViewBinding;

import belnora.StringLookup;

/**
 * Holds only the root view of its binding; there is no data to bind.
 */
public final class SpaceViewHolder extends RecyclerView.ViewHolder {
    public SpaceViewHolder(ContainerViewBinding containerViewBinding) {
        super(containerViewBinding.getRoot());
        j_2.e((Object) containerViewBinding, StringLookup.resolveString(27341));
    }
}
