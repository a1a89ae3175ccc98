/*
 * Binds a ConstraintLayout layout from SlotGroupI.constraintImage that holds a divider, a title
 * text view and an icon image view. inflate hands the new root to bind, which looks up the three
 * children in order and builds the binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.SlotGroupH;
import res.SlotGroupI;
import belnora.StringLookup;

public final class ConstraintImageBinding implements ViewBinding {
    /**
     * Typed as a plain View, so any view class under the divider id is accepted without a cast.
     */
    public final View dividerView;
    public final AppCompatImageView iconView;
    private final ConstraintLayout rootView;
    public final TextView titleText;

    private ConstraintImageBinding(ConstraintLayout constraintLayout, View view, TextView textView, AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.dividerView = view;
        this.titleText = textView;
        this.iconView = appCompatImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ConstraintImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.constraintImage, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The divider lookup comes first and needs no cast, while the title and icon are cast to their
     * types. The root is cast to ConstraintLayout only after all three are found, so a missing
     * child is reported before a wrong root type.
     */
    public static ConstraintImageBinding bind(View view) {
        int i = SlotGroupH.constraintImageDivider;
        View divider = ViewBindings.findChildViewById(view, i);
        if (divider != null) {
            i = SlotGroupH.constraintImageTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = SlotGroupH.constraintImageIcon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    return new ConstraintImageBinding((ConstraintLayout) view, divider, textView, appCompatImageView);
                }
            }
        }
        throw new NullPointerException(StringLookup.resolveString(11664).concat(view.getResources().getResourceName(i)));
    }
}
