/*
 * Gives typed access to a screen whose root is a ConstraintLayout and that holds a frame
 * container, an inner ConstraintLayout, a RecyclerView inside a SwipeRefreshLayout, a toolbar and
 * three panels wrapped in their own binding classes. bind looks up each child by id in a fixed
 * order, turning the three panel views into bindings as it goes, and throws on the first child it
 * cannot find. Unlike ListRefreshBinding, each piece has exactly one field. inflate builds the
 * tree from app.res.LayoutIds.recyclerRefresh and returns the result of bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class RecyclerRefreshBinding implements ViewBinding {
    /**
     * Two ConstraintLayouts are held: this one is the view passed to bind, while content is a
     * child found by res.ViewIds.content.
     */
    private final ConstraintLayout root;
    public final FrameLayout container;
    public final ConstraintLayout content;
    public final HeaderPanelBinding headerPanel;
    /**
     * Built from the child under res.ViewIds.message during bind, not looked up later, so it is
     * fixed for the binding's lifetime.
     */
    public final MessageBinding message;
    public final BarrierDetailBinding barrierDetail;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;

    /**
     * Parameters follow bind's lookup order with the root first; the panel arguments are bindings,
     * not raw views.
     */
    private RecyclerRefreshBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout,
            ConstraintLayout constraintLayout2, HeaderPanelBinding headerPanelBinding,
            MessageBinding messageBinding, BarrierDetailBinding barrierDetailBinding,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            Toolbar toolbar) {
        this.root = constraintLayout;
        this.container = frameLayout;
        this.content = constraintLayout2;
        this.headerPanel = headerPanelBinding;
        this.message = messageBinding;
        this.barrierDetail = barrierDetailBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Expects the root of an already built tree. The lookup order is container, content, header
     * panel, message, barrier detail, recycler view, swipe refresh, toolbar.
     */
    public static RecyclerRefreshBinding bind(View view) {
        // id is overwritten before each lookup so the throw names the first absent child; with
        // only the toolbar absent, the message ends with the resource name of res.ViewIds.toolbar.
        int id = res.ViewIds.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = res.ViewIds.content;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = res.ViewIds.headerPanel;
                View findViewById = ViewBindings.findChildViewById(view, id);
                if (findViewById != null) {
                    // Each panel view is handed to its own bind before the next id is checked;
                    // whatever that call throws propagates uncaught and skips the remaining
                    // lookups.
                    HeaderPanelBinding bind = HeaderPanelBinding.bind(findViewById);
                    id = res.ViewIds.message;
                    View findViewById2 = ViewBindings.findChildViewById(view, id);
                    if (findViewById2 != null) {
                        MessageBinding bind2 = MessageBinding.bind(findViewById2);
                        id = res.ViewIds.barrierDetail;
                        View findViewById3 = ViewBindings.findChildViewById(view, id);
                        if (findViewById3 != null) {
                            BarrierDetailBinding bind3 = BarrierDetailBinding.bind(findViewById3);
                            id = res.ViewIds.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = res.ViewIds.swipeRefresh;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                if (swipeRefreshLayout != null) {
                                    id = res.ViewIds.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        // The root is cast only after all eight children are
                                        // found, so a root of the wrong type fails here with
                                        // ClassCastException, not the NullPointerException below.
                                        return new RecyclerRefreshBinding((ConstraintLayout) view, frameLayout,
                                                constraintLayout, bind, bind2, bind3, recyclerView, swipeRefreshLayout,
                                                toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the text resolved for 12335, followed by the resource name of the failing
        // id.
        throw new NullPointerException(StringLookup.resolveString(12335).concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates unattached so the returned view is this layout's own root. viewGroup is used for
     * layout params and, when z is true, as the parent the view is added to before binding.
     */
    public static RecyclerRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        View view = layoutInflater.inflate(app.res.LayoutIds.recyclerRefresh, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same object bind cast from its argument, distinct from the content child.
        return this.root;
    }
}
