/*
 * Binds a ConstraintLayout holding a FrameLayout, a progress bar and a RecyclerView, which bind
 * looks up in that order. A missing one is reported by resource name in a NullPointerException.
 * The constructor also exposes the progress bar and list as progress and recycler. The
 * single-argument inflate creates the view detached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import belnora.StringLookup;

public final class ProgressRecyclerBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout root;

    /**
     * Checked before the progress bar and list; unlike those two it has no second field name.
     */
    public final FrameLayout frame;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /* The frequency screen's names for the views above. */
    public final ProgressBar progress;
    /**
     * progress and recycler are assigned from the same arguments as progressBar and recyclerView,
     * so each pair is one object.
     */
    public final RecyclerView recycler;

    private ProgressRecyclerBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.frame = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.progress = progressBar;
        this.recycler = recyclerView;
    }

    public static ProgressRecyclerBinding bind(View rootView) {
        // For example, if the frame and progress bar exist but the list does not, id ends at
        // progress_recycler_list and the message ends with that resource name.
        int id = app.res.SlotGroupH.progress_recycler_frame;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = app.res.SlotGroupH.progress_bar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = app.res.SlotGroupH.progress_recycler_list;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The root is cast after all three lookups succeed.
                    return new ProgressRecyclerBinding((ConstraintLayout) rootView, frameLayout, progressBar, recyclerView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(3405).concat(resourceName));
    }

    /**
     * With a null parent and attachToRoot false, the returned root has no parent until the caller
     * attaches it.
     */
    public static ProgressRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching so the ConstraintLayout root reaches bind; root must be
        // non-null when attachToRoot is true.
        View inflate = inflater.inflate(app.res.LayoutIds.progress_recycler, root, false);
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
