/*
 * Implements PaymentRepository over a PaymentApi, passing each API Single through
 * BaseRepository.wrapSingle. The nested Factory obtains the PaymentApi from the ServiceLocator
 * singleton, and the static FACTORY field is the shared entry to it.
 */
package app.payments2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import app.card.model.CardOption;

import app.di2.ServiceLocator;

import paymentapi.PaymentApi;

import repository.BaseRepository;

import android.content.Context;

import belnora.StringLookup;

public final class PaymentRepositoryImpl extends BaseRepository implements PaymentRepository {

    private final PaymentApi api;

    public static final class Factory {

        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call asks the ServiceLocator for a PaymentApi and builds a new repository. Nothing
         * is cached here.
         */
        public final PaymentRepository create(Context context) {
            Intrinsics.checkNotNullParameter(context,
                    StringLookup.resolveString(26693));
            Object service = ServiceLocator.companion.getInstance()
                    .create(PaymentApi.class);
            return new PaymentRepositoryImpl(context, (PaymentApi) service);
        }
    }

    public PaymentRepositoryImpl(Context context, PaymentApi api) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(3552));
        Intrinsics.checkNotNullParameter(api, StringLookup.resolveString(3553));
        this.api = api;
    }

    public static final Factory FACTORY = new Factory(null);

    /** FACTORY.create under the name the Kotlin screens call. */
    public static PaymentRepository create(Context context) {
        return FACTORY.create(context);
    }

    @Override
    public Single fetchOverview(String customerId, String filter) {
        Intrinsics.checkNotNullParameter(customerId,
                StringLookup.resolveString(3554));
        // Only customerId is null-checked, and filter is passed through as given. The chain is
        // subscribed on the IO scheduler, so the request is not started on the subscribing thread.
        Single single = BaseRepository.wrapSingle(this, api.getOverview(customerId, filter), false, 2, null)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single,
                StringLookup.resolveString(3555));
        return single;
    }

    @Override
    public Single submitTransfer(CardOption card) {
        Single single;
        Intrinsics.checkNotNullParameter(card, StringLookup.resolveString(3556));
        // The CardOption fields are passed by position as name, count, code, type, hint, limit and
        // note, so this order must match postTransfer's parameters. Unlike fetchOverview, no
        // subscribeOn is added here.
        single = BaseRepository.wrapSingle(this, this.api.postTransfer(card.getName(), card.getCount(), card.getCode(), card.getType(), card.getHint(), card.getLimit(), card.getNote()), false, 2, null);
        return single;
    }

}
