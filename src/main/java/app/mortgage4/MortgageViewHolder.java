/*
 * Recycled list row that shows one mortgage: its display name, its amount, and a provider-specific
 * marker that is either a logo icon or a duration view. bind styles the row for the provider
 * first, then sets the texts. It then applies either the last-in-section look or the middle look,
 * which undoes changes a recycled row may still carry from an earlier item. bindWithClickListener
 * installs a click callback on the content layout before running the same bind.
 */
package app.mortgage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.res.DimenResources;
import app.res.DrawableResources;
import app.res.IdResources;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageInfo;

import app.ui.binding.CardItemBinding2;

import belnora.StringLookup;

import viewholders.FragmentViewHolder;

public final class MortgageViewHolder extends FragmentViewHolder {

    public MortgageViewHolder(FragmentActivity fragment, CardItemBinding2 binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(4602));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(4603));
    }

    /**
     * Passes the bound item to the callback, not the clicked view, which is ignored.
     */
    private static final void onItemClick(Function1 callback, MortgageInfo mortgageInfo, View view) {
        callback.invoke(mortgageInfo);
    }

    // Places the mortgage text group below the given view.
    private final void applyTopMargin(int topMargin) {
        // The argument is used as a view id, not a size: it names the view the text group is
        // anchored to.
        ConstraintLayout layout = ((CardItemBinding2) getBinding()).contentLayout;
        Intrinsics.checkNotNullExpressionValue(layout, StringLookup.resolveString(4604));
        ConstraintSet constraints = new ConstraintSet();
        // Cloning copies the layout's current constraints, so only the one connection below
        // changes when the set is applied back.
        constraints.clone(layout);
        // Sides 3 and 4 are ConstraintSet's TOP and BOTTOM: the group's top is tied to the given
        // view's bottom with a margin of 0.
        constraints.connect(IdResources.mortgageTextGroup, 3, topMargin, 4, 0);
        constraints.applyTo(layout);
    }

    /**
     * Styles the final row of a section: last-card background and a hidden divider (8 is GONE).
     * The title gets the amount start padding on the left and the bottom spacing below, and that
     * same spacing is also set as the card's bottom margin.
     */
    private final void applyLastInSectionStyle() {
        ((CardItemBinding2) getBinding()).cardView.setBackgroundResource(DrawableResources.cardBackgroundLast);
        View dividerView = ((CardItemBinding2) getBinding()).dividerView;
        Intrinsics.checkNotNullExpressionValue(dividerView, StringLookup.resolveString(4605));
        dividerView.setVisibility(8);
        int extraPadding = getActivity().getResources().getDimensionPixelOffset(DimenResources.cardBottomSpacing);
        int titleStartPadding = getActivity().getResources().getDimensionPixelOffset(DimenResources.amountStartPadding);
        ((CardItemBinding2) getBinding()).titleView.setPadding(titleStartPadding, 0, 0, extraPadding);
        // The layout params are cast to RecyclerView.LayoutParams, so cardView must be the item
        // view placed directly in the RecyclerView; a null value fails the check first.
        ViewGroup.LayoutParams layoutParams = ((CardItemBinding2) getBinding()).cardView.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams, StringLookup.resolveString(4606));
        ViewGroup.MarginLayoutParams customLayoutParams = (RecyclerView.LayoutParams) layoutParams;
        customLayoutParams.setMargins(
                customLayoutParams.leftMargin,
                customLayoutParams.topMargin,
                customLayoutParams.rightMargin,
                extraPadding);
        ((CardItemBinding2) getBinding()).cardView.setLayoutParams(customLayoutParams);
    }

    /**
     * Shows the given drawable in the icon view and hides the duration view, the reverse of the
     * provider case that shows a duration.
     */
    private final void showIcon(int drawable) {
        ((CardItemBinding2) getBinding()).iconView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), drawable));
        View iconView = ((CardItemBinding2) getBinding()).iconView;
        Intrinsics.checkNotNullExpressionValue(iconView, StringLookup.resolveString(4607));
        iconView.setVisibility(0);
        View durationView = ((CardItemBinding2) getBinding()).durationView;
        Intrinsics.checkNotNullExpressionValue(durationView, StringLookup.resolveString(4608));
        durationView.setVisibility(8);
    }

    /**
     * Undoes applyLastInSectionStyle for rows that are not last: middle background, divider
     * visible (0), and title bottom padding and card bottom margin set back to 0.
     */
    private final void resetStyle() {
        ((CardItemBinding2) getBinding()).cardView.setBackgroundResource(DrawableResources.cardBackgroundMiddle);
        ((CardItemBinding2) getBinding()).dividerView.setVisibility(0);
        View titleView = ((CardItemBinding2) getBinding()).titleView;
        // Left padding keeps its current value, including any start padding set by an earlier
        // last-in-section bind.
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(), 0);
        ViewGroup.LayoutParams layoutParams = ((CardItemBinding2) getBinding()).cardView.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams, StringLookup.resolveString(4609));
        ViewGroup.MarginLayoutParams customLayoutParams = (RecyclerView.LayoutParams) layoutParams;
        customLayoutParams.setMargins(
                customLayoutParams.leftMargin,
                customLayoutParams.topMargin,
                customLayoutParams.rightMargin,
                0);
        ((CardItemBinding2) getBinding()).cardView.setLayoutParams(customLayoutParams);
    }

    /**
     * Uses the Java string switch pattern: the hashCode picks a case and equals confirms it, so a
     * different provider with a colliding hash falls through to break. Three providers get a logo
     * icon and one gets the duration view; a provider matching none leaves the icon, duration and
     * constraints as they were.
     */
    private final void applyProviderStyle(MortgageInfo mortgageInfo) {
        String mortgageProvider = mortgageInfo.getMortgageProvider();
        switch (mortgageProvider.hashCode()) {
            case -966806443:
                if (!mortgageProvider.equals(StringLookup.resolveString(4615))) {
                    break;
                }
                applyTopMargin(IdResources.providerIcon);
                showIcon(DrawableResources.providerLogoThird);
                return;
            case 65062:
                {
                    if (!mortgageProvider.equals(StringLookup.resolveString(4612))) {
                        break;
                    }
                    // This provider anchors the text group below the duration view instead of the
                    // icon and shows that view in place of a logo.
                    applyTopMargin(IdResources.providerDuration);
                    View iconView = ((CardItemBinding2) getBinding()).iconView;
                    Intrinsics.checkNotNullExpressionValue(iconView, StringLookup.resolveString(4613));
                    iconView.setVisibility(8);
                    View durationView = ((CardItemBinding2) getBinding()).durationView;
                    Intrinsics.checkNotNullExpressionValue(durationView, StringLookup.resolveString(4614));
                    durationView.setVisibility(0);
                    return;
                }
            case 67786:
                if (!mortgageProvider.equals(StringLookup.resolveString(4611))) {
                    break;
                }
                applyTopMargin(IdResources.providerIcon);
                showIcon(DrawableResources.providerLogoFirst);
                return;
            case 1621080444:
                if (!mortgageProvider.equals(StringLookup.resolveString(4610))) {
                    break;
                }
                applyTopMargin(IdResources.providerIcon);
                showIcon(DrawableResources.providerLogoSecond);
                return;
            default:
                break;
        }
    }

    public void bind(MortgageInfo mortgageInfo) {
        Intrinsics.checkNotNullParameter(mortgageInfo, StringLookup.resolveString(4616));
        applyProviderStyle(mortgageInfo);
        ((CardItemBinding2) getBinding()).subtitleView.setText(mortgageInfo.getDisplayName());
        ((CardItemBinding2) getBinding()).titleView.setText(mortgageInfo.getAmountTxt());
        // The two styling paths exclude each other: a last row returns here and never reaches
        // resetStyle.
        if (mortgageInfo.isLastInSection()) {
            applyLastInSectionStyle();
            return;
        }
        resetStyle();
    }

    // same as bind, but attaches a click listener
    public final void bindWithClickListener(MortgageInfo mortgageInfo, Function1 callback) {
        // Each call replaces any earlier listener on contentLayout, and the lambda captures this
        // mortgageInfo, so clicks report the item most recently bound this way; plain bind leaves
        // such a listener in place.
        Intrinsics.checkNotNullParameter(mortgageInfo, StringLookup.resolveString(4617));
        Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(4618));
        ((CardItemBinding2) getBinding()).contentLayout.setOnClickListener(view -> onItemClick(callback, mortgageInfo, view));
        bind(mortgageInfo);
    }
}
