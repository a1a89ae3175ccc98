/*
 * Gives typed access to the views of the card_button layout, whose root must be a CardView.
 * inflate creates the layout detached from the parent so the parent's layout parameters still
 * apply, optionally adds it, and hands the root to bind. bind looks up five child views by id in a
 * fixed order and builds the holder only when all of them are found; otherwise it throws with the
 * name of the first id that was missing. The holder keeps plain references and does no further
 * work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import res.Ids;
import res.Layouts;
import belnora.StringLookup;

public final class CardButtonBinding implements ViewBinding {
    private final CardView rootView;

    public final MaterialButton actionButton;

    public final TextView captionText;

    public final View dividerView;

    public final LinearLayout detailsLayout;

    public final AppCompatImageView iconImage;

    /**
     * Same CardView object as the private root, since both come from the one cast of the bound
     * view.
     */
    public final CardView outerCard;

    private CardButtonBinding(CardView rootView, MaterialButton actionButton, View dividerView, AppCompatImageView iconImage, TextView captionText, LinearLayout detailsLayout, CardView outerCard) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.detailsLayout = detailsLayout;
        this.outerCard = outerCard;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Each found view moves id on to the next lookup, so when a lookup returns null, id still
     * holds the id that failed and the message below names it. The casts assume each id's view has
     * the expected class; a view of another class throws ClassCastException instead of reaching
     * the message path.
     */
    public static CardButtonBinding bind(View view) {
        int id = Ids.card_button_action;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = Ids.card_button_divider;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView != null) {
                id = Ids.card_button_icon;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = Ids.card_button_caption;
                    TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (captionText != null) {
                        id = Ids.card_button_details;
                        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (detailsLayout != null) {
                            // The root itself is cast, so bind needs a CardView; any other root
                            // throws ClassCastException, and only after all five children were
                            // found.
                            CardView outerCard = (CardView) view;
                            return new CardButtonBinding((CardView) view, actionButton, dividerView, iconImage, captionText, detailsLayout, outerCard);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // full resource name, e.g. a missing divider yields the name for card_button_divider.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(6340).concat(resourceName));
    }

    public static CardButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params for the root
        // without adding it yet; parent must be non-null when attachToParent is true, since
        // addView is then called on it.
        View root = inflater.inflate(Layouts.card_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
