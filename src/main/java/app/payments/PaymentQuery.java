package app.payments;

import rx.Completable;

/**
 * A query completes with no value; success or failure is signalled only by completion or error.
 */
public interface PaymentQuery {
    Completable query(String id);
}
