/*
 * Binds a scrolling ConstraintLayout screen with a toolbar, a button and its frame, a barrier, a
 * label, a group, two included layouts, an include frame, a scroll view and four text views. bind
 * walks fourteen ids in one fixed chain. Each include is bound to its own binding class as soon as
 * its view is found. The constructor then derives a third nested binding from a view inside the
 * include frame. Several fields are second names for the same objects, so the generic and
 * screen-specific names refer to the same widgets.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import belnora.StringLookup;

public final class ScrollDetailBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout root;

    public final Toolbar toolbar;

    public final MaterialButton button;

    public final FrameLayout buttonFrame;

    /**
     * Barrier and Group are ConstraintLayout helper views. They still carry ids and are checked
     * like the others, so a layout without them fails to bind.
     */
    public final Barrier barrier;

    public final TextView label;

    public final Group group;

    /**
     * Bound from the view found at scroll_detail_loading; headerSection refers to this same
     * binding object.
     */
    public final LoadingIndicatorBinding loading;

    /**
     * Bound from the view found at scroll_detail_include. It has no alias, and detailSection is a
     * different binding of a different class.
     */
    public final DetailBinding detail;

    /**
     * The frame found at scroll_detail_include_frame. The frame field holds the same object, and
     * detailSection is bound from a view inside it.
     */
    public final FrameLayout detailFrame;

    public final ScrollView scrollView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView lastText;

    /*
     * The SMS confirmation screen's names for these views: the countdown text, the number the
     * code was sent to, the entered code, the resend text, the frame of the keypad, the loading
     * panel, and the keypad itself (an included numeric keyboard in the frame).
     */
    public final TextView amountText;

    public final TextView dateText;

    public final TextView summaryText;

    public final TextView titleText;

    public final FrameLayout frame;

    public final LoadingIndicatorBinding headerSection;

    /**
     * An IncludedHeaderBinding, distinct from the DetailBinding held in detail.
     */
    public final IncludedHeaderBinding detailSection;

    /**
     * The parameters follow bind's lookup order, from toolbar through the last text view.
     */
    private ScrollDetailBinding(ConstraintLayout constraintLayout, Toolbar toolbar, MaterialButton materialButton, FrameLayout frameLayout, Barrier barrier, TextView textView, Group group, LoadingIndicatorBinding loadingIndicatorBinding, DetailBinding detailBinding, FrameLayout frameLayout2, ScrollView scrollView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = constraintLayout;
        this.toolbar = toolbar;
        this.button = materialButton;
        this.buttonFrame = frameLayout;
        this.barrier = barrier;
        this.label = textView;
        this.group = group;
        this.loading = loadingIndicatorBinding;
        this.detail = detailBinding;
        this.detailFrame = frameLayout2;
        this.scrollView = scrollView;
        this.firstText = textView2;
        this.secondText = textView3;
        this.thirdText = textView4;
        this.lastText = textView5;
        // amountText, dateText, summaryText and titleText are the first, second, third and last
        // texts in that order.
        this.amountText = textView2;
        this.dateText = textView3;
        this.summaryText = textView4;
        this.titleText = textView5;
        this.frame = frameLayout2;
        this.headerSection = loadingIndicatorBinding;
        // This lookup uses findViewById on the include frame with an id from the R class, not
        // bind's id table. It sits outside bind's checked chain, so bind's error message can never
        // name this view. It runs on every construction, after all other fields are set.
        this.detailSection = IncludedHeaderBinding.bind(frameLayout2.findViewById(dk.weldabex.android.mb1.R.id.scroll_detail_keyboard));
    }

    public static ScrollDetailBinding bind(View rootView) {
        // id is updated before each of the fourteen lookups, so the throw below always reports the
        // id whose lookup came back null.
        int id = app.res.SlotGroupH.scroll_detail_toolbar;
        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = app.res.SlotGroupH.scroll_detail_button;
            MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (materialButton != null) {
                id = app.res.SlotGroupH.scroll_detail_button_frame;
                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    id = app.res.SlotGroupH.scroll_detail_barrier;
                    Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (barrier != null) {
                        id = app.res.SlotGroupH.scroll_detail_label;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = app.res.SlotGroupH.scroll_detail_group;
                            Group group = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (group != null) {
                                id = app.res.SlotGroupH.scroll_detail_loading;
                                // The included root is fetched as a plain View and passed to
                                // LoadingIndicatorBinding.bind at once, before the later ids are
                                // sought.
                                View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (loadingView != null) {
                                    LoadingIndicatorBinding loading = LoadingIndicatorBinding.bind(loadingView);
                                    id = app.res.SlotGroupH.scroll_detail_include;
                                    View detailView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (detailView != null) {
                                        // The second include is bound the same way, right after
                                        // its view is found and before the include frame is looked
                                        // up.
                                        DetailBinding detail = DetailBinding.bind(detailView);
                                        id = app.res.SlotGroupH.scroll_detail_include_frame;
                                        FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (frameLayout2 != null) {
                                            id = app.res.SlotGroupH.scroll_detail_scroll_view;
                                            ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (scrollView != null) {
                                                id = app.res.SlotGroupH.scroll_detail_first_text;
                                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (textView2 != null) {
                                                    id = app.res.SlotGroupH.scroll_detail_second_text;
                                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (textView3 != null) {
                                                        id = app.res.SlotGroupH.scroll_detail_third_text;
                                                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (textView4 != null) {
                                                            id = app.res.SlotGroupH.scroll_detail_last_text;
                                                            TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (textView5 != null) {
                                                                // With every view present but the last text, id
                                                                // holds scroll_detail_last_text and the message ends
                                                                // with its resource name. The root cast runs only
                                                                // after all fourteen lookups succeed.
                                                                return new ScrollDetailBinding((ConstraintLayout) rootView, toolbar, materialButton, frameLayout, barrier, textView, group, loading, detail, frameLayout2, scrollView, textView2, textView3, textView4, textView5);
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
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(3557).concat(resourceName));
    }

    /**
     * Inflates with no parent and no attaching; the caller places the returned root.
     */
    public static ScrollDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is false so bind receives the inflated ConstraintLayout. root must be
        // non-null when attachToRoot is true.
        View inflate = inflater.inflate(app.res.LayoutIds.scroll_detail, root, false);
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
