/*
 * View holder for one fee row. bind shows the item's account number, sets the same text, passed
 * through replaceCurrencySymbols, as the content description, shows the image only for active
 * items, and makes the row send a FeeDetail built from the item to the item's bank callback when
 * tapped.
 */
package app.transfer;

import app.core.CurrencyTextUtils;

import app.notice.BaseActivity;

import app.payment.transfer.FeeDetail;

import app.payment.transfer.TransferItem;

import app.ui.binding.ImageTextBinding;

import kotlin.jvm.internal.Intrinsics;

import viewholders.FragmentViewHolder;

import belnora.StringLookup;

import android.content.Context;
import android.view.View;

public final class FeeViewHolder extends FragmentViewHolder {

    public FeeViewHolder(BaseActivity activity, ImageTextBinding binding) {
        super(activity, binding);
        Intrinsics.checkNotNullParameter(activity, StringLookup.resolveString(14849));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(14850));
    }

    public void bind(TransferItem item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(14851));

        ((ImageTextBinding) getBinding()).textView.setText(item.getAccountNumber());
        View textViewView = ((ImageTextBinding) getBinding()).textView;
        String contentDescription = item.getAccountNumber();
        // The value from getFragment is used as the Context for the symbol replacement and must
        // not be null.
        Context context = getFragment();
        Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(14852));
        textViewView.setContentDescription(CurrencyTextUtils.replaceCurrencySymbols(contentDescription, context));

        ((ImageTextBinding) getBinding()).contentLayout.setOnClickListener(view -> sendAction(item, view));

        View imageView = ((ImageTextBinding) getBinding()).imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, StringLookup.resolveString(14853));
        // GONE rather than INVISIBLE, so an inactive row takes no space for the image.
        imageView.setVisibility(item.isActive() ? View.VISIBLE : View.GONE);
    }

    /**
     * The tapped view is unused; the FeeDetail gets a null first argument, the account number and
     * the item's name.
     */
    private static final void sendAction(TransferItem item, View v) {
        item.getBank().onResult(new FeeDetail(null, item.getAccountNumber(), item.getName(), false, 8, null));
    }
}
