/*
 * Gives typed access to four children of the three_view layout under a ConstraintLayout root:
 * three plain views and one text label. bind looks them up as first, second, label, third and
 * builds the holder only when each exists; otherwise the thrown NullPointerException ends with the
 * resource name of the missing id. inflate creates the layout without attaching, adds it to the
 * parent when requested and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;
import belnora.StringLookup;

public final class ThreeViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The first, second and third views are held only as View, so bind accepts any view class for
     * them; only the label has to be a TextView.
     */
    public final View firstView;

    public final TextView labelText;

    public final View secondView;

    public final View thirdView;

    private ThreeViewBinding(ConstraintLayout rootView, View firstView, View secondView, TextView labelText, View thirdView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.labelText = labelText;
        this.thirdView = thirdView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ThreeViewBinding bind(View view) {
        int id = Ids.three_view_first;
        View firstView = ViewBindings.findChildViewById(view, id);
        if (firstView != null) {
            id = Ids.three_view_second;
            View secondView = ViewBindings.findChildViewById(view, id);
            if (secondView != null) {
                id = Ids.three_view_label;
                TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
                if (labelText != null) {
                    id = Ids.three_view_third;
                    View thirdView = ViewBindings.findChildViewById(view, id);
                    if (thirdView != null) {
                        // Constructor arguments follow lookup order, with the label between the
                        // second and third views; the ConstraintLayout cast of the root is made
                        // here, after every lookup succeeded.
                        return new ThreeViewBinding((ConstraintLayout) view, firstView, secondView, labelText, thirdView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(1105).concat(resourceName));
    }

    public static ThreeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent is needed when attachToParent is true, because addView is then called
        // on it.
        View root = inflater.inflate(Layouts.three_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
