/*
 * Contract for fetching a payment overview and submitting a card transfer, each returned as a
 * Single.
 */
package app.payments2;

import io.reactivex.rxjava3.core.Single;

import app.card.model.CardOption;

public interface PaymentRepository {

    Single fetchOverview(String customerId, String filter);

    Single submitTransfer(CardOption card);
}
