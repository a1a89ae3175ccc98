/*
 * Binds the frameWithInclude layout, whose FrameLayout root contains one included sub-layout found
 * through app.res.SlotGroupH.includedLayout. bind locates that child and hands it to
 * IncludeBinding.bind, so the result nests an IncludeBinding inside this binding. inflate creates
 * the layout and passes its root through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

/**
 * ViewBinding for: app.res.LayoutIds.frameWithInclude
 */
public final class FrameWithIncludeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Binding built by IncludeBinding.bind from the child view found under root.
     */
    @NonNull
    public final IncludeBinding includedLayout;

    private FrameWithIncludeBinding(@NonNull FrameLayout root, @NonNull IncludeBinding includedLayout) {
        this.root = root;
        this.includedLayout = includedLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameWithIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the view is neither attached nor given layout params from a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FrameWithIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(app.res.LayoutIds.frameWithInclude, parent, false);

        if(attachToParent) {
            parent.addView(root);
        }

        return FrameWithIncludeBinding.bind(root);
    }

    @NonNull
    public static FrameWithIncludeBinding bind(@NonNull View root) {
        final var id = app.res.SlotGroupH.includedLayout;
        final var child = ViewBindings.findChildViewById(root, id);

        // A missing include fails here, before IncludeBinding.bind is called, with the looked-up
        // string followed by the resource name of includedLayout.
        if(child == null) {
            throw new NullPointerException(StringLookup.resolveString(3435).concat(root.getResources().getResourceName(id)));
        }

        final var includedLayout = IncludeBinding.bind(child);
        return new FrameWithIncludeBinding((FrameLayout) root, includedLayout);
    }
}
