/*
 * Holds references to the views of the image_card layout: a title, a thumbnail ImageURLView, an
 * info RelativeLayout and name, price and date texts, all under a CardView root. bind walks six
 * ids in fixed order, stops at the first one that findChildViewById cannot resolve and throws a
 * NullPointerException whose message ends with that id's resource name. inflate creates the layout
 * detached, adds it to the parent only on request and always finishes with bind, so a layout
 * lacking any of those ids fails at inflation rather than on later use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.common.view.ImageURLView;

import res.Ids;
import res.Layouts;
import belnora.StringLookup;

public final class ImageCardBinding implements ViewBinding {
    private final CardView rootView;

    /**
     * Same object as the private root; both are taken from the bound view.
     */
    public final CardView cardView;

    public final TextView dateText;

    public final RelativeLayout infoLayout;

    public final TextView nameText;

    public final TextView priceText;

    public final ImageURLView thumbnailImage;

    public final TextView titleText;

    private ImageCardBinding(CardView rootView, TextView titleText, ImageURLView thumbnailImage, RelativeLayout infoLayout, TextView nameText, TextView priceText, TextView dateText, CardView cardView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.cardView = cardView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Lookups search the root's descendants, so bind does not care where name, price and date sit
     * in the tree, only that each id exists somewhere below the root.
     */
    public static ImageCardBinding bind(View view) {
        int id = Ids.image_card_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = Ids.image_card_thumbnail;
            ImageURLView thumbnailImage = (ImageURLView) ViewBindings.findChildViewById(view, id);
            if (thumbnailImage != null) {
                id = Ids.image_card_info;
                RelativeLayout infoLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (infoLayout != null) {
                    id = Ids.image_card_name;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (nameText != null) {
                        id = Ids.image_card_price;
                        TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (priceText != null) {
                            id = Ids.image_card_date;
                            TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (dateText != null) {
                                // The root cast happens only after all six children are found, so
                                // a wrongly typed root surfaces as ClassCastException, not as the
                                // missing-view message.
                                CardView cardView = (CardView) view;
                                return new ImageCardBinding((CardView) view, titleText, thumbnailImage, infoLayout, nameText, priceText, dateText, cardView);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, the one whose lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(6366).concat(resourceName));
    }

    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
