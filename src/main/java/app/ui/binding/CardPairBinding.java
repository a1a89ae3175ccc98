package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.weldabex.android.mb1.R;

/** The home page's warning card: its icon, text and two links (layout card_pair). */
public final class CardPairBinding implements ViewBinding {
    private final CardView rootView;
    public final CardView card;
    public final ImageView image;
    public final TextView label;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    private CardPairBinding(CardView rootView, CardView card, ImageView image, TextView label, MaterialButton firstButton, MaterialButton secondButton) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.label = label;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CardPairBinding bind(View view) {
        // The card is the layout's root.
        CardView card = (CardView) view;
        ImageView image = ViewBindings.findChildViewById(view, R.id.pairImage);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.pairImage));
        }
        TextView label = ViewBindings.findChildViewById(view, R.id.pairLabel);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.pairLabel));
        }
        MaterialButton firstButton = ViewBindings.findChildViewById(view, R.id.pairFirstButton);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.pairFirstButton));
        }
        MaterialButton secondButton = ViewBindings.findChildViewById(view, R.id.pairSecondButton);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.pairSecondButton));
        }
        return new CardPairBinding((CardView) view, card, image, label, firstButton, secondButton);
    }

    public static CardPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
