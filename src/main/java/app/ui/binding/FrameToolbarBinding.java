/*
 * Binds the frameToolbar layout, a FrameLayout root with an empty-state panel, a progress bar, a
 * toolbar and a RecyclerView. The empty-state child is not kept as a raw view. bind passes it to
 * MessageBinding.bind and stores the resulting nested binding, giving callers typed access to the
 * panel's own views. The other three children are looked up directly, in order. The first missing
 * one ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

/** View binding class for layout frameToolbar. */
public final class FrameToolbarBinding implements ViewBinding {

    private final FrameLayout rootView;

    /**
     * Nested binding for the included empty-state panel, created by MessageBinding.bind from the
     * view found under ViewIds.emptyState.
     */
    public final MessageBinding emptyStateBinding;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private FrameToolbarBinding(FrameLayout rootView, MessageBinding emptyStateBinding,
            ProgressBar progressBar, Toolbar toolbar,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyStateBinding = emptyStateBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout parameters only; the view is attached through addView when
     * attachToParent is true, so parent must be non-null in that case.
     */
    public static FrameToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.frameToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested MessageBinding is built before the remaining lookups. Any failure inside
     * MessageBinding.bind therefore happens before the progress bar, toolbar and recycler are
     * checked.
     */
    public static FrameToolbarBinding bind(View rootView) {
        // id is reassigned before every lookup so that, on a null result, it holds the id of the
        // missing view.
        int id = ViewIds.emptyState;
        View emptyStateView = ViewBindings.findChildViewById(rootView, id);
        if (emptyStateView != null) {
            MessageBinding emptyStateBinding = MessageBinding.bind(emptyStateView);
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = ViewIds.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = ViewIds.toolbarListRecycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // Requires a FrameLayout root; another root type throws ClassCastException
                        // here once all lookups have succeeded.
                        return new FrameToolbarBinding((FrameLayout) rootView, emptyStateBinding, progressBar, toolbar,
                                recyclerView);
                    }
                }
            }
        }
        // Example: if the toolbar is missing, id equals ViewIds.toolbar, and its resource name
        // follows a StringLookup string fetched by a fixed key.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(1699).concat(resourceName));
    }
}
