package app.payments2;

import T8.o_2;

import app.card.model.CardOption;

/**
 * Both calls return a deferred o_2 result rather than data.
 */
public interface PaymentRepository {

    o_2 fetchOverview(String customerId, String filter);

    o_2 submitTransfer(CardOption card);
}
