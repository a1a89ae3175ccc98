/*
 * Binds the icon_row layout: a LinearLayout row with a name, detail and caption text, an image and
 * a divider. inflate builds the row and may attach it, then calls bind. bind finds the five
 * children by id and fails on the first absent one. Four of the children are exposed a second time
 * under short names; the divider has no second name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.R;
import belnora.StringLookup;

public final class IconRowBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final View iconRowDivider;

    public final AppCompatImageView iconRowIcon;

    public final TextView iconRowName;

    public final TextView iconRowTextCaption;

    public final TextView iconRowTextDetail;

    /** The currency rate row's names: the code (name), the currency's name (detail), the rate (caption), the flag. */
    public final TextView title;

    public final TextView subtitle;

    public final TextView caption;

    public final AppCompatImageView icon;

    /**
     * The constructor order is name, divider, icon, detail, caption, matching the lookups in bind
     * rather than the field declarations.
     */
    private IconRowBinding2(LinearLayout rootView, TextView iconRowName, View iconRowDivider,
                            AppCompatImageView iconRowIcon, TextView iconRowTextDetail,
                            TextView iconRowTextCaption) {
        this.rootView = rootView;
        this.iconRowName = iconRowName;
        this.iconRowDivider = iconRowDivider;
        this.iconRowIcon = iconRowIcon;
        this.iconRowTextDetail = iconRowTextDetail;
        this.iconRowTextCaption = iconRowTextCaption;
        // subtitle takes the detail text and caption the caption text. Keep the mapping when
        // changing either, because both names lead to the same view.
        this.title = iconRowName;
        this.subtitle = iconRowTextDetail;
        this.caption = iconRowTextCaption;
        this.icon = iconRowIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IconRowBinding2 bind(View rootView) {
        int id;
        // After a break, id names the child that was not found, because each step stores its id
        // before searching.
        missingId: {
            id = R.id.icon_row_name;
            TextView iconRowName = ViewBindings.findChildViewById(rootView, id);
            if (iconRowName == null) {
                break missingId;
            }

            id = R.id.icon_row_divider;
            View iconRowDivider = ViewBindings.findChildViewById(rootView, id);
            if (iconRowDivider == null) {
                break missingId;
            }

            id = R.id.icon_row_icon;
            AppCompatImageView iconRowIcon = ViewBindings.findChildViewById(rootView, id);
            if (iconRowIcon == null) {
                break missingId;
            }

            id = R.id.icon_row_text_detail;
            TextView iconRowTextDetail = ViewBindings.findChildViewById(rootView, id);
            if (iconRowTextDetail == null) {
                break missingId;
            }

            id = R.id.icon_row_text_caption;
            TextView iconRowTextCaption = ViewBindings.findChildViewById(rootView, id);
            if (iconRowTextCaption == null) {
                break missingId;
            }

            // The root is cast only after all five children are found. A root that is not a
            // LinearLayout throws ClassCastException.
            return new IconRowBinding2((LinearLayout) rootView, iconRowName, iconRowDivider,
                    iconRowIcon, iconRowTextDetail, iconRowTextCaption);
        }
        // For a missing divider the message becomes the StringLookup text plus a name of the form
        // package:id/icon_row_divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(9883).concat(missingId));
    }

    public static IconRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating without attaching lets a recycling parent add the row itself later. Passing
        // true attaches it at once through addView.
        View root = inflater.inflate(R.layout.icon_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
