package app.accounts;

import io.reactivex.rxjava3.core.Single;

/**
 * Implemented by AccountListProvider, which builds the list request from FenreNixService.
 */
public interface AccountListSource {
    Single getAccountList();
}
