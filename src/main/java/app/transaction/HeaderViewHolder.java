/*
 * Fills a transaction details header row with the date, the place or text, the amount with a
 * spoken form, and a title chosen from the transaction's state and filled with its account name.
 */
package app.transaction;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringIds;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsHeaderInfo;

import app.core.CurrencyTextUtils;

import app.ui.binding.ItemStatsBinding;

import viewholders.FragmentViewHolder;

import belnora.StringLookup;

public final class HeaderViewHolder extends FragmentViewHolder {
    public HeaderViewHolder(FragmentActivity fragment, ItemStatsBinding itemStatsBinding) {
        super(fragment, itemStatsBinding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(27438));
        Intrinsics.checkNotNullParameter(itemStatsBinding, StringLookup.resolveString(27439));
    }

    /**
     * The date view is View.VISIBLE (0) when a date exists and View.GONE (8) when it is null, so a
     * missing date takes no space. When there is no amount, the amount's content description is
     * cleared to null; otherwise it is set to a sanitized form for accessibility. The title tests
     * states in a fixed order (positive, past, reserved, then other), so a transaction that is
     * both positive and past gets the positive title.
     */
    public void bind(TransactionDetailsHeaderInfo transactionDetailsHeaderInfo) {
        Intrinsics.checkNotNullParameter(transactionDetailsHeaderInfo, StringLookup.resolveString(27440));
        ((ItemStatsBinding) getBinding()).thirdText.setVisibility(transactionDetailsHeaderInfo.getDate() != null ? 0 : 8);
        ((ItemStatsBinding) getBinding()).thirdText.setText(transactionDetailsHeaderInfo.getDate());
        ((ItemStatsBinding) getBinding()).fourthText.setText(transactionDetailsHeaderInfo.getPlaceOrText());
        ((ItemStatsBinding) getBinding()).secondText.setText(transactionDetailsHeaderInfo.getAmount());
        ((ItemStatsBinding) getBinding()).secondText.setContentDescription(transactionDetailsHeaderInfo.getAmount() != null ? CurrencyTextUtils.sanitizeAmount(transactionDetailsHeaderInfo.getAmount()) : null);
        ((ItemStatsBinding) getBinding()).firstText.setText(getFragment().getString((transactionDetailsHeaderInfo.isPositive() ? StringIds.transactionHeaderPositive : transactionDetailsHeaderInfo.isPast() ? StringIds.transactionHeaderPast : transactionDetailsHeaderInfo.isReserved() ? StringIds.transactionHeaderReserved : StringIds.transactionHeaderOther), transactionDetailsHeaderInfo.getAccountName()));
    }
}
