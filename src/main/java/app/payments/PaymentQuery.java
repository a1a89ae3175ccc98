/*
 * Contract for running one payment query, by id, as a Completable.
 */
package app.payments;

import io.reactivex.rxjava3.core.Completable;

public interface PaymentQuery {
    Completable query(String id);
}
