package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import dk.weldabex.android.mb1.R;

/** A page notice as a card: its kind, headline, text, close sign and link button (layout card_notice). */
public final class CardButtonBinding2 implements ViewBinding {
    private final CardView rootView;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView detailText;
    public final ImageView icon;
    public final MaterialButton actionButton;

    private CardButtonBinding2(CardView rootView, TextView valueText, TextView labelText, TextView detailText, ImageView icon, MaterialButton actionButton) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.icon = icon;
        this.actionButton = actionButton;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CardButtonBinding2 bind(View view) {
        TextView valueText = ViewBindings.findChildViewById(view, R.id.valueText);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.valueText));
        }
        TextView labelText = ViewBindings.findChildViewById(view, R.id.labelText);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.labelText));
        }
        TextView detailText = ViewBindings.findChildViewById(view, R.id.detailText);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.detailText));
        }
        ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon));
        }
        MaterialButton actionButton = ViewBindings.findChildViewById(view, R.id.actionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.actionButton));
        }
        return new CardButtonBinding2((CardView) view, valueText, labelText, detailText, icon, actionButton);
    }

    public static CardButtonBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardButtonBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
