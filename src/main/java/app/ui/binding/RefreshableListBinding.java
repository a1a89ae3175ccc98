/*
 * Binds the refreshable list layout. inflate creates LayoutIds.refreshableListLayout, optionally
 * adds it to parent, and passes its root to bind. bind finds the recycler view, swipe-refresh
 * layout and toolbar, in that order. The first lookup returning null stops the search with an
 * exception naming that id; otherwise the three views and the root, cast to ConstraintLayout, go
 * into the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import belnora.StringLookup;

public final class RefreshableListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    private RefreshableListBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attach set to false and added by addView only when requested, so
     * bind always receives the layout's own root rather than parent. A true flag needs a non-null
     * parent.
     */
    public static RefreshableListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.refreshableListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshableListBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // id is reassigned before each lookup, so after a break it names exactly the view that was
        // not found, for example refreshableListToolbar when the first two lookups succeed.
        missingId: {
            id = ViewIds.refreshableListRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.refreshableListRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.refreshableListToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all three views are found, so a wrong root type throws
            // ClassCastException instead of the missing-id exception.
            return new RefreshableListBinding((ConstraintLayout) rootView, recyclerView,
                    refreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Runs only after a break. The StringLookup text is prefixed to the resource name of the
        // failed id.
        throw new NullPointerException(StringLookup.resolveString(23286).concat(missingId));
    }
}
