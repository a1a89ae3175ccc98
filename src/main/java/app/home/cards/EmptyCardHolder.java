/*
 * A placeholder card: the constructor keeps the activity and binding, and bindEmpty only checks
 * that its item is not null, leaving the view as inflated.
 */
package app.home.cards;

import kotlin.jvm.internal.Intrinsics;

import state.EmptyItem;

import androidx.fragment.app.FragmentActivity;

import viewholders.FragmentViewHolder;

import app.ui.binding.PlainViewBinding;
import belnora.StringLookup;

public final class EmptyCardHolder extends FragmentViewHolder {
    public EmptyCardHolder(FragmentActivity fragment, PlainViewBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(17859));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(17860));
    }

    /**
     * Makes no view changes. A null item throws before the method returns.
     */
    public void bindEmpty(EmptyItem emptyItem) {
        Intrinsics.checkNotNullParameter(emptyItem, StringLookup.resolveString(17861));
    }
}
