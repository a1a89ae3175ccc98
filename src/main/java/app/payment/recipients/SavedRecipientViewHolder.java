/*
 * Displays one saved recipient in a two-text-and-icon row and routes its clicks. bind first
 * installs click listeners on the content area, which reports the recipient to the row callback,
 * and on the icon, which reports it to the delete callback, then fills the title, subtitle and
 * accessibility text. Listeners are set again on each bind and capture the recipient passed to
 * that call.
 */
package app.payment.recipients;

import expenditure.adapters.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import app.core.TextFormatter;

import app.res.StringIds;

import app.ui.binding.TwoTextImageBinding;

import app.ui.clicks.ClickListeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipient;

import kotlin.Unit;

import viewholders.FragmentViewHolder;

import belnora.StringLookup;

public final class SavedRecipientViewHolder extends FragmentViewHolder {
    /**
     * One formatter per holder, used only to clean the account text for the content description.
     */
    private final TextFormatter formatter = new TextFormatter();

    public SavedRecipientViewHolder(FragmentActivity fragment, TwoTextImageBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(27311));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(27312));
    }

    public void bindRecipient(SavedRecipient recipient) {
        // The subtitle shows the account text as is, while its spoken description fills a string
        // template with the account passed through stripTrailingNoise.
        Intrinsics.checkNotNullParameter(recipient, StringLookup.resolveString(27315));
        ((TwoTextImageBinding) this.getBinding()).titleText.setText(recipient.getRecipientName());
        ((TwoTextImageBinding) this.getBinding()).subtitleText.setText(recipient.getRecipientAccountForDisplay());
        ((TwoTextImageBinding) this.getBinding()).subtitleText
                .setContentDescription(this.getFragment()
                .getString(StringIds.recipientAccountDescription, this.formatter.stripTrailingNoise(recipient.getRecipientAccountForDisplay())));
    }

    /**
     * Returns Unit to fit the function shape the click helper expects; the view argument is only
     * null-checked, never used.
     */
    private static final Unit onRowClick(ResultCallback callback, SavedRecipient recipient, View it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(27313));
        callback.onResult(recipient);
        return Unit.INSTANCE;
    }

    private static final Unit onDeleteClick(ResultCallback callback, SavedRecipient recipient, View it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(27314));
        callback.onResult(recipient);
        return Unit.INSTANCE;
    }

    public final void bind(SavedRecipient recipient, ResultCallback onRowClick, ResultCallback onDeleteClick) {
        Intrinsics.checkNotNullParameter(recipient, StringLookup.resolveString(27316));
        Intrinsics.checkNotNullParameter(onRowClick, StringLookup.resolveString(27317));
        Intrinsics.checkNotNullParameter(onDeleteClick, StringLookup.resolveString(27318));

        ConstraintLayout contentLayout = ((TwoTextImageBinding) this.getBinding()).contentLayout;
        Intrinsics.checkNotNullExpressionValue(contentLayout, StringLookup.resolveString(27319));
        // The lambda captures the recipient from this bind call, so a click reports the recipient
        // bound at that time.
        ClickListeners.setDebouncedOnClickListener(contentLayout, view -> onRowClick(onRowClick, recipient, (View) view));

        AppCompatImageView iconImage = ((TwoTextImageBinding) this.getBinding()).iconImage;
        Intrinsics.checkNotNullExpressionValue(iconImage, StringLookup.resolveString(27320));
        ClickListeners.setDebouncedOnClickListener(iconImage, view -> onDeleteClick(onDeleteClick, recipient, (View) view));
        this.bindRecipient(recipient);
    }
}
