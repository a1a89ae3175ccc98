/*
 * Binds a list screen that carries an extended floating action button. inflate creates
 * LayoutIds.extendedFabListLayout, optionally adds it to parent, and passes its root to bind. bind
 * fetches the button, progress bar, recycler view, swipe-refresh layout and toolbar in that order.
 * A null lookup ends the search and throws with that id's resource name; when all five are found,
 * they go into the private constructor and stay fixed for the binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.res.LayoutIds;
import app.res.ViewIds;
import belnora.StringLookup;

public final class ExtendedFabListBinding implements ViewBinding {
    /**
     * getRoot returns this field typed as ConstraintLayout, and bind supplies it by casting the
     * view it was given.
     */
    private final ConstraintLayout rootView;

    public final ExtendedFloatingActionButton fab;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    private ExtendedFabListBinding(ConstraintLayout rootView,
            ExtendedFloatingActionButton fab, ProgressBar progressBar,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.fab = fab;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attach set to false and adding by hand lets the root receive the parent's
     * LayoutParams, while bind still works on the layout's own root. A true flag with a null
     * parent fails at addView.
     */
    public static ExtendedFabListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.extendedFabListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExtendedFabListBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The labelled block gives every failed lookup a single exit, and the only normal way out
        // is the return at its end.
        missingId: {
            id = ViewIds.extendedFabListFab;
            // The local's type makes the generic lookup cast its result, so a view of another
            // class under this id throws ClassCastException instead of reaching the missing-id
            // path.
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // This layout has its own progress bar id, not the shared loadingProgressBar id that
            // the camera and transfer form bindings use.
            id = ViewIds.extendedFabListProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.extendedFabListRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.extendedFabListRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.extendedFabListToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only once all five lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ExtendedFabListBinding((ConstraintLayout) rootView, fab, progressBar,
                    recyclerView, refreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the lookup that failed; getResourceName throws
        // Resources.NotFoundException instead if that id has no resource entry.
        throw new NullPointerException(StringLookup.resolveString(25474).concat(missingId));
    }
}
