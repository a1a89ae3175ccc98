/*
 * Binds the main_screen layout, a FrameLayout root with a toolbar, an overlay, a MotionLayout, two
 * barriers, a spacer, a hero image, title and subtitle texts, an extended floating action button,
 * a RecyclerView, an empty-state text, a swipe-refresh layout and an included section wrapped in
 * EmptyStateBinding. bind looks up fourteen ids in a fixed order, binding the included section as
 * soon as its view is found, and returns the holder only when all are present. The first id that
 * cannot be found is reported by resource name in a NullPointerException. inflate inflates
 * detached, adds to the parent on request and then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import res.Ids;
import res.Layouts;
import belnora.StringLookup;

public final class MainScreenBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Binding of the included section found under main_content; its inner views are reached
     * through this object rather than through fields of this class.
     */
    public final EmptyStateBinding contentBinding;

    public final ExtendedFloatingActionButton fabButton;

    public final TextView emptyText;

    public final RecyclerView itemList;

    public final ImageView heroImage;

    /**
     * The barriers and the spacer carry no content, yet bind still requires them, so removing any
     * of them from the layout makes bind throw.
     */
    public final Barrier bottomBarrier;

    public final MotionLayout motionLayout;

    public final View overlayView;

    public final SwipeRefreshLayout refreshLayout;

    public final Space spacer;

    public final Barrier topBarrier;

    public final TextView subtitleText;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * Parameter order follows the order in which bind finds the views, not the field order; since
     * several arguments share a type, such as three TextViews and two Barriers, a swapped argument
     * would still compile.
     */
    private MainScreenBinding(FrameLayout rootView, View overlayView, Toolbar toolbar, EmptyStateBinding contentBinding, MotionLayout motionLayout, Barrier topBarrier, Space spacer, Barrier bottomBarrier, ImageView heroImage, TextView titleText, TextView subtitleText, ExtendedFloatingActionButton fabButton, RecyclerView itemList, TextView emptyText, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.toolbar = toolbar;
        this.contentBinding = contentBinding;
        this.motionLayout = motionLayout;
        this.topBarrier = topBarrier;
        this.spacer = spacer;
        this.bottomBarrier = bottomBarrier;
        this.heroImage = heroImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.fabButton = fabButton;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Every step sets id before its lookup and nests the rest inside the null check, so the first
     * missing view stops the chain and leaves its id for the error; e.g. with no fab in the
     * layout, id equals Ids.main_fab and nothing after it is looked up.
     */
    public static MainScreenBinding bind(View view) {
        int id = Ids.main_overlay;
        View overlayView = ViewBindings.findChildViewById(view, id);
        if (overlayView != null) {
            id = Ids.main_toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                id = Ids.main_content;
                View contentBinding_view = ViewBindings.findChildViewById(view, id);
                if (contentBinding_view != null) {
                    // The included view is bound at once, so whatever EmptyStateBinding.bind does
                    // happens before main_motion and the later ids are checked.
                    EmptyStateBinding contentBinding = EmptyStateBinding.bind(contentBinding_view);
                    id = Ids.main_motion;
                    MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(view, id);
                    if (motionLayout != null) {
                        id = Ids.main_top_barrier;
                        Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
                        if (topBarrier != null) {
                            id = Ids.main_spacer;
                            Space spacer = (Space) ViewBindings.findChildViewById(view, id);
                            if (spacer != null) {
                                id = Ids.main_bottom_barrier;
                                // The local named barrier holds the bottom barrier and is passed
                                // in the bottomBarrier position of the constructor.
                                Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                if (barrier != null) {
                                    id = Ids.main_hero_image;
                                    ImageView heroImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (heroImage != null) {
                                        id = Ids.main_title;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            id = Ids.main_subtitle;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (subtitleText != null) {
                                                id = Ids.main_fab;
                                                ExtendedFloatingActionButton fabButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, id);
                                                if (fabButton != null) {
                                                    id = Ids.main_list;
                                                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                    if (itemList != null) {
                                                        id = Ids.main_empty_text;
                                                        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (emptyText != null) {
                                                            id = Ids.main_refresh;
                                                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                                            if (refreshLayout != null) {
                                                                // The root cast comes last; a root that is not a
                                                                // FrameLayout throws ClassCastException only after
                                                                // all lookups have succeeded.
                                                                return new MainScreenBinding((FrameLayout) view, overlayView, toolbar, contentBinding, motionLayout, topBarrier, spacer, barrier, heroImage, titleText, subtitleText, fabButton, itemList, emptyText, refreshLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left from the failed lookup into its resource name
        // for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(1088).concat(resourceName));
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the root detached so that attachToParent alone decides whether
        // addView runs; parent must be non-null when it is true.
        View root = inflater.inflate(Layouts.main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
