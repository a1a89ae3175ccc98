/*
 * Loads push-provisioning data from the card service and turns each response into tokenize data or
 * an error. fetchPushProvisioningData builds a request from the card, wallet and device ids and
 * subscribes on the IO scheduler. It then flat-maps the response through one shared mapper, which
 * either emits a PushTokenizeData or fails the Single with a PushProvisioningException. The
 * companion's create builds an instance from a context and the CardApi registered in the service
 * locator.
 */
package app.dalvirix;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

import android.content.Context;

import cardapi.CardApi;

import dk.weldabex.android.mb1.feature.card.provisioning.model.GetPushProvisioningDataRequest;
import dk.weldabex.android.mb1.feature.card.provisioning.model.GetPushProvisioningDataResponse;
import dk.weldabex.android.mb1.feature.card.provisioning.model.PushTokenizeData;
import dk.weldabex.android.mb1.feature.card.provisioning.model.exception.PushProvisioningException;

import io.reactivex.rxjava3.schedulers.Schedulers;

import belnora.StringLookup;

public final class PushProvisioningRepositoryImpl extends BaseRepository implements app.dalvirix.PushProvisioningRepository {
    /**
     * Assigned once in the static block below and never reassigned.
     */
    public static final app.dalvirix.PushProvisioningRepositoryImpl.Companion Companion;

    private final CardApi provisioningService;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The service is looked up by the CardApi class and then cast, so the cast throws
         * ClassCastException if the locator hands back an object of another type.
         */
        public final app.dalvirix.PushProvisioningRepositoryImpl create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.get(13413));
            Object service = ServiceLocator.Companion.getInstance().getService(CardApi.class);
            PushProvisioningRepositoryImpl instance = new PushProvisioningRepositoryImpl(context, (CardApi) service);
            return instance;
        }
    }

    static final class ProvisioningResponseMapper implements Function {
        /**
         * The mapper has no fields, so this one instance serves every fetch.
         */
        public static final app.dalvirix.PushProvisioningRepositoryImpl.ProvisioningResponseMapper INSTANCE;

        static {

            PushProvisioningRepositoryImpl.ProvisioningResponseMapper provisioningResponseMapper = new PushProvisioningRepositoryImpl.ProvisioningResponseMapper();
            INSTANCE = provisioningResponseMapper;
        }

        @Override
        public Object apply(Object obj) {
            return this.toTokenizeData(((GetPushProvisioningDataResponse) obj));
        }

        /**
         * Checks run in a fixed order and the first failure wins. For example, a response whose
         * status matches the looked-up value fails with its status text even when it carries a
         * payload and an address. A response with an empty payload fails on the payload check
         * before the address is looked at.
         */
        public final SingleSource toTokenizeData(GetPushProvisioningDataResponse response) {
            Intrinsics.checkNotNullParameter(response, StringLookup.get(13376));
            if (Intrinsics.areEqual(response.getStatus(), StringLookup.get(13377))) {
                return Single.error(new PushProvisioningException(response.getStatusText(), null, 2, null));
            } else if (response.getGoogleProvisioningPayload() == null || ((CharSequence) response.getGoogleProvisioningPayload()).length() == 0) {
                return Single.error(new PushProvisioningException(StringLookup.get(13379), null, 2, null));
            } else if (response.getAddress() == null) {
                return Single.error(new PushProvisioningException(StringLookup.get(13378), null, 2, null));
            }
            // Only the payload and the address are checked; card network and token provider are
            // passed through as they are, null included.
            return Single.just(new PushTokenizeData(response.getGoogleProvisioningPayload(), response.getAddress(), response.getCardNetwork(), response.getTokenProvider()));
        }
    }

    static {

        // Static initializers run in textual order, so this block must stay above the companion
        // field declared after it; moved below it, that field would be read as null.
        app.dalvirix.PushProvisioningRepositoryImpl.Companion companion = new app.dalvirix.PushProvisioningRepositoryImpl.Companion(null);
        Companion = companion;
    }

    /** The name the view-model factory reads the companion under. */
    public static final app.dalvirix.PushProvisioningRepositoryImpl.Companion companion = Companion;

    public PushProvisioningRepositoryImpl(Context context, CardApi provisioningService) {
        // Java requires the super call first, so the base class receives the context before the
        // null checks on it below run.
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.get(14435));
        Intrinsics.checkNotNullParameter(provisioningService, StringLookup.get(14436));
        this.provisioningService = provisioningService;
    }

    @Override
    public Single fetchPushProvisioningData(String cardId, String walletId, String deviceId) {
        Intrinsics.checkNotNullParameter(cardId, StringLookup.get(14437));
        Intrinsics.checkNotNullParameter(walletId, StringLookup.get(14438));
        Intrinsics.checkNotNullParameter(deviceId, StringLookup.get(14439));
        // The request carries the three ids, and the remaining fields take their defaults. The
        // service call is moved onto the IO scheduler, and the mapper turns each response into
        // either tokenize data or an error Single.
        Single single = this.provisioningService.getPushProvisioningData(new GetPushProvisioningDataRequest(cardId, walletId, deviceId, null, null, 24, null)).subscribeOn(Schedulers.io()).flatMap(app.dalvirix.PushProvisioningRepositoryImpl.ProvisioningResponseMapper.INSTANCE);
        // Throws at once if the chain produced null instead of a Single.
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(14440));
        return single;
    }
}
