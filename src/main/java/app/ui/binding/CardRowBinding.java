/*
 * Binds the card_row layout, whose CardView root holds a plain view, a LinearLayout and a name
 * text. bind finds the three children by id in a fixed order and fails on the first one it does
 * not find. The root itself is cast rather than searched for, and is stored both as rootView and
 * as cardRowCard. inflate and bind otherwise follow the same steps as the other card bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.R;
import belnora.StringLookup;

public final class CardRowBinding implements ViewBinding {
    private final CardView rootView;

    public final CardView cardRowCard;

    public final LinearLayout cardRowLayout;

    public final TextView cardRowName;

    public final View cardRowView;

    /** The names the signing room's party card reads its name and its envelope rows by. */
    public final TextView text;

    public final LinearLayout content;

    /**
     * The constructor takes its parameters in a different order from the field declarations. bind
     * passes the same root object as both the first and the last argument.
     */
    private CardRowBinding(CardView rootView, View cardRowView, LinearLayout cardRowLayout,
                           TextView cardRowName, CardView cardRowCard) {
        this.rootView = rootView;
        this.cardRowCard = cardRowCard;
        this.cardRowLayout = cardRowLayout;
        this.cardRowName = cardRowName;
        this.cardRowView = cardRowView;
        // text and content share their objects with cardRowName and cardRowLayout. Either name can
        // be used to fill the row.
        this.text = cardRowName;
        this.content = cardRowLayout;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CardRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.card_row_view;
            View cardRowView = ViewBindings.findChildViewById(rootView, id);
            if (cardRowView == null) {
                break missingId;
            }

            id = R.id.card_row_layout;
            LinearLayout cardRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardRowLayout == null) {
                break missingId;
            }

            id = R.id.card_row_name;
            TextView cardRowName = ViewBindings.findChildViewById(rootView, id);
            if (cardRowName == null) {
                break missingId;
            }

            // The root comes from a cast, not from findChildViewById, so no id is checked for the
            // card itself.
            CardView cardRowCard = (CardView) rootView;

            return new CardRowBinding(cardRowCard, cardRowView, cardRowLayout, cardRowName,
                    cardRowCard);
        }
        // The exception names only the first missing id. If card_row_view and card_row_name are
        // both absent, only card_row_view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(9965).concat(missingId));
    }

    public static CardRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
