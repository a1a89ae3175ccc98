package app.mortgage4;

import C9.Intrinsics;

import app.res.DrawableResources;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.CardWithDividerBinding;

import belnora.StringLookup;

import viewholders.FragmentViewHolder;

/**
 * Header row that shows a section title on the header card background.
 */
public final class TitleViewHolder extends FragmentViewHolder {

    public TitleViewHolder(FragmentActivity fragment, CardWithDividerBinding binding) {
        super(fragment, binding);
        Intrinsics.e(fragment, StringLookup.resolveString(4582));
        Intrinsics.e(binding, StringLookup.resolveString(4583));
    }

    /**
     * The background is set on every bind so a recycled view always gets the header look.
     */
    public void bindTitle(SectionTitle title) {
        Intrinsics.e(title, StringLookup.resolveString(4584));
        ((CardWithDividerBinding) getBinding()).titleText.setText(title.getTitle());
        ((CardWithDividerBinding) getBinding()).innerCard.setBackgroundResource(DrawableResources.cardBackgroundHeader);
    }
}
