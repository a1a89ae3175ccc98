/*
 * Binds a CardView layout built from SlotGroupI.cardTextButtons: a ConstraintLayout container,
 * title, subtitle and caption text views, and a primary and a secondary MaterialButton. Either
 * inflate overload creates the tree and hands its root to bind. bind resolves the six children by
 * id in order and throws at the first one missing, naming its resource. The private constructor is
 * reached only through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.SlotGroupH;
import res.SlotGroupI;
import belnora.StringLookup;

public final class CardTextButtonsBinding implements ViewBinding {
    public final TextView captionText;
    public final ConstraintLayout container;
    public final MaterialButton primaryButton;
    private final CardView rootView;
    public final MaterialButton secondaryButton;
    public final TextView subtitleText;
    public final TextView titleText;

    private CardTextButtonsBinding(CardView cardView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, MaterialButton materialButton, MaterialButton materialButton2) {
        this.rootView = cardView;
        this.container = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.captionText = textView3;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated without parent layout parameters
     * and is not attached. The caller must add getRoot() to a container itself.
     */
    public static CardTextButtonsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters. When z is true the view
     * is added afterwards, so z must not be true with a null viewGroup.
     */
    public static CardTextButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(SlotGroupI.cardTextButtons, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i tracks the id being searched for, so the exception names the first child that is absent.
     * If both buttons are missing, for instance, only SlotGroupH.cardTextPrimaryButton appears in
     * the message, because the search stops there.
     */
    public static CardTextButtonsBinding bind(View view) {
        int i = SlotGroupH.cardTextContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = SlotGroupH.cardTextTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = SlotGroupH.cardTextSubtitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = SlotGroupH.cardTextCaption;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = SlotGroupH.cardTextPrimaryButton;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                        if (materialButton != null) {
                            i = SlotGroupH.cardTextSecondaryButton;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                            if (materialButton2 != null) {
                                return new CardTextButtonsBinding((CardView) view, constraintLayout, textView, textView2, textView3, materialButton, materialButton2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringLookup.resolveString(13234).concat(view.getResources().getResourceName(i)));
    }
}
