/*
 * Binds a ConstraintLayout screen holding a RecyclerView, a progress bar and a toolbar. bind looks
 * them up in that order and throws a NullPointerException naming the first missing one. When all
 * are present it casts the root and stores the four views in the constructor.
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

public final class RecyclerToolbarBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    private RecyclerToolbarBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ProgressBar progressBar, Toolbar toolbar) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public static RecyclerToolbarBinding bind(View rootView) {
        // The list is sought first, then progress_bar, then the toolbar. With the list present but
        // no progress bar, id holds progress_bar when the message is built, so that resource is
        // named.
        int id = app.res.SlotGroupH.recycler_toolbar_list;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = app.res.SlotGroupH.progress_bar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = app.res.SlotGroupH.recycler_toolbar_toolbar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The ConstraintLayout cast comes last, so a wrong root type is seen only when
                    // every child exists.
                    return new RecyclerToolbarBinding((ConstraintLayout) rootView, recyclerView, progressBar, toolbar);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(17912).concat(resourceName));
    }

    public static RecyclerToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The unattached inflate makes the screen root, not the parent, the view given to bind.
        // root must be non-null if attachToRoot is true.
        View inflate = inflater.inflate(app.res.LayoutIds.recycler_toolbar, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
