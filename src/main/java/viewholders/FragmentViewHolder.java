package viewholders;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import belnora.StringLookup;

public abstract class FragmentViewHolder extends RecyclerView.ViewHolder {
    private final FragmentActivity fragment;
    private final ViewBinding binding;

    public FragmentViewHolder(FragmentActivity fragment, ViewBinding binding) {
        // The holder's item view is always the root of the binding.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(17683));
        Intrinsics.checkNotNull(binding);
        this.fragment = fragment;
        this.binding = binding;
    }

    public final FragmentActivity getFragment() {
        return this.fragment;
    }

    protected final ViewBinding getBinding() {
        return this.binding;
    }
}
