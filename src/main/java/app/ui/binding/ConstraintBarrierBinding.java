/*
 * Gives typed access to the fixed set of child views in a row whose root is a ConstraintLayout,
 * holding them in final fields so callers never repeat the lookups. bind checks the ids one at a
 * time in a fixed order and stops at the first child it cannot find, throwing a
 * NullPointerException that names that id. When every child is found, it builds the binding with a
 * single constructor call. The view passed to bind is both the object getRoot returns and
 * rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class ConstraintBarrierBinding implements ViewBinding {
    /**
     * Holds the same object as rootLayout; it is kept private and reached through getRoot to meet
     * the ViewBinding contract.
     */
    private final ConstraintLayout root;
    public final Barrier contentBarrier;
    public final View separator;
    public final TextView primaryText;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView icon;
    public final TextView secondaryText;
    public final ProgressBar progressBar;
    public final TextView tertiaryText;

    private ConstraintBarrierBinding(ConstraintLayout constraintLayout, Barrier barrier, View view,
            TextView textView, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView,
            TextView textView2, ProgressBar progressBar, TextView textView3) {
        this.root = constraintLayout;
        this.contentBarrier = barrier;
        this.separator = view;
        this.primaryText = textView;
        this.rootLayout = constraintLayout2;
        this.icon = appCompatImageView;
        this.secondaryText = textView2;
        this.progressBar = progressBar;
        this.tertiaryText = textView3;
    }

    /**
     * Expects the root of an already built row; nothing is inflated here. The view must be a
     * ConstraintLayout, or the cast after the third lookup throws ClassCastException.
     */
    public static ConstraintBarrierBinding bind(View view) {
        // id is overwritten before each lookup, so on failure it still holds the id that was not
        // found; if icon is missing, the message ends with the resource name of res.ViewIds.icon.
        int id = res.ViewIds.contentBarrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = res.ViewIds.separator;
            View view2 = ViewBindings.findChildViewById(view, id);
            if (view2 != null) {
                id = res.ViewIds.primaryText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root is cast, not searched for, so it can never be the missing view
                    // reported below.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = res.ViewIds.icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView != null) {
                        id = res.ViewIds.secondaryText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = res.ViewIds.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = res.ViewIds.tertiaryText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    return new ConstraintBarrierBinding(constraintLayout, barrier, view2, textView,
                                            constraintLayout, appCompatImageView, textView2, progressBar, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null: the text StringLookup.resolveString gives
        // for 13301, followed by the resource name of the failing id.
        throw new NullPointerException(StringLookup.resolveString(13301).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
