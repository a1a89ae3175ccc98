/*
 * Binds a CoordinatorLayout root with a RecyclerView, a title text view and a ProgressBar, built
 * from SlotGroupI.coordinatorRecycler. bind finds the list, then the title, then the progress bar.
 * It either builds the binding or throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.SlotGroupH;
import res.SlotGroupI;
import belnora.StringLookup;

public final class CoordinatorRecyclerBinding implements ViewBinding {
    /**
     * Refers to the root view, the same object stored in rootView.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    private final CoordinatorLayout rootView;
    public final TextView titleText;

    private CoordinatorRecyclerBinding(CoordinatorLayout coordinatorLayout2, RecyclerView recyclerView2, CoordinatorLayout coordinatorLayout3, TextView textView, ProgressBar progressBar2) {
        this.rootView = coordinatorLayout2;
        this.recyclerView = recyclerView2;
        this.coordinatorLayout = coordinatorLayout3;
        this.titleText = textView;
        this.progressBar = progressBar2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static CoordinatorRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.coordinatorRecycler, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The progress bar is looked up under SlotGroupH.progressBar, the same id
     * CoordinatorProgressBinding uses, while the list and the title have ids of their own. i is
     * reassigned before each lookup, so a missing title, for example, reports
     * SlotGroupH.coordinatorRecyclerTitle.
     */
    public static CoordinatorRecyclerBinding bind(View view) {
        int i = SlotGroupH.coordinatorRecyclerList;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView2 != null) {
            // Casting here means a root of another type throws ClassCastException once the list is
            // found, before the title and progress bar are checked.
            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) view;
            i = SlotGroupH.coordinatorRecyclerTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = SlotGroupH.progressBar;
                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                if (progressBar2 != null) {
                    return new CoordinatorRecyclerBinding(coordinatorLayout2, recyclerView2, coordinatorLayout2, textView, progressBar2);
                }
            }
        }
        throw new NullPointerException(StringLookup.resolveString(10863).concat(view.getResources().getResourceName(i)));
    }
}
