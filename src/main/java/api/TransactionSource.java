package api;

import dk.weldabex.android.mb1.feature.transaction.common.model.FuturePaymentDetailsResponse;
import dk.weldabex.android.mb1.feature.transaction.common.model.FutureTransactionsResponse;
import dk.weldabex.android.mb1.feature.transaction.common.model.MatchTransactionRequest;
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingDetailsResponse;
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransactionsResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * An account's transactions at the bank: the upcoming (future) payments, one upcoming payment's
 * details, the pending (not yet booked) ones, the items matched with a payment, and marking a
 * posting as matched. The static bridges fill in left-out arguments (bit i of the mask leaves
 * argument i out), as the repository calls them, and deliver on the main thread: the screens' presenters
 * set their state directly.
 */
public interface TransactionSource {

    @GET("mobilbank/konto/fremtidige")
    Single<FutureTransactionsResponse> fetchTransactions(@Query("accountUuid") String accountUuid,
            @Query("browseId") String browseId, @Query("fromDate") String fromDate,
            @Query("includeStandingOrders") boolean includeStandingOrders, @Query("includeCards") boolean includeCards,
            @Query("toDate") String toDate, @Query("onlyOwn") boolean onlyOwn, @Query("pendingMode") String pendingMode);

    @GET("mobilbank/konto/fremtidige/filter")
    Single<FutureTransactionsResponse> fetchTransactionsFiltered(@Query("accountUuid") String accountUuid,
            @Query("pendingMode") String pendingMode, @Query("fromDate") String fromDate, @Query("toDate") String toDate,
            @Query("amountMin") String amountMin, @Query("amountMax") String amountMax, @Query("text") String text,
            @Query("type") String type, @Query("browseId") String browseId);

    @GET("mobilbank/konto/afventende")
    Single<PostingDetailsResponse> fetchPendingTransactions(@Query("accountUuid") String accountUuid,
            @Query("version") String version);

    @GET("mobilbank/konto/fremtidige/detaljer")
    Single<FuturePaymentDetailsResponse> fetchTransactionDetail(@Query("transactionUuid") String transactionUuid,
            @Query("version") String version);

    @GET("mobilbank/konto/afstemt")
    Maybe<PostingDetailsResponse> fetchMatchedItems(@Query("paymentUuid") String paymentUuid,
            @Query("transactionUuid") String transactionUuid, @Query("version") String version,
            @Query("all") boolean all);

    @POST("mobilbank/konto/afstem")
    Completable matchTransaction(@Body MatchTransactionRequest request);

    /** The account's card reservations not yet settled, page by page (browseId names the page). */
    @GET("mobilbank/konto/reservationer")
    Single<ReservedTransactionsResponse> fetchReservedTransactions(@Query("accountUuid") String accountUuid,
            @Query("browseId") String browseId);

    static Single fetchTransactions$default(TransactionSource source, String accountUuid, String browseId, String fromDate,
            boolean includeStandingOrders, boolean includeCards, String toDate, boolean onlyOwn, String pendingMode,
            int mask, Object marker) {
        if ((mask & 2) != 0) {
            browseId = null;
        }
        if ((mask & 4) != 0) {
            fromDate = null;
        }
        if ((mask & 8) != 0) {
            includeStandingOrders = true;
        }
        if ((mask & 16) != 0) {
            includeCards = true;
        }
        if ((mask & 32) != 0) {
            toDate = null;
        }
        if ((mask & 64) != 0) {
            onlyOwn = false;
        }
        return source.fetchTransactions(accountUuid, browseId, fromDate, includeStandingOrders, includeCards, toDate,
                onlyOwn, pendingMode).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    static Single fetchTransactionsFiltered$default(TransactionSource source, String accountUuid, String pendingMode,
            String fromDate, String toDate, String amountMin, String amountMax, String text, String type, String browseId,
            int mask, Object marker) {
        // The filters left out (bits 2 to 8) are simply not sent.
        return source.fetchTransactionsFiltered(accountUuid, pendingMode, (mask & 4) != 0 ? null : fromDate,
                (mask & 8) != 0 ? null : toDate, (mask & 16) != 0 ? null : amountMin, (mask & 32) != 0 ? null : amountMax,
                (mask & 64) != 0 ? null : text, (mask & 128) != 0 ? null : type, (mask & 256) != 0 ? null : browseId).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    static Single fetchPendingTransactions$default(TransactionSource source, String accountUuid, String version,
            int mask, Object marker) {
        return source.fetchPendingTransactions(accountUuid, (mask & 2) != 0 ? null : version).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    static Single fetchTransactionDetail$default(TransactionSource source, String transactionUuid, String version,
            int mask, Object marker) {
        return source.fetchTransactionDetail(transactionUuid, (mask & 2) != 0 ? null : version).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    static Maybe fetchMatchedItems$default(TransactionSource source, String paymentUuid, String transactionUuid,
            String version, boolean all, int mask, Object marker) {
        return source.fetchMatchedItems(paymentUuid, transactionUuid, (mask & 4) != 0 ? null : version,
                (mask & 8) == 0 && all).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }
}
