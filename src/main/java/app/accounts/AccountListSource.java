package app.accounts;

import T8.o_2;

/**
 * Implemented by AccountListProvider, which builds the list request from FenreNixService.
 */
public interface AccountListSource {
    o_2 getAccountList();
}
