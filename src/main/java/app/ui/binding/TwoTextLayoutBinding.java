/*
 * Binds a ConstraintLayout root from SlotGroupI.twoTextLayout with a title and a subtitle text
 * view, which bind finds by id, throwing and naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.SlotGroupH;
import res.SlotGroupI;
import belnora.StringLookup;

public final class TwoTextLayoutBinding implements ViewBinding {
    /**
     * Refers to the root itself; bind passes the same ConstraintLayout for container and for
     * rootView.
     */
    public final ConstraintLayout container;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    private TwoTextLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When z is true the view is added to viewGroup after inflating with attachToRoot false, so
     * viewGroup must not be null in that case.
     */
    public static TwoTextLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.twoTextLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TwoTextLayoutBinding bind(View view) {
        // This cast runs before any child lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before a missing child could be reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = SlotGroupH.twoTextTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = SlotGroupH.twoTextSubtitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                return new TwoTextLayoutBinding(constraintLayout, constraintLayout, textView, textView2);
            }
        }
        throw new NullPointerException(StringLookup.resolveString(7321).concat(view.getResources().getResourceName(i)));
    }
}
