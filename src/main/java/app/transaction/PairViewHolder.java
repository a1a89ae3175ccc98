/*
 * Binds a label and value pair into a row, giving each text an accessibility description from a
 * shared formatter.
 */
package app.transaction;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsPairInfo;

import app.core.TextFormatter;

import app.ui.binding.AvatarBinding;

import viewholders.FragmentViewHolder;

import belnora.StringLookup;

public final class PairViewHolder extends FragmentViewHolder {
    /**
     * One formatter per holder, reused on every bind as the row is recycled.
     */
    private final TextFormatter descriptionFormatter;

    public PairViewHolder(FragmentActivity fragment, AvatarBinding avatarBinding) {
        super(fragment, avatarBinding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(23282));
        Intrinsics.checkNotNullParameter(avatarBinding, StringLookup.resolveString(23283));
        this.descriptionFormatter = new TextFormatter();
    }

    /**
     * The label's description always comes from the prefix rule; the value's description depends
     * on whether the value is all digits.
     */
    public void bind(TransactionDetailsPairInfo transactionDetailsPairInfo) {
        Intrinsics.checkNotNullParameter(transactionDetailsPairInfo, StringLookup.resolveString(23284));
        ((AvatarBinding) getBinding()).nameText.setText(transactionDetailsPairInfo.getLabel());
        ((AvatarBinding) getBinding()).nameText.setContentDescription(this.descriptionFormatter.applyPrefixRule(transactionDetailsPairInfo.getLabel()));
        ((AvatarBinding) getBinding()).subtitleText.setText(transactionDetailsPairInfo.getValue());
        // Digit-only values go through stripTrailingNoise and all other values through
        // normalizeHeader; an empty value counts as digits only, because TextUtils.isDigitsOnly
        // finds no non-digit in it.
        if (TextUtils.isDigitsOnly(transactionDetailsPairInfo.getValue())) {
            ((AvatarBinding) getBinding()).subtitleText.setContentDescription(this.descriptionFormatter.stripTrailingNoise(transactionDetailsPairInfo.getValue()));
        } else {
            ((AvatarBinding) getBinding()).subtitleText.setContentDescription(this.descriptionFormatter.normalizeHeader(transactionDetailsPairInfo.getValue()));
        }
    }
}
