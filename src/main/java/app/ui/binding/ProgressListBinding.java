/*
 * Binds the progressList layout, a ConstraintLayout root with a frame, a RecyclerView and a
 * progress bar, to typed fields. Callers use either inflate overload or bind on an existing view;
 * every path ends in bind. bind looks up the three children in order. It creates the binding only
 * when all three exist; otherwise it throws a NullPointerException naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

/** View binding class for layout progressList. */
public final class ProgressListBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    private ProgressListBinding(ConstraintLayout rootView, FrameLayout frameContainer,
            RecyclerView recyclerView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached view with no parent, so no layout parameters come from a parent and
     * nothing is attached.
     */
    public static ProgressListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.progressList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is frame, recycler, progress bar. id is reassigned before each step, so on
     * failure it holds the missing view's id.
     */
    public static ProgressListBinding bind(View rootView) {
        int id = ViewIds.progressFrame;
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameContainer != null) {
            id = ViewIds.progressRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ViewIds.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    // A root that is not a ConstraintLayout throws ClassCastException here, after
                    // all three lookups have succeeded.
                    return new ProgressListBinding((ConstraintLayout) rootView, frameContainer, recyclerView, progressBar);
                }
            }
        }
        // Example: if the frame is missing, the first lookup fails, id stays
        // ViewIds.progressFrame, and its resource name is resolved here.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message joins a StringLookup string fetched by a fixed key with the resource name of
        // the missing view.
        throw new NullPointerException(StringLookup.resolveString(3099).concat(resourceName));
    }
}
