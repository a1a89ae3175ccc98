package viewholders;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.t;

import app.ui.binding.ContentBinding;

import belnora.StringLookup;

public final class ItemViewHolder extends FragmentViewHolder {

    public ItemViewHolder(t fragment, ContentBinding binding) {
        // Both arguments are checked for null here, and the parent constructor checks them again.
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(17695));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(17696));
        super(fragment, binding);
    }
}
