/*
 * Exposes the label and value text views of the linear_two_text layout, whose root is a
 * LinearLayout. inflate creates the layout detached, attaches it on request and binds it; bind
 * requires both texts and reports whichever is missing first by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;
import belnora.StringLookup;

public final class LinearTwoTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView labelText;

    public final TextView valueText;

    private LinearTwoTextBinding(LinearLayout rootView, TextView labelText, TextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Two lookups give three outcomes: both found returns the holder, a missing label throws
     * naming linear_label, and a missing value throws naming linear_value.
     */
    public static LinearTwoTextBinding bind(View view) {
        int id = Ids.linear_label;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelText != null) {
            id = Ids.linear_value;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
            if (valueText != null) {
                // The LinearLayout cast is done last, so a root of another type throws
                // ClassCastException only after both texts were found.
                return new LinearTwoTextBinding((LinearLayout) view, labelText, valueText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(6348).concat(resourceName));
    }

    public static LinearTwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.linear_two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
