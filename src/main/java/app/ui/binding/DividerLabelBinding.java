/*
 * Binds a LinearLayout row made of a divider view and a label TextView. bind checks the divider,
 * then the label. It returns a binding whose private root and public container are the same
 * layout, or throws naming the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import belnora.StringLookup;

public final class DividerLabelBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout root;

    public final View divider;

    public final LinearLayout container;

    public final TextView label;

    private DividerLabelBinding(LinearLayout linearLayout, View view, LinearLayout linearLayout2, TextView textView) {
        this.root = linearLayout;
        this.divider = view;
        this.container = linearLayout2;
        this.label = textView;
    }

    public static DividerLabelBinding bind(View rootView) {
        // If the divider is missing, id still holds label_divider when the error is built. If only
        // the label is missing, the message names row_text, the same id TitleValueRowBinding looks
        // up for its value text.
        int id = app.res.SlotGroupH.label_divider;
        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            // The cast happens between the two lookups, so a wrong root type fails only after the
            // divider has been found.
            LinearLayout linearLayout = (LinearLayout) rootView;
            id = app.res.SlotGroupH.row_text;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new DividerLabelBinding(linearLayout, dividerView, linearLayout, textView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(17118).concat(resourceName));
    }

    public static DividerLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating without attaching returns the row rather than the parent, which bind needs.
        // Attaching is done afterwards with addView.
        View inflate = inflater.inflate(app.res.LayoutIds.divider_label, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
