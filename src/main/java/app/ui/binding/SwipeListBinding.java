/*
 * Binds a list screen: a ConstraintLayout root with a divider, an empty-state LinearLayout, a
 * floating action button, a ListView, a container ConstraintLayout, a toolbar and a
 * SwipeRefreshLayout. bind looks up these seven children in that order. The empty view and the
 * list use the platform ids android.R.id.empty and android.R.id.list, and the rest use the app's
 * ids. The first missing child's name goes into a NullPointerException. The constructor gives four
 * of the views a second field name pointing at the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import belnora.StringLookup;

public final class SwipeListBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout root;

    public final View divider;

    /**
     * Found by android.R.id.empty rather than an app id.
     */
    public final LinearLayout emptyView;

    public final FloatingActionButton fab;

    /**
     * Found by android.R.id.list rather than an app id.
     */
    public final ListView listView;

    public final ConstraintLayout listContainer;

    public final Toolbar toolbar;

    public final SwipeRefreshLayout swipeRefresh;

    /** The names the message overview reads the same views by. */
    public final ListView list;
    /**
     * emptyLayout is emptyView, refreshLayout is swipeRefresh, and contentLayout is listContainer,
     * each the same object as its pair.
     */
    public final LinearLayout emptyLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout contentLayout;

    private SwipeListBinding(ConstraintLayout constraintLayout, View view, LinearLayout linearLayout, FloatingActionButton floatingActionButton, ListView listView, ConstraintLayout constraintLayout2, Toolbar toolbar, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = constraintLayout;
        this.divider = view;
        this.emptyView = linearLayout;
        this.fab = floatingActionButton;
        this.listView = listView;
        this.listContainer = constraintLayout2;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefreshLayout;
        this.list = listView;
        this.emptyLayout = linearLayout;
        this.refreshLayout = swipeRefreshLayout;
        this.contentLayout = constraintLayout2;
    }

    public static SwipeListBinding bind(View rootView) {
        int id = app.res.SlotGroupH.swipe_list_divider;
        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            // id is set to the platform constant even though the lookup passes it directly, so the
            // error path can still name it. For a platform id, getResourceName gives a name in the
            // android package, such as android:id/empty.
            id = android.R.id.empty;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, android.R.id.empty);
            if (linearLayout != null) {
                id = app.res.SlotGroupH.swipe_list_fab;
                FloatingActionButton floatingActionButton = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (floatingActionButton != null) {
                    id = android.R.id.list;
                    // As with the empty view, id records android.R.id.list first, so a missing
                    // list is reported as android:id/list.
                    ListView listView = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, android.R.id.list);
                    if (listView != null) {
                        id = app.res.SlotGroupH.swipe_list_container;
                        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (constraintLayout != null) {
                            id = app.res.SlotGroupH.swipe_list_toolbar;
                            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = app.res.SlotGroupH.swipe_list_refresh;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (swipeRefreshLayout != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children are found.
                                    return new SwipeListBinding((ConstraintLayout) rootView, dividerView, linearLayout, floatingActionButton, listView, constraintLayout, toolbar, swipeRefreshLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(17103).concat(resourceName));
    }

    public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so the screen root, not the parent, is what bind casts. root must be
        // non-null if attachToRoot is true.
        View inflate = inflater.inflate(app.res.LayoutIds.swipe_list, root, false);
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
