/*
 * Implements TransactionApi on top of a TransactionSource: each method checks its required
 * arguments, calls the source and passes the returned stream through a BaseRepository wrapper.
 * Most calls use the source's $default helpers with a mask and placeholder values, and the
 * wrappers' $default forms with mask 2. The two reserved-transaction calls instead call wrapSingle
 * directly with the flag true. Instances come from the static factory, which fetches the
 * TransactionSource from the ServiceLocator.
 */
package transaction.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dk.weldabex.android.mb1.feature.transaction.common.model.MatchTransactionRequest;
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransactionsResponse;

import api.TransactionSource;

import belnora.StringLookup;

public final class TransactionApiImpl extends BaseRepository implements TransactionApi {
    private final TransactionSource transactionSource;
    public static final TransactionApiFactory factory = new TransactionApiFactory(null);

    public TransactionApiImpl(Context context, TransactionSource transactionSource, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, transactionSource);
    }

    private TransactionApiImpl(Context context, TransactionSource transactionSource) {
        // The helper is static because it must run before super; the base class gets the
        // application context, not the one passed in.
        super(requireApplicationContext(context));
        this.transactionSource = transactionSource;
    }

    private static Context requireApplicationContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringLookup.resolveString(11098));
        return applicationContext;
    }

    @Override
    public Maybe fetchMatchedItems(String paymentUuid, String transactionUuid) {
        Intrinsics.checkNotNullParameter(paymentUuid, StringLookup.resolveString(11105));
        Intrinsics.checkNotNullParameter(transactionUuid, StringLookup.resolveString(11106));
        // Mask 12 is 4 + 8, bits 2 and 3, which match the two placeholders null and false after
        // paymentUuid and transactionUuid. In the outer wrapMaybe$default call, mask 2 likewise
        // sits on the flag passed as false.
        return BaseRepository.wrapMaybe$default(this, TransactionSource.fetchMatchedItems$default(this.transactionSource, paymentUuid, transactionUuid, null, false, 12, null), false, 2, null);
    }

    @Override
    public Single fetchPendingTransactions(String accountUuid) {
        Intrinsics.checkNotNullParameter(accountUuid, StringLookup.resolveString(11103));
        // Mask 2 sets bit 1, the position of the null after accountUuid; fetchTransactionDetail
        // below follows the same pattern.
        return BaseRepository.wrapSingle$default(this, TransactionSource.fetchPendingTransactions$default(this.transactionSource, accountUuid, null, 2, null), false, 2, null);
    }

    @Override
    public Single fetchTransactionDetail(String transactionUuid) {
        Intrinsics.checkNotNullParameter(transactionUuid, StringLookup.resolveString(11104));
        return BaseRepository.wrapSingle$default(this, TransactionSource.fetchTransactionDetail$default(this.transactionSource, transactionUuid, null, 2, null), false, 2, null);
    }

    @Override
    public Single fetchTransactions(String accountUuid, String pendingMode) {
        Intrinsics.checkNotNullParameter(accountUuid, StringLookup.resolveString(11099));
        Intrinsics.checkNotNullParameter(pendingMode, StringLookup.resolveString(11100));
        // 126 = 2+4+8+16+32+64 sets bits 1 through 6, which line up with the six placeholders
        // between accountUuid and pendingMode; bits 0 and 7, the two real arguments, are clear.
        return BaseRepository.wrapSingle$default(this, TransactionSource.fetchTransactions$default(this.transactionSource, accountUuid, null, null, false, false, null, false, pendingMode, 126, null), false, 2, null);
    }

    @Override
    public Single fetchTransactionsFiltered(String accountUuid, String pendingMode) {
        Intrinsics.checkNotNullParameter(accountUuid, StringLookup.resolveString(11101));
        Intrinsics.checkNotNullParameter(pendingMode, StringLookup.resolveString(11102));
        // 508 = 4+8+16+32+64+128+256 sets bits 2 through 8, one for each of the seven nulls after
        // accountUuid and pendingMode.
        return BaseRepository.wrapSingle$default(this, TransactionSource.fetchTransactionsFiltered$default(this.transactionSource, accountUuid, pendingMode, null, null, null, null, null, null, null, 508, null), false, 2, null);
    }

    @Override
    public Completable matchTransaction(MatchTransactionRequest matchTransactionRequest) {
        Intrinsics.checkNotNullParameter(matchTransactionRequest, StringLookup.resolveString(11107));
        // The source's matchTransaction takes the request object as it is, so no mask is involved.
        return BaseRepository.wrapCompletable$default(this, this.transactionSource.matchTransaction(matchTransactionRequest), false, 2, null);
    }

    @Override
    public Single<ReservedTransactionsResponse> fetchReservedTransactions(String accountUuid) {
        // A null browseId asks for the first page; fetchReservedTransactionsPage passes the
        // caller's browseId to the same source method.
        return wrapSingle(this.transactionSource.fetchReservedTransactions(accountUuid, null), true);
    }

    @Override
    public Single<ReservedTransactionsResponse> fetchReservedTransactionsPage(String accountUuid, String browseId) {
        return wrapSingle(this.transactionSource.fetchReservedTransactions(accountUuid, browseId), true);
    }

    public static final class TransactionApiFactory {
        public TransactionApiFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private TransactionApiFactory() {
        }

        public final TransactionApi create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(4378));
            // Uses getService, whereas the factory in PostingApiImpl calls createService.
            TransactionSource transactionSource = (TransactionSource) ServiceLocator.Companion.getInstance().getService(TransactionSource.class);
            return new TransactionApiImpl(context, transactionSource, null);
        }
    }
}
