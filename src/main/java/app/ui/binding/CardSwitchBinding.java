/*
 * Binds an existing card view to its divider, title, switch and subtitle children. There is no
 * inflate method, so a caller must supply an already inflated root. Bind looks up the four
 * children in that order and stops at the first one missing, and it casts the root to CardView
 * only after all four are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.common.view.widget.Switch;
import belnora.StringLookup;

public final class CardSwitchBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    private final CardView root;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Switch toggle;

    @NonNull
    public final TextView titleText;

    /** The name the card details screen gives the switch: notifications on or off. */
    public final Switch notificationSwitch;

    /**
     * The one switch argument is stored in both toggle and notificationSwitch, so both fields
     * refer to the same widget.
     */
    private CardSwitchBinding(@NonNull CardView cardView, @NonNull View divider, @NonNull TextView textView, @NonNull Switch aSwitch, @NonNull TextView textView2) {
        this.root = cardView;
        this.divider = divider;
        this.titleText = textView;
        this.toggle = aSwitch;
        this.subtitleText = textView2;
        this.notificationSwitch = aSwitch;
    }

    @NonNull
    public static CardSwitchBinding bind(@NonNull View view) {
        int id = res.ViewIds.switchDivider;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView != null) {
            int i = res.ViewIds.switchTitleText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                int i2 = res.ViewIds.switchToggle;
                Switch toggleSwitch = (Switch) ViewBindings.findChildViewById(view, i2);
                if (toggleSwitch != null) {
                    int i3 = res.ViewIds.switchSubtitleText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
                    if (textView2 != null) {
                        // A root that is not a CardView fails here with ClassCastException, but
                        // only after every child lookup has succeeded.
                        return new CardSwitchBinding((CardView) view, dividerView, textView, toggleSwitch, textView2);
                    }
                    // Each else branch copies the id of the failed lookup into id. For example, a
                    // missing subtitle leaves id equal to the subtitle id, so the message below
                    // names that view.
                    id = i3;
                } else {
                    id = i2;
                }
            } else {
                id = i;
            }
        }
        // Names the first child view that could not be found
        throw new NullPointerException(StringLookup.resolveString(24877).concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }
}
