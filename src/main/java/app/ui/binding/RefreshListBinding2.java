/*
 * Binds the refresh_list layout: a ConstraintLayout with a toolbar, a SwipeRefreshLayout, a
 * RecyclerView and an empty-state child that is wrapped in its own MessageBinding. The inflate
 * overloads build the tree and pass it to bind. bind looks up the children in order and stops at
 * the first missing id. Every child is also reachable through a second field name that refers to
 * the same object.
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

import dk.weldabex.android.mb1.R;
import belnora.StringLookup;

public final class RefreshListBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds a MessageBinding over the list_empty child rather than the raw view. The empty state's
     * own children are reached through it.
     */
    public final MessageBinding listEmpty;

    public final RecyclerView listRecycler;

    public final SwipeRefreshLayout listRefresh;

    public final Toolbar listToolbar;

    /** The names the signing room reads the same views by. */
    public final RecyclerView recycler;

    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbar;

    public final MessageBinding emptyState;

    private RefreshListBinding2(ConstraintLayout rootView, MessageBinding listEmpty,
                                Toolbar listToolbar, RecyclerView listRecycler,
                                SwipeRefreshLayout listRefresh) {
        this.rootView = rootView;
        this.listEmpty = listEmpty;
        this.listToolbar = listToolbar;
        this.listRecycler = listRecycler;
        this.listRefresh = listRefresh;
        // The alias fields receive the same objects as the list-prefixed fields, so both names
        // refer to one recycler, refresh layout, toolbar and empty-state binding.
        this.recycler = listRecycler;
        this.swipeRefresh = listRefresh;
        this.toolbar = listToolbar;
        this.emptyState = listEmpty;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RefreshListBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.list_empty;
            View listEmpty = ViewBindings.findChildViewById(rootView, id);
            if (listEmpty == null) {
                break missingId;
            }
            // MessageBinding.bind runs on the empty-state view before the toolbar, recycler and
            // refresh layout are checked. Anything it throws ends bind before those lookups.
            MessageBinding binding = MessageBinding.bind(listEmpty);

            id = R.id.refresh_list_toolbar;
            Toolbar listToolbar = ViewBindings.findChildViewById(rootView, id);
            if (listToolbar == null) {
                break missingId;
            }

            id = R.id.refresh_list_recycler;
            RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) {
                break missingId;
            }

            id = R.id.list_refresh;
            SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
            if (listRefresh == null) {
                break missingId;
            }

            // The binding is built only after all four children are found. The root must be a
            // ConstraintLayout or the cast throws.
            return new RefreshListBinding2((ConstraintLayout) rootView, binding, listToolbar,
                    listRecycler, listRefresh);
        }
        // The missing id's package:id/name form is appended to the StringLookup text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(5739).concat(missingId));
    }

    /**
     * Inflates with no parent, so no parent layout parameters apply, and the root is left for the
     * caller to attach.
     */
    public static RefreshListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
