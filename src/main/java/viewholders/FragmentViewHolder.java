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
        // The holder's item view is always the root of the binding.
        super(checkedRoot(fragment, binding));
        this.fragment = fragment;
        this.binding = binding;
    }

    /** The checks that must come before the holder is built (Java allows no statement before super). */
    private static android.view.View checkedRoot(FragmentActivity fragment, ViewBinding binding) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(17683));
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    public final FragmentActivity getFragment() {
        return this.fragment;
    }

    /** The name the mortgage overview's rows take the activity by: {@link #getFragment}. */
    public final FragmentActivity getActivity() {
        return this.fragment;
    }

    /** The name the insurance overview's rows take the activity by: {@link #getFragment}. */
    public final FragmentActivity getHost() {
        return this.fragment;
    }

    protected final B getBinding() {
        return this.binding;
    }
}
