/*
 * Holds typed references to the views of the altCheckRow layout: a ConstraintLayout row with a
 * check box, four text views, a linear container, a divider, an accessory view and a guideline.
 * inflate builds the view tree from LayoutIds.altCheckRow and passes it to bind. bind looks up
 * nine children by id in a fixed order and creates the binding only when all of them are found. If
 * a child is missing, bind stops at that child and throws a NullPointerException that names its
 * resource. The private constructor sets every field once, and no field changes afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.common.view.widget.CheckBox;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

/** View binding class for layout altCheckRow. */
public final class AltCheckRowBinding implements ViewBinding {

    /**
     * Root of the inflated row. bind passes the same cast root view for this field and for
     * rowLayout, so the two always refer to one object.
     */
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind casts the root view itself to ConstraintLayout, so this is always
     * identical to getRoot().
     */
    public final ConstraintLayout rowLayout;

    public final Guideline guideline;

    public final TextView titleText;

    public final LinearLayout linearContainer;

    public final CheckBox checkBox;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView captionText;

    public final View dividerView;

    public final View accessoryView;

    /**
     * Parameter order differs from field order, and bind passes the root as both the first and the
     * ninth argument; keep this in mind when reordering arguments.
     */
    private AltCheckRowBinding(ConstraintLayout rootView, TextView titleText, LinearLayout linearContainer,
            CheckBox checkBox, TextView subtitleText, TextView valueText,
            View dividerView, Guideline guideline,
            ConstraintLayout rowLayout, View accessoryView, TextView captionText) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.linearContainer = linearContainer;
        this.checkBox = checkBox;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dividerView = dividerView;
        this.accessoryView = accessoryView;
        this.captionText = captionText;
        this.guideline = guideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout parameters.
     * addView then attaches it only when attachToParent is true, which requires a non-null parent.
     */
    public static AltCheckRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.altCheckRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast below throws ClassCastException. That cast
     * runs only after the first seven lookups succeed, so a missing child is reported before a
     * wrong root type.
     */
    public static AltCheckRowBinding bind(View rootView) {
        // id is reassigned just before each lookup. When a lookup returns null, id therefore still
        // holds the id of the first missing view, and the message after the nested checks reports
        // it.
        int id = ViewIds.checkRowTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.checkRowContainer;
            LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearContainer != null) {
                id = ViewIds.checkRowCheckBox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    id = ViewIds.checkRowSubtitle;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ViewIds.checkRowValue;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (valueText != null) {
                            id = ViewIds.checkRowDivider;
                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                            if (dividerView != null) {
                                id = ViewIds.checkRowGuideline;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (guideline != null) {
                                    // The row layout is the root itself rather than a child found
                                    // by id, so it needs no null check.
                                    ConstraintLayout rowLayout = (ConstraintLayout) rootView;
                                    id = ViewIds.checkRowAccessory;
                                    View accessoryView = ViewBindings.findChildViewById(rootView, id);
                                    if (accessoryView != null) {
                                        id = ViewIds.checkRowCaption;
                                        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (captionText != null) {
                                            return new AltCheckRowBinding(rowLayout, titleText, linearContainer, checkBox,
                                                    subtitleText, valueText, dividerView, guideline, rowLayout,
                                                    accessoryView, captionText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the checkRowValue lookup
        // fails, id still equals ViewIds.checkRowValue, and getResourceName turns it into that
        // view's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message is a string fetched from StringLookup with a fixed numeric key, followed by
        // the missing view's resource name.
        throw new NullPointerException(StringLookup.resolveString(10057).concat(resourceName));
    }
}
