/*
 * Binds the two_text_image layout, a ConstraintLayout root carrying a title text, a subtitle text
 * and an icon. bind finds the three children in that order and, if all exist, returns a holder in
 * which contentLayout and the private root are the same object. A missing child raises a
 * NullPointerException naming its resource. inflate creates the layout detached, optionally
 * attaches it and then binds it.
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

import res.Ids;
import res.Layouts;
import belnora.StringLookup;

public final class TwoTextImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Alias of the root view rather than a separate child.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    private TwoTextImageBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText, AppCompatImageView iconImage, ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * For example, in a layout without the subtitle, titleText is found, id becomes
     * two_text_subtitle, that lookup returns null, and the method falls through to the throw with
     * that name.
     */
    public static TwoTextImageBinding bind(View view) {
        int id = Ids.two_text_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = Ids.two_text_subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = Ids.two_text_icon;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    // The cast happens only once all three children are found, so a root of
                    // another class throws ClassCastException rather than the missing-view
                    // message.
                    ConstraintLayout contentLayout = (ConstraintLayout) view;
                    return new TwoTextImageBinding((ConstraintLayout) view, titleText, subtitleText, iconImage, contentLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(1497).concat(resourceName));
    }

    public static TwoTextImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent for the addView call.
        View root = inflater.inflate(Layouts.two_text_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
