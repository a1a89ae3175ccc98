/*
 * Binds a ConstraintLayout screen with a progress bar, a RecyclerView and a toolbar. bind finds
 * them in that order and, once all three exist, casts the root and builds the binding. A missing
 * view ends the chain with a NullPointerException naming it. The two getters return the same list
 * and progress bar objects as the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import belnora.StringLookup;

public final class ListToolbarBinding2 implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout root;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private ListToolbarBinding2(ConstraintLayout constraintLayout, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = constraintLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ListToolbarBinding2 bind(View rootView) {
        // The progress bar is checked first here, while RecyclerToolbarBinding checks its list
        // first. If both list and spinner are missing, this class names progress_bar and that one
        // names its list id.
        int id = app.res.SlotGroupH.progress_bar;
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = app.res.SlotGroupH.list_toolbar_list;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = app.res.SlotGroupH.list_toolbar_toolbar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The root cast comes only after all three children are found.
                    return new ListToolbarBinding2((ConstraintLayout) rootView, progressBar, recyclerView, toolbar);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(9924).concat(resourceName));
    }

    public static ListToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is false in the call so bind gets the inflated screen root. root must be
        // non-null if attachToRoot is true.
        View inflate = inflater.inflate(app.res.LayoutIds.list_toolbar, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    // The names the mortgage overview reads the list and the spinner by.
    public RecyclerView getRecycler() {
        // Returns the final field itself, so getRecycler() and recyclerView are the same object.
        return recyclerView;
    }

    /**
     * Returns the same ProgressBar held in progressBar.
     */
    public ProgressBar getProgress() {
        return progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
