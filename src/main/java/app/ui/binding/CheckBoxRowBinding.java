/*
 * Binds a ConstraintLayout row holding a MaterialCheckBox, a divider view and a label TextView.
 * inflate creates the row from its layout and passes it to bind. bind finds the three children in
 * turn and returns a binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import belnora.StringLookup;

public final class CheckBoxRowBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout root;

    public final MaterialCheckBox checkBox;

    public final View divider;

    /**
     * Set from the same ConstraintLayout as the private root, so container and getRoot() return
     * one object.
     */
    public final ConstraintLayout container;

    public final TextView label;

    private CheckBoxRowBinding(ConstraintLayout constraintLayout, MaterialCheckBox materialCheckBox, View view, ConstraintLayout constraintLayout2, TextView textView) {
        this.root = constraintLayout;
        this.checkBox = materialCheckBox;
        this.divider = view;
        this.container = constraintLayout2;
        this.label = textView;
    }

    public static CheckBoxRowBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the missing view's id.
        // For example, with the check box present but no divider, the chain stops at
        // check_box_divider and the message names that resource.
        int id = app.res.SlotGroupH.check_box;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (materialCheckBox != null) {
            id = app.res.SlotGroupH.check_box_divider;
            View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerView != null) {
                // The root is cast only after the check box and divider are found. A root of the
                // wrong type therefore shows up as ClassCastException only when those two exist.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = app.res.SlotGroupH.check_box_label;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new CheckBoxRowBinding(constraintLayout, materialCheckBox, dividerView, constraintLayout, textView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(9936).concat(resourceName));
    }

    public static CheckBoxRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed as false so the inflater returns the row itself and bind receives
        // it as rootView. Giving root lets the inflater build layout params for that parent. root
        // must be non-null when attachToRoot is true, because addView is called on it.
        View inflate = inflater.inflate(app.res.LayoutIds.check_box_row, root, false);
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
