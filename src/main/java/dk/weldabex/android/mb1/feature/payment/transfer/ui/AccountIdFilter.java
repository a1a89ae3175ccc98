package dk.weldabex.android.mb1.feature.payment.transfer.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Predicate;

import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount;

import belnora.StringLookup;

/**
 * Filters out from-accounts that have no usable id before they reach the state.
 */
final class AccountIdFilter implements Predicate<FromAccount> {
    public static final AccountIdFilter INSTANCE = new AccountIdFilter();

    private AccountIdFilter() {
    }

    @Override
    public boolean test(FromAccount fromAccount) {
        return hasAccountId(fromAccount);
    }

    /**
     * Tests whether the account has a non-empty account id.
     * @param fromAccount account
     * @return true if the account id is neither null nor empty, otherwise false
     */
    public final boolean hasAccountId(FromAccount fromAccount) {
        // Rejects a null account before its id is read.
        Intrinsics.checkNotNullParameter(fromAccount, StringLookup.resolveString(18122));
        String accountId = fromAccount.getAccountId();
        if (accountId != null && accountId.length() != 0) {
            return true;
        }
        return false;
    }
}
