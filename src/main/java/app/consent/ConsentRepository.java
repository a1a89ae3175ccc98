package app.consent;

import C9.j_2;

import repository.BaseRepository;

import T8.a_2;
import T8.o_2;

import android.content.Context;

import dk.weldabex.android.mb1.feature.consent.model.Consent;
import dk.weldabex.android.mb1.feature.consent.model.CreateConsentsRequest;
import dk.weldabex.android.mb1.feature.consent.model.GetConsentsResponse;
import dk.weldabex.android.mb1.feature.consent.model.UpdateConsentsRequest;

import consentapi.SettingsService;

import belnora.StringLookup;

/**
 * Forwards consent calls to the service and wraps each result through the base repository.
 */
public final class ConsentRepository extends BaseRepository implements ConsentApi {
    private final SettingsService api;

    public ConsentRepository(Context context, SettingsService api) {
        super(context);
        // Checks run after the super call, so a null context reaches the base constructor first.
        j_2.e(context, StringLookup.resolveString(3747));
        j_2.e(api, StringLookup.resolveString(3748));
        this.api = api;
    }

    @Override
    public o_2 getConsents(String first, String second) {
        j_2.e(first, StringLookup.resolveString(3749));
        j_2.e(second, StringLookup.resolveString(3750));
        // Both identifiers must be non-null; they are passed through unchanged.
        o_2<GetConsentsResponse> consentsResponse = this.api.getConsents(first, second);
        j_2.d(consentsResponse, StringLookup.resolveString(3751));
        // Arguments false, 2, null match every other wrap call here, keeping error handling
        // uniform across methods.
        return BaseRepository.wrapSingle(this, consentsResponse, false, 2, null);
    }

    @Override
    public o_2 createConsents(CreateConsentsRequest createConsentsRequest) {
        j_2.e(createConsentsRequest, StringLookup.resolveString(3752));
        o_2<Consent> createdConsent = this.api.createConsents(createConsentsRequest);
        j_2.d(createdConsent, StringLookup.resolveString(3753));
        return BaseRepository.wrapSingle(this, createdConsent, false, 2, null);
    }

    @Override
    public a_2 updateConsents(UpdateConsentsRequest updateConsentsRequest) {
        j_2.e(updateConsentsRequest, StringLookup.resolveString(3754));
        a_2 updateResult = this.api.updateConsents(updateConsentsRequest);
        j_2.d(updateResult, StringLookup.resolveString(3755));
        // Updates return no body, so the completable wrapper is used instead of the single one.
        return BaseRepository.wrapCompletable(this, updateResult, false, 2, null);
    }
}
