package app.events;

import app.payment.transfer.AccountItem;

/**
 * Receives account items chosen or changed elsewhere.
 */
public interface EventListener {
    void onEvent(AccountItem accountItem);
}
