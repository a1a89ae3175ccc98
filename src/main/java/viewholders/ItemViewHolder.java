/*
 * Concrete row holder over a ContentBinding, using the binding's root as its item view. Its own
 * null checks run after super, where FragmentViewHolder has already rejected a null fragment or
 * binding.
 */
package viewholders;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ContentBinding;

import belnora.StringLookup;

public final class ItemViewHolder extends FragmentViewHolder {

    public ItemViewHolder(FragmentActivity fragment, ContentBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(17695));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(17696));
    }
}
