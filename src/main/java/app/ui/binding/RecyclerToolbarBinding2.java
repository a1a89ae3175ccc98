/*
 * Binds the recycler_toolbar layout: a LinearLayout root holding a toolbar and a RecyclerView. The
 * root also serves as the container field. inflate produces the tree, optionally attaches it, then
 * calls bind, which looks up the two children. Each view is available under two field names that
 * share one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.R;
import belnora.StringLookup;

public final class RecyclerToolbarBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout listContainer;

    public final RecyclerView listRecycler;

    public final Toolbar listToolbar;

    // The names the edit screen of the home cards binds them by.
    public final LinearLayout container;

    public final RecyclerView list;

    public final Toolbar toolbar;

    /**
     * bind passes the root as both rootView and listContainer, so getRoot, listContainer and
     * container all return the same LinearLayout.
     */
    private RecyclerToolbarBinding2(LinearLayout rootView, RecyclerView listRecycler,
                                    LinearLayout listContainer, Toolbar listToolbar) {
        this.rootView = rootView;
        this.listRecycler = listRecycler;
        this.listContainer = listContainer;
        this.listToolbar = listToolbar;
        // The short names container, list and toolbar take the same objects as the long ones, so
        // code using either set manipulates the same views.
        this.container = listContainer;
        this.list = listRecycler;
        this.toolbar = listToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecyclerToolbarBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.list_recycler;
            RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) {
                break missingId;
            }

            // The container is the root itself, taken by cast between the two lookups. A
            // non-LinearLayout root throws ClassCastException before the toolbar is searched for.
            LinearLayout listContainer = (LinearLayout) rootView;

            id = R.id.list_toolbar;
            Toolbar listToolbar = ViewBindings.findChildViewById(rootView, id);
            if (listToolbar == null) {
                break missingId;
            }

            return new RecyclerToolbarBinding2(listContainer, listRecycler, listContainer,
                    listToolbar);
        }
        // Only list_recycler or list_toolbar can be reported here, since the container is never
        // looked up by id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(5669).concat(missingId));
    }

    /**
     * Uses no parent and no attaching. The caller installs the returned root itself.
     */
    public static RecyclerToolbarBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
