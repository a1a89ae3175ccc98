/*
 * Binds a CoordinatorLayout root that holds a RecyclerView and a ProgressBar, built from
 * SlotGroupI.coordinatorProgress. inflate passes the new root to bind. bind finds the list and
 * then the progress bar by id, and throws with the missing id's resource name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.SlotGroupH;
import res.SlotGroupI;
import belnora.StringLookup;

public final class CoordinatorProgressBinding implements ViewBinding {
    /**
     * Holds the root itself; bind passes the same CoordinatorLayout for this field and for
     * rootView.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    private final CoordinatorLayout rootView;

    private CoordinatorProgressBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView2, CoordinatorLayout coordinatorLayout2, ProgressBar progressBar2) {
        this.rootView = coordinatorLayout;
        this.recyclerView = recyclerView2;
        this.coordinatorLayout = coordinatorLayout2;
        this.progressBar = progressBar2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * A true z with a null viewGroup makes addView throw, because attachToRoot is false during
     * inflation and the view is added by hand.
     */
    public static CoordinatorProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.coordinatorProgress, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CoordinatorProgressBinding bind(View view) {
        int i = SlotGroupH.coordinatorProgressList;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView2 != null) {
            // The root is cast here, after the list is found but before the progress bar lookup.
            // So a root that has the list but is not a CoordinatorLayout fails with a
            // ClassCastException, even if the progress bar is missing.
            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) view;
            i = SlotGroupH.progressBar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar2 != null) {
                return new CoordinatorProgressBinding(coordinatorLayout2, recyclerView2, coordinatorLayout2, progressBar2);
            }
        }
        throw new NullPointerException(StringLookup.resolveString(11650).concat(view.getResources().getResourceName(i)));
    }
}
