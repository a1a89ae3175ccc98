package app.card.details;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.core.RateLimiter;
import app.res.StringIds;
import app.ui.binding.ImageCardBinding;
import viewholders.FragmentViewHolder;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;
import dk.weldabex.android.mb1.feature.card.carddetails.ui.CardDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

/**
 * Shows one card in an image-card row and opens the card's details screen when the info area is
 * tapped.
 */
public final class CardDetailsPresenter extends FragmentViewHolder {
    private final RateLimiter clickGuard;

    public CardDetailsPresenter(FragmentActivity fragment, ImageCardBinding binding) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(14628));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(14629));
        super(fragment, binding);
        this.clickGuard = new RateLimiter();
    }

    private static final void openCardDetails(CardDetailsPresenter presenter, GetCardResponse card, View view) {
        // When the click guard refuses, the tap is dropped and no activity is started.
        if (!presenter.clickGuard.getCanProceed()) {
            return;
        }
        Intent intent = new Intent().setClass(presenter.getFragment(), CardDetailsActivity.class);
        Intrinsics.checkNotNullExpressionValue(intent, StringLookup.resolveString(14630));
        // The whole card response travels as an extra, so GetCardResponse has to be a type an
        // Intent extra accepts.
        intent.putExtra(StringLookup.resolveString(14631), card);
        presenter.getFragment().startActivity(intent);
    }

    public void bindCard(GetCardResponse card) {
        Intrinsics.checkNotNullParameter(card, StringLookup.resolveString(14632));
        ((ImageCardBinding) getBinding()).thumbnailImage.setURL(card.getImageUrl());
        ((ImageCardBinding) getBinding()).nameText.setText(card.getCardName());
        ((ImageCardBinding) getBinding()).priceText.setText(card.getCardNumber());
        ((ImageCardBinding) getBinding()).dateText.setText(card.getStatusText());
        TextView titleView = ((ImageCardBinding) getBinding()).titleText;
        // Made visible (0 is View.VISIBLE) on every bind. Only the null and default branches hide
        // it again (8 is View.GONE).
        titleView.setVisibility(0);
        GooglePayStatus status = card.getGooglePayStatus();
        String string;
        // A missing status is treated like an unhandled one: the title is hidden and gets the same
        // fallback text.
        if (status == null) {
            ((ImageCardBinding) getBinding()).titleText.setVisibility(8);
            string = StringLookup.resolveString(14633);
        } else {
            switch (status) {
                case ALREADY_ENROLLED:
                    string = this.getFragment().getString(StringIds.googlePayAlreadyEnrolled);
                    break;
                case ENROLLMENT_AVAILABLE:
                    string = this.getFragment().getString(StringIds.googlePayEnrollmentAvailable);
                    break;
                case PENDING_VERIFICATION:
                    string = this.getFragment().getString(StringIds.googlePayPendingVerification);
                    break;
                case ENROLLMENT_UNKNOWN:
                    string = this.getFragment().getString(StringIds.googlePayEnrollmentUnknown);
                    break;
                default:
                    ((ImageCardBinding) getBinding()).titleText.setVisibility(8);
                    string = StringLookup.resolveString(14633);
                    break;
            }
        }

        // The text is set even when the title is hidden.
        titleView.setText(string);
        ((ImageCardBinding) getBinding()).infoLayout.setOnClickListener(view -> CardDetailsPresenter.openCardDetails(CardDetailsPresenter.this, card, view));
    }
}
