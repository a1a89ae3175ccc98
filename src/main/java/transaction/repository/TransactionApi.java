package transaction.repository;

import T8.a_2;
import T8.h_2;
import T8.o_2;

import dk.weldabex.android.mb1.feature.transaction.common.model.MatchTransactionRequest;

import belnora.StringLookup;

/**
 * Transaction queries, each returning the wrapped reactive result of the source call.
 */
public interface TransactionApi {
    h_2 fetchMatchedItems(String paymentUuid, String transactionUuid);

    o_2 fetchPendingTransactions(String accountUuid);

    o_2 fetchTransactionDetail(String transactionUuid);

    // Mask bit 2 replaces the omitted pending mode with its default value.
    static o_2 fetchTransactions$default(TransactionApi transactionApi, String accountUuid, String pendingMode, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringLookup.resolveString(11127));
        }
        if ((mask & 2) != 0) {
            pendingMode = StringLookup.resolveString(11126);
        }
        return transactionApi.fetchTransactions(accountUuid, pendingMode);
    }

    /**
     * Same rule as above: bit 2 supplies the filtered variant's own default pending mode, which is
     * a separate string.
     */
    static o_2 fetchTransactionsFiltered$default(TransactionApi transactionApi, String accountUuid, String pendingMode, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringLookup.resolveString(11129));
        }
        if ((mask & 2) != 0) {
            pendingMode = StringLookup.resolveString(11128);
        }
        return transactionApi.fetchTransactionsFiltered(accountUuid, pendingMode);
    }

    a_2 matchTransaction(MatchTransactionRequest matchTransactionRequest);

    o_2 fetchTransactions(String accountUuid, String pendingMode);

    o_2 fetchTransactionsFiltered(String accountUuid, String pendingMode);
}
