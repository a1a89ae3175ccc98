/*
 * Declares the transaction calls a repository offers: fetching matched items and pending,
 * detailed, upcoming and reserved transactions, and matching a transaction. Each call returns an
 * RxJava Maybe, Single or Completable. The static $default helpers put in a pending mode when the
 * mask marks it as omitted, then call the real method on the given instance. The one-argument
 * fetchTransactions goes through that route.
 */
package transaction.repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.transaction.common.model.FutureTransactionsResponse;
import dk.weldabex.android.mb1.feature.transaction.common.model.MatchTransactionRequest;
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransactionsResponse;

import belnora.StringLookup;

public interface TransactionApi {
    Maybe fetchMatchedItems(String paymentUuid, String transactionUuid);

    Single fetchPendingTransactions(String accountUuid);

    Single fetchTransactionDetail(String transactionUuid);

    // Mask bit 2 replaces the omitted pending mode with its default value.
    static Single fetchTransactions$default(TransactionApi transactionApi, String accountUuid, String pendingMode, int mask, Object marker) {
        // Any non-null marker is refused with UnsupportedOperationException before the mask is
        // read.
        if (marker != null) {
            throw new UnsupportedOperationException(StringLookup.resolveString(11127));
        }
        if ((mask & 2) != 0) {
            pendingMode = StringLookup.resolveString(11126);
        }
        return transactionApi.fetchTransactions(accountUuid, pendingMode);
    }

    static Single fetchTransactionsFiltered$default(TransactionApi transactionApi, String accountUuid, String pendingMode, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringLookup.resolveString(11129));
        }
        // Same rule as fetchTransactions$default, but the substituted mode comes from its own
        // lookup entry.
        if ((mask & 2) != 0) {
            pendingMode = StringLookup.resolveString(11128);
        }
        return transactionApi.fetchTransactionsFiltered(accountUuid, pendingMode);
    }

    Completable matchTransaction(MatchTransactionRequest matchTransactionRequest);

    Single<FutureTransactionsResponse> fetchTransactions(String accountUuid, String pendingMode);

    Single<FutureTransactionsResponse> fetchTransactionsFiltered(String accountUuid, String pendingMode);

    /** The account's upcoming payments with the default pending mode. */
    default Single<FutureTransactionsResponse> fetchTransactions(String accountUuid) {
        // Since 2 & 2 is non-zero, the null passed here is never forwarded; the helper swaps in
        // the default before it calls fetchTransactions.
        return fetchTransactions$default(this, accountUuid, null, 2, null);
    }

    /** The account's card reservations not yet settled: the first page. */
    Single<ReservedTransactionsResponse> fetchReservedTransactions(String accountUuid);

    /** The page of unsettled reservations that browseId names. */
    Single<ReservedTransactionsResponse> fetchReservedTransactionsPage(String accountUuid, String browseId);
}
