/*
 * Section header row: bindTitle writes the section's title text and always sets the header card
 * background, so a recycled row gets the header look whatever it showed before.
 */
package app.mortgage4;

import kotlin.jvm.internal.Intrinsics;

import app.res.DrawableResources;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.CardWithDividerBinding;

import belnora.StringLookup;

import viewholders.FragmentViewHolder;

public final class TitleViewHolder extends FragmentViewHolder {

    public TitleViewHolder(FragmentActivity fragment, CardWithDividerBinding binding) {
        super(fragment, binding);
        // The null checks follow super, so a null is rejected only after the base constructor has
        // received it.
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(4582));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(4583));
    }

    public void bindTitle(SectionTitle title) {
        Intrinsics.checkNotNullParameter(title, StringLookup.resolveString(4584));
        ((CardWithDividerBinding) getBinding()).titleText.setText(title.getTitle());
        ((CardWithDividerBinding) getBinding()).innerCard.setBackgroundResource(DrawableResources.cardBackgroundHeader);
    }
}
