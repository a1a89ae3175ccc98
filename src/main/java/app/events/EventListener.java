package app.events;

import app.payment.transfer.AccountItem;

/**
 * Receives account items chosen or changed elsewhere.
 */
public interface EventListener {
    void onEvent(AccountItem accountItem);

    /** An account was picked on one of the recipient picker's tabs. */
    default void onAccountSelected(AccountItem accountItem) {
        onEvent(accountItem);
    }

    /** An external account was typed in. */
    default void onRecipientAccountSelected(AccountItem accountItem) {
        onAccountSelected(accountItem);
    }
}
