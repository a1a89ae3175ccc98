/*
 * Loads GartaRa data for a request by asking the card API for the request's icon type and handing
 * the resulting Single to the base repository's prepareRequest before returning it. The repository
 * keeps the API it was given and implements GartaRaSource, so callers can depend only on that
 * interface.
 */
package app.gartara;

import kotlin.jvm.internal.Intrinsics;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import cardapi.CardApi;

import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaRequest;

import belnora.StringLookup;

public final class GartaRaRepository extends BaseRepository implements GartaRaSource {

    private final CardApi iconSource;

    public GartaRaRepository(Context context, CardApi cardApi) {
        super(context.getApplicationContext());
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(4074));
        Intrinsics.checkNotNullParameter(cardApi, StringLookup.resolveString(4075));
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringLookup.resolveString(4076));
        this.iconSource = cardApi;
    }

    @Override
    public Single getGartaRa(GetGartaRaRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(4077));
        // Only the request's icon type reaches the API; no other field of the request is read
        // here.
        return BaseRepository.prepareRequest(this, CardApi.fetchGartaRa(this.iconSource, request.getIconType(), null, 2, null), false, 2, null);
    }
}
