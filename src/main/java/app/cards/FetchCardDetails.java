/*
 * Per-card step in the overview stream: for one card response it runs the view model's use case,
 * then attaches the resulting Google Pay status to that same response.
 */
package app.cards;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;

import belnora.StringLookup;

final class FetchCardDetails implements Function {
    final GartaRaViewModel viewModel;

    FetchCardDetails(GartaRaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object value) {
        return fetchCardDetails((GetCardResponse) value);
    }

    public final SingleSource fetchCardDetails(GetCardResponse getCardResponse) {
        Intrinsics.checkNotNullParameter(getCardResponse, StringLookup.resolveString(19166));
        // The cast requires transform to return a Single, and its item must be a GooglePayStatus,
        // or the cast in AttachGooglePayStatus fails.
        return ((Single) GartaRaViewModel.getUseCase(viewModel).transform(getCardResponse))
                .map(new AttachGooglePayStatus(getCardResponse));
    }
}
