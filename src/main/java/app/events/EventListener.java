package app.events;

import app.accounts.AccountItem;

/**
 * Receives account items chosen or changed elsewhere.
 */
public interface EventListener {
    void onEvent(AccountItem accountItem);
}
