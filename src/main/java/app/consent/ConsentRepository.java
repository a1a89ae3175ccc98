/*
 * Implements the consent operations by forwarding each request to an injected settings service and
 * passing the service's stream through BaseRepository's shared wrapping before returning it. Every
 * public method rejects null arguments first, then rejects a null stream from the service, so
 * these failures surface when the method is called rather than on subscription. The only state is
 * the service reference.
 */
package app.consent;

import kotlin.jvm.internal.Intrinsics;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dk.weldabex.android.mb1.feature.consent.model.Consent;
import dk.weldabex.android.mb1.feature.consent.model.CreateConsentsRequest;
import dk.weldabex.android.mb1.feature.consent.model.GetConsentsResponse;
import dk.weldabex.android.mb1.feature.consent.model.UpdateConsentsRequest;

import consentapi.SettingsService;

import belnora.StringLookup;

public final class ConsentRepository extends BaseRepository implements ConsentApi {
    /**
     * Service that performs the actual consent calls; set once in the constructor and never
     * replaced.
     */
    private final SettingsService api;

    public ConsentRepository(Context context, SettingsService api) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(3747));
        Intrinsics.checkNotNullParameter(api, StringLookup.resolveString(3748));
        this.api = api;
    }

    @Override
    public Single getConsents(String first, String second) {
        // Both keys are required and reach the service unchanged, in the same order.
        Intrinsics.checkNotNullParameter(first, StringLookup.resolveString(3749));
        Intrinsics.checkNotNullParameter(second, StringLookup.resolveString(3750));
        Single<GetConsentsResponse> consentsResponse = this.api.getConsents(first, second);
        Intrinsics.checkNotNullExpressionValue(consentsResponse, StringLookup.resolveString(3751));
        return BaseRepository.wrapSingle(this, consentsResponse, false, 2, null);
    }

    @Override
    public Single createConsents(CreateConsentsRequest createConsentsRequest) {
        Intrinsics.checkNotNullParameter(createConsentsRequest, StringLookup.resolveString(3752));
        // The service emits the created Consent, which the untyped Single of the interface carries
        // to callers after wrapping.
        Single<Consent> createdConsent = this.api.createConsents(createConsentsRequest);
        Intrinsics.checkNotNullExpressionValue(createdConsent, StringLookup.resolveString(3753));
        return BaseRepository.wrapSingle(this, createdConsent, false, 2, null);
    }

    @Override
    public Completable updateConsents(UpdateConsentsRequest updateConsentsRequest) {
        Intrinsics.checkNotNullParameter(updateConsentsRequest, StringLookup.resolveString(3754));
        // An update yields no value, so it goes through the base class's Completable wrapper
        // instead of wrapSingle.
        Completable updateResult = this.api.updateConsents(updateConsentsRequest);
        Intrinsics.checkNotNullExpressionValue(updateResult, StringLookup.resolveString(3755));
        return BaseRepository.wrapCompletable(this, updateResult, false, 2, null);
    }
}
