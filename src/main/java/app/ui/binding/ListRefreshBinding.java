/*
 * Gives typed access to a list screen whose root is a ConstraintLayout: a content LinearLayout, a
 * frame container, a RecyclerView, a SwipeRefreshLayout and three sub-panels, each wrapped in its
 * own binding class. bind finds each child by id in a fixed order. For the header, message and
 * barrier-detail panels, it passes the found view to that panel's bind and keeps the result. The
 * constructor stores every piece except content under two names, one with a list prefix and one
 * without, and both names share the same object. inflate builds the tree from
 * app.res.LayoutIds.listRefresh and delegates to bind.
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

import belnora.StringLookup;

public final class ListRefreshBinding implements ViewBinding {
    /**
     * The view passed to bind, cast only once all children are found.
     */
    private final ConstraintLayout root;
    /**
     * Has a single name, unlike the other six children.
     */
    public final LinearLayout content;
    public final HeaderPanelBinding listHeaderPanel;
    public final FrameLayout listContainer;
    /**
     * The same MessageBinding instance as emptyPanel.
     */
    public final MessageBinding listMessage;
    /**
     * The same BarrierDetailBinding instance as errorPanel.
     */
    public final BarrierDetailBinding barrierDetail;
    public final RecyclerView listRecyclerView;
    public final SwipeRefreshLayout listSwipeRefresh;

    /** The same views under the names the outbox's groups list uses. */
    public final HeaderPanelBinding headerPanel;
    public final FrameLayout frame;
    /**
     * Holds listMessage's binding, and errorPanel holds barrierDetail's; the other plain names
     * match their prefixed fields directly.
     */
    public final MessageBinding emptyPanel;
    public final BarrierDetailBinding errorPanel;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The nested bindings arrive already built, so this constructor only stores references and
     * does no lookups.
     */
    private ListRefreshBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout,
            HeaderPanelBinding headerPanelBinding, FrameLayout frameLayout,
            MessageBinding messageBinding, BarrierDetailBinding barrierDetailBinding,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = constraintLayout;
        this.content = linearLayout;
        this.listHeaderPanel = headerPanelBinding;
        this.listContainer = frameLayout;
        this.listMessage = messageBinding;
        this.barrierDetail = barrierDetailBinding;
        this.listRecyclerView = recyclerView;
        this.listSwipeRefresh = swipeRefreshLayout;
        this.headerPanel = headerPanelBinding;
        this.frame = frameLayout;
        this.emptyPanel = messageBinding;
        this.errorPanel = barrierDetailBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    /**
     * Expects the root of an already built list screen. Lookups run in the order content, header
     * panel, container, message, barrier detail, recycler view, swipe refresh, and stop at the
     * first absent child.
     */
    public static ListRefreshBinding bind(View view) {
        // i is reassigned before each lookup, so at the throw it names the child that was missing;
        // a missing recycler view leaves i at res.ViewIds.listRecyclerView.
        int i = res.ViewIds.content;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = res.ViewIds.listHeaderPanel;
            View findViewById = ViewBindings.findChildViewById(view, i);
            if (findViewById != null) {
                // The nested bind runs right after its view is found and before the next id is
                // checked, so anything it throws leaves this method before the later lookups; it
                // is not caught here.
                HeaderPanelBinding bind = HeaderPanelBinding.bind(findViewById);
                i = res.ViewIds.listContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = res.ViewIds.listMessage;
                    View findViewById2 = ViewBindings.findChildViewById(view, i);
                    if (findViewById2 != null) {
                        MessageBinding bind2 = MessageBinding.bind(findViewById2);
                        i = res.ViewIds.barrierDetail;
                        View findViewById3 = ViewBindings.findChildViewById(view, i);
                        if (findViewById3 != null) {
                            BarrierDetailBinding bind3 = BarrierDetailBinding.bind(findViewById3);
                            i = res.ViewIds.listRecyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = res.ViewIds.listSwipeRefresh;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                                if (swipeRefreshLayout != null) {
                                    // Casting the root here means a root that is not a
                                    // ConstraintLayout fails with ClassCastException only after
                                    // every lookup has succeeded.
                                    return new ListRefreshBinding((ConstraintLayout) view, linearLayout, bind, frameLayout,
                                            bind2, bind3, recyclerView, swipeRefreshLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the text resolved for 11669, plus the resource name of the id held in i.
        throw new NullPointerException(StringLookup.resolveString(11669).concat(view.getResources().getResourceName(i)));
    }

    /**
     * viewGroup only supplies layout params unless z is true; then the tree is added to it before
     * binding, which needs a non-null viewGroup.
     */
    public static ListRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        View view = layoutInflater.inflate(app.res.LayoutIds.listRefresh, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
