package viewholders;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import belnora.StringLookup;

public abstract class FragmentViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    private final FragmentActivity fragment;
    private final B binding;

    public FragmentViewHolder(FragmentActivity fragment, B binding) {
        // Null checks run before super, so a null fragment or binding fails before the view holder
        // is built.
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(17683));
        Intrinsics.checkNotNull(binding);
        // The holder's item view is always the root of the binding.
        super(binding.getRoot());
        this.fragment = fragment;
        this.binding = binding;
    }

    public final FragmentActivity getFragment() {
        return this.fragment;
    }

    protected final B getBinding() {
        return this.binding;
    }
}
