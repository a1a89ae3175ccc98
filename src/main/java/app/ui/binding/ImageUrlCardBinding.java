package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.R;

/**
 * Binding for the image_url_card layout: a card with a photo and a title, as the contact list
 * shows an entry without an advisor.
 */
public final class ImageUrlCardBinding implements ViewBinding {
    private final CardView rootView;

    public final ImageView photo;

    public final TextView titleText;

    private ImageUrlCardBinding(CardView rootView, ImageView photo, TextView titleText) {
        this.rootView = rootView;
        this.photo = photo;
        this.titleText = titleText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ImageUrlCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_url_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageUrlCardBinding bind(View rootView) {
        int id = R.id.image_url_card_photo;
        ImageView photo = ViewBindings.findChildViewById(rootView, id);
        if (photo != null) {
            id = R.id.image_url_card_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new ImageUrlCardBinding((CardView) rootView, photo, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
