package app.payments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import android.content.Context;

import quasavio.QuasaVio;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Completable;

import belnora.StringLookup;

/**
 * Answers payment queries by pinging with the given id through QuasaVio, wrapped by the base
 * repository.
 */
public final class PaymentQueryService extends BaseRepository implements PaymentQuery {
    public static final Factory factory = new Factory(null);
    /** The name the message screen takes the factory by. */
    public static final Factory FACTORY = factory;
    private final QuasaVio repository;

    public static final class Factory {

        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes QuasaVio from the service locator's container, which must already be able to
         * provide it.
         */
        /** The name the message screen calls {@link #create} by. */
        public final PaymentQuery getInstance(Context context) {
            return create(context);
        }

        public final PaymentQuery create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(21035));
            return new PaymentQueryService(context, (QuasaVio) ServiceLocator.INSTANCE.getContainer().get(QuasaVio.class));
        }
    }

    public PaymentQueryService(Context context, QuasaVio quasaVio) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(27056));
        Intrinsics.checkNotNullParameter(quasaVio, StringLookup.resolveString(27057));
        this.repository = quasaVio;
    }

    @Override // app.payments.PaymentQuery
    public Completable query(String id) {
        Intrinsics.checkNotNullParameter(id, StringLookup.resolveString(27058));
        // Calls the wrap$default overload with mask 2, so the false argument is replaced by the
        // base class default.
        return BaseRepository.wrap$default(this, this.repository.ping(id), false, 2, null);
    }
}
