/*
 * Holds the root view of a plain view binding as a list row; it binds no data and handles no
 * input.
 */
package ui.accountoverview;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlainViewBinding;

import belnora.StringLookup;

public final class FooterViewHolder2 extends RecyclerView.ViewHolder {
    public FooterViewHolder2(PlainViewBinding plainViewBinding) {
        super(plainViewBinding.getRoot());
        Intrinsics.checkNotNullParameter((Object) plainViewBinding, StringLookup.resolveString(23377));
    }
}
