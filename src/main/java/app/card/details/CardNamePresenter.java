package app.card.details;

import androidx.fragment.app.t;

import app.ui.binding.CardTextBinding2;
import viewholders.FragmentViewHolder;

import kotlin.reflect.internal.Intrinsics;

import belnora.StringLookup;

/**
 * Shows a card name in a single label. The name passed in must not be null.
 */
public final class CardNamePresenter extends FragmentViewHolder {
    public CardNamePresenter(t fragment, CardTextBinding2 binding) {
        Intrinsics.e(fragment, StringLookup.resolveString(14656));
        Intrinsics.e(binding, StringLookup.resolveString(14657));
        super(fragment, binding);
    }

    public void setCardName(String name) {
        Intrinsics.e(name, StringLookup.resolveString(14658));
        ((CardTextBinding2) getBinding()).labelView.setText(name);
    }
}
