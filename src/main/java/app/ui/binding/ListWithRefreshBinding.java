/*
 * Binds the listWithRefresh layout, a ConstraintLayout root with a linear container, a frame, a
 * RecyclerView, a SwipeRefreshLayout and three included panels. Each included panel is found by id
 * and wrapped in its own binding through HeaderPanelBinding.bind, MessageBinding.bind or
 * BarrierDetailBinding.bind. Direct lookups and nested binds are interleaved in a fixed order.
 * Binding completes only when all seven children are found, and a missing one produces a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

/** View binding class for layout listWithRefresh. */
public final class ListWithRefreshBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final LinearLayout linearContainer;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Nested binding created by BarrierDetailBinding.bind from the view with id
     * ViewIds.barrierDetail.
     */
    public final BarrierDetailBinding tertiaryBinding;

    /**
     * Nested binding created by HeaderPanelBinding.bind from the view with id ViewIds.headerPanel.
     */
    public final HeaderPanelBinding contentBinding;

    /**
     * Nested binding created by MessageBinding.bind from the view with id ViewIds.messagePanel.
     */
    public final MessageBinding secondaryBinding;

    private ListWithRefreshBinding(ConstraintLayout rootView, LinearLayout linearContainer, HeaderPanelBinding contentBinding,
            FrameLayout frameContainer, MessageBinding secondaryBinding,
            BarrierDetailBinding tertiaryBinding, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tertiaryBinding = tertiaryBinding;
        this.contentBinding = contentBinding;
        this.secondaryBinding = secondaryBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated detached so parent only shapes layout parameters. It is attached
     * through addView only when attachToParent is true, requiring a non-null parent.
     */
    public static ListWithRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listWithRefresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order: linear container, header panel, frame, message panel, barrier detail,
     * recycler, refresh layout. Each nested bind runs as soon as its panel is found, before the
     * later lookups.
     */
    public static ListWithRefreshBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a null result it still identifies the
        // missing view.
        int id = ViewIds.linearContainer;
        LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearContainer != null) {
            id = ViewIds.headerPanel;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                // The raw header view is used only to build the nested binding; the binding is
                // kept and the view itself is not stored.
                HeaderPanelBinding contentBinding = HeaderPanelBinding.bind(contentView);
                id = ViewIds.listFrame;
                FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameContainer != null) {
                    id = ViewIds.messagePanel;
                    View secondaryView = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryView != null) {
                        MessageBinding secondaryBinding = MessageBinding.bind(secondaryView);
                        id = ViewIds.barrierDetail;
                        View tertiaryView = ViewBindings.findChildViewById(rootView, id);
                        if (tertiaryView != null) {
                            BarrierDetailBinding tertiaryBinding = BarrierDetailBinding.bind(tertiaryView);
                            id = ViewIds.refreshRecycler;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = ViewIds.swipeRefresh;
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                if (refreshLayout != null) {
                                    // The root must be a ConstraintLayout; the cast here runs
                                    // after every lookup and nested bind has succeeded.
                                    return new ListWithRefreshBinding((ConstraintLayout) rootView, linearContainer, contentBinding,
                                            frameContainer, secondaryBinding, tertiaryBinding, recyclerView, refreshLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the swipe refresh layout is missing, id is ViewIds.swipeRefresh, and its
        // resource name is resolved here even though all three nested bindings were already built.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message is a StringLookup string fetched by a fixed key, with the missing view's
        // resource name appended.
        throw new NullPointerException(StringLookup.resolveString(10792).concat(resourceName));
    }
}
