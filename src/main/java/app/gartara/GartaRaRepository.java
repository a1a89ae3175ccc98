package app.gartara;

import C9.j_2;

import repository.BaseRepository;

import T8.o_2;

import android.content.Context;

import cardapi.CardApi;

import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaRequest;

import belnora.StringLookup;

public final class GartaRaRepository extends BaseRepository implements GartaRaSource {

    private final CardApi iconSource;

    public GartaRaRepository(Context context, CardApi cardApi) {
        j_2.e(context, StringLookup.resolveString(4074));
        j_2.e(cardApi, StringLookup.resolveString(4075));
        // The application context is passed up, so the repository does not hold on to a
        // shorter-lived context such as an activity.
        Context applicationContext = context.getApplicationContext();
        j_2.d(applicationContext, StringLookup.resolveString(4076));
        super(applicationContext);
        this.iconSource = cardApi;
    }

    @Override
    public o_2 getGartaRa(GetGartaRaRequest request) {
        j_2.e(request, StringLookup.resolveString(4077));
        // The icon type from the request is the only request field sent; the trailing arguments
        // pick defaults for the other parameters.
        return BaseRepository.prepareRequest(this, CardApi.fetchGartaRa(this.iconSource, request.getIconType(), null, 2, null), false, 2, null);
    }
}
