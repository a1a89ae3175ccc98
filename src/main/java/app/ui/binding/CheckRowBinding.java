/*
 * Holds typed references to the views of the checkRow layout: a ConstraintLayout row with a check
 * box, title, subtitle, value and caption text, a linear container, a divider, an accessory view
 * and a guideline. inflate builds the view tree from LayoutIds.checkRow and passes the root to
 * bind. bind finds the nine children by the same ids as AltCheckRowBinding, in the same order. A
 * missing child ends binding with a NullPointerException naming it, and the message key differs
 * from that class.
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

/** View binding class for layout checkRow. */
public final class CheckRowBinding implements ViewBinding {

    /**
     * Same object as rowLayout; bind passes the cast root for both.
     */
    private final ConstraintLayout rootView;

    /**
     * Set from the root view itself, not from a child lookup, so it always equals getRoot().
     */
    public final ConstraintLayout rowLayout;

    public final TextView titleText;

    public final LinearLayout linearContainer;

    public final CheckBox checkBox;

    public final TextView subtitleText;

    public final TextView valueText;

    public final View dividerView;

    public final View accessoryView;

    public final TextView captionText;

    public final Guideline guideline;

    /**
     * bind passes the root twice, as rootView and as rowLayout, which is why both fields hold one
     * object.
     */
    private CheckRowBinding(ConstraintLayout rootView, TextView titleText, LinearLayout linearContainer,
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
     * parent is used for layout parameters during inflation. It is only added to when
     * attachToParent is true, so a null parent is acceptable only with false.
     */
    public static CheckRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.checkRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a ConstraintLayout passes the first seven lookups and then fails with
     * ClassCastException at the rowLayout cast.
     */
    public static CheckRowBinding bind(View rootView) {
        // id is overwritten right before every lookup. After a null result it names exactly the
        // view that was not found.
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
                                    // No lookup is needed here; the root doubles as the row
                                    // layout, so this step cannot fail except on the cast.
                                    ConstraintLayout rowLayout = (ConstraintLayout) rootView;
                                    id = ViewIds.checkRowAccessory;
                                    View accessoryView = ViewBindings.findChildViewById(rootView, id);
                                    if (accessoryView != null) {
                                        id = ViewIds.checkRowCaption;
                                        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (captionText != null) {
                                            return new CheckRowBinding(rowLayout, titleText, linearContainer, checkBox,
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
        // Example: with every view present except the caption, id is ViewIds.checkRowCaption here,
        // and getResourceName yields that view's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        // The thrown message joins a StringLookup string fetched by a fixed key with the resource
        // name of the missing view.
        throw new NullPointerException(StringLookup.resolveString(10831).concat(resourceName));
    }
}
