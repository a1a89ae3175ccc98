/*
 * Holds typed references to a card view and the image and text children inside it. Inflate builds
 * the layout and forwards the root to bind. Bind looks up the image first, then the text, and
 * throws as soon as one is missing, so a built instance has both children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

public final class CardIconBinding implements ViewBinding {
    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    private final CardView root;

    private CardIconBinding(@NonNull CardView cardView, @NonNull CardView cardView2, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = cardView;
        this.cardRoot = cardView2;
        this.iconImage = imageView;
        this.labelText = textView;
    }

    @NonNull
    public static CardIconBinding bind(@NonNull View cardView) {
        // The card cast happens before any lookup, so a wrong root type fails here.
        CardView cardView2 = (CardView) cardView;
        int id = res.ViewIds.cardIconImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(cardView, id);
        if (imageView != null) {
            int i = res.ViewIds.cardLabelText;
            TextView textView = (TextView) ViewBindings.findChildViewById(cardView, i);
            if (textView != null) {
                // The same card is passed as both root and cardRoot.
                return new CardIconBinding(cardView2, cardView2, imageView, textView);
            }
            // Reusing id means the exception names the text view when only it is missing. If the
            // image lookup fails, id still holds the image id.
            id = i;
        }
        // Names the first child view that could not be found
        throw new NullPointerException(StringLookup.resolveString(16126).concat(cardView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardIconBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(app.res.LayoutIds.cardIcon, viewGroup, false);
        // A true z needs a non-null parent, as addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }
}
