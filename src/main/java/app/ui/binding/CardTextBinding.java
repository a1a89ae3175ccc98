/*
 * Binds the card_text layout, a ConstraintLayout root holding a title, an icon, a body text and a
 * divider. inflate builds the layout without attaching, optionally adds it to the parent and
 * passes the root to bind. bind finds the four children in order and constructs the holder only if
 * each is present. A missing child ends in a NullPointerException naming that child's resource.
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

public final class CardTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final View dividerView;

    public final TextView bodyText;

    public final AppCompatImageView iconImage;

    private CardTextBinding(ConstraintLayout rootView, TextView titleText, AppCompatImageView iconImage, ConstraintLayout contentLayout, TextView bodyText, View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.dividerView = dividerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * id is overwritten before every lookup and left alone on failure, so the thrown message names
     * the first missing view; e.g. if the icon is absent, id stays card_text_icon and the body and
     * divider are never looked up.
     */
    public static CardTextBinding bind(View view) {
        int id = Ids.card_text_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = Ids.card_text_icon;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                // contentLayout is the root itself, cast in the middle of the lookups; a root that
                // is not a ConstraintLayout throws ClassCastException before body and divider are
                // checked.
                ConstraintLayout contentLayout = (ConstraintLayout) view;
                id = Ids.card_text_body;
                TextView bodyText = (TextView) ViewBindings.findChildViewById(view, id);
                if (bodyText != null) {
                    id = Ids.card_text_divider;
                    View dividerView = ViewBindings.findChildViewById(view, id);
                    if (dividerView != null) {
                        return new CardTextBinding((ConstraintLayout) view, titleText, iconImage, contentLayout, bodyText, dividerView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(181).concat(resourceName));
    }

    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent only to obtain layout params; attachment, when
        // asked for, happens through addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(Layouts.card_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
