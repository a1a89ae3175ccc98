/*
 * Implements the payment operations by turning each request into a call on an injected service and
 * wrapping the returned Single with BaseRepository's shared handling. The account holder and
 * creditor name requests are reduced to one identifier before the call, while create and preview
 * send the whole request. The nested Factory builds an instance from just a Context by asking the
 * global service locator for the service.
 */
package app.payment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dk.weldabex.android.mb1.feature.payment.qualalin.model.CreditorNameRequest;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinAccountHolderRequest;
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinCreateRequest;

import paymentslipapi.QualaLinService;

import belnora.StringLookup;

public final class QualaLinRepository extends BaseRepository implements QualaLinApi {
    private final QualaLinService api;
    /**
     * Shared factory, built once with the class; it holds no state.
     */
    public static final Factory factory = new Factory(null);

    public QualaLinRepository(Context context, QualaLinService api) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(2157));
        Intrinsics.checkNotNullParameter(api, StringLookup.resolveString(2158));
        this.api = api;
    }

    @Override
    public Single fetchAccountHolder(QualaLinAccountHolderRequest qualaLinAccountHolderRequest) {
        Intrinsics.checkNotNullParameter(qualaLinAccountHolderRequest, StringLookup.resolveString(2159));
        QualaLinService qualaLinService = this.api;
        // Only the account id is taken from the request; its other fields are not sent.
        return BaseRepository.wrapSingle(this, qualaLinService.getAccountHolder(qualaLinAccountHolderRequest.getAccountId()), false, 2, null);
    }

    @Override
    public Single createQualaLin(QualaLinCreateRequest qualaLinCreateRequest) {
        Intrinsics.checkNotNullParameter(qualaLinCreateRequest, StringLookup.resolveString(2160));
        QualaLinService qualaLinService = this.api;
        // Creation goes to the service's validation call, which answers with a ValidationResponse.
        return BaseRepository.wrapSingle(this, qualaLinService.validateQualaLin(qualaLinCreateRequest), false, 2, null);
    }

    @Override
    public Single previewQualaLin(QualaLinCreateRequest qualaLinCreateRequest) {
        Intrinsics.checkNotNullParameter(qualaLinCreateRequest, StringLookup.resolveString(2161));
        QualaLinService qualaLinService = this.api;
        // Preview sends the same request type as create, but to a separate data-check call.
        return BaseRepository.wrapSingle(this, qualaLinService.checkQualaLinData(qualaLinCreateRequest), false, 2, null);
    }

    @Override
    public Single fetchCreditorName(CreditorNameRequest creditorNameRequest) {
        Intrinsics.checkNotNullParameter(creditorNameRequest, StringLookup.resolveString(2162));
        QualaLinService qualaLinService = this.api;
        // Only the creditor number is taken from the request.
        return BaseRepository.wrapSingle(this, qualaLinService.getCreditorName(creditorNameRequest.getCreditorNumber()), false, 2, null);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Public entry that ignores its argument and delegates to the private constructor; the
         * static field passes null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final QualaLinApi create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(27253));
            // Each call builds a new repository around whatever service the locator creates for
            // QualaLinService.
            return new QualaLinRepository(context, (QualaLinService) ServiceLocator.Companion.getInstance().create(QualaLinService.class));
        }
    }
}
