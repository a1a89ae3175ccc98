package app.card.details;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.CardTextBinding2;
import viewholders.FragmentViewHolder;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

/**
 * Shows a card name in a single label. The name passed in must not be null.
 */
public final class CardNamePresenter extends FragmentViewHolder {
    public CardNamePresenter(FragmentActivity fragment, CardTextBinding2 binding) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(14656));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(14657));
        super(fragment, binding);
    }

    public void setCardName(String name) {
        Intrinsics.checkNotNullParameter(name, StringLookup.resolveString(14658));
        ((CardTextBinding2) getBinding()).labelView.setText(name);
    }
}
