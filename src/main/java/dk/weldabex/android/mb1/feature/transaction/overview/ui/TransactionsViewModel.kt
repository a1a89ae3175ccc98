/*
 * Drives an account's transaction overview screen: it holds an account id and a browse id, loads
 * the account balance, and builds one sorted list of header models from three requests (postings,
 * upcoming payments and reserved transactions). setAccount stores the ids and clears the list
 * without loading, so reload or setIncludeMatched has to run before anything is fetched.
 * refreshAccountData merges the three requests, sorts the result with compareItems and replaces
 * the shared postings list. The paging calls then extend that list in place and post it again.
 * Progress and failures go out through one LoadingState stream, while match and unmatch outcomes
 * go out through a separate Matched stream tagged with the posting's timestamp.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notice.BaseViewModel
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.feature.transaction.common.model.MatchTransactionRequest
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingRequest
import payment.field.HeaderModel
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import app.logging.AppLog
import mapping.PostingMapper
import observers.CompletionCallback
import callback.RequestCallback
import io.reactivex.rxjava3.core.Observable
import transaction.repository.PostingApi
import transaction.repository.TransactionApi
import app.account.repository.SettingsStore
import belnora.StringLookup

class TransactionsViewModel(
    private val transactionApi: TransactionApi,
    private val postingApi: PostingApi,
    private val accountApi: SettingsStore,
) : BaseViewModel() {

    /**
     * Each constant is one shared instance, so error is a single field on ERROR that the code sets
     * just before posting it; a later failure overwrites the value an earlier observer received.
     */
    enum class LoadingState {
        IDLE,
        LOADING_MONTHS, LOADING_TRANSACTIONS, ERROR;

        var error: Throwable? = null
    }

    enum class Matched {
        MATCHED, UNMATCHED, ERROR_DURING_MATCH, ERROR_DURING_UNMATCH;

        /**
         * A lateinit property throws if it is read before it is assigned; every post in this class
         * sets it first, to the posting's timestamp.
         */
        lateinit var postingId: String
    }

    companion object {
        private val TAG = TransactionsViewModel::class.java.simpleName
    }

    data class AccountBalance(
        val balanceAmount: BigDecimal?,
        val balanceText: String?,
        val availableAmount: BigDecimal?,
        val availableText: String?,
    ) {
        /** The balance under the name the screen reads it by. */
        val balance: BigDecimal?
            get() = balanceAmount
    }

    /**
     * Key for the posting requests. Both ids must be non-null for refreshAccountData to load
     * anything.
     */
    private var browseId: String? = null
    /**
     * Key for the balance, payments and reserved requests, and for picking the account in
     * loadAccountBalance.
     */
    private var accountId: String? = null
    private var includeMatched = false

    private val postingsData = MutableLiveData<List<HeaderModel>>()
    private val loadingStateData = MutableLiveData<LoadingState>()
    /**
     * Public and mutable, alongside the read-only matchResult view of the same object.
     */
    val matchResultLiveData = MutableLiveData<Matched>()
    private val accountBalanceData = MutableLiveData<AccountBalance>()

    val accountBalanceLiveData: LiveData<AccountBalance>
        get() = accountBalanceData
    val postingsLiveData: LiveData<List<HeaderModel>>
        get() = postingsData
    val loadingStateLiveData: LiveData<LoadingState>
        get() = loadingStateData
    val matchResult: LiveData<Matched>
        get() = matchResultLiveData

    /**
     * Backing list posted to postingsData. A refresh replaces its contents and paging extends it
     * in place; the same instance is posted each time rather than a copy.
     */
    private val postings = ArrayList<HeaderModel>()

    private val postingComparator: (HeaderModel, HeaderModel) -> Int = { o1, o2 ->
        compareItems(o1, o2)
    }

    fun setIncludeMatched(includeMatched: Boolean) {
        this.includeMatched = includeMatched
        // Reloads even when the flag is unchanged.
        reload()
    }

    fun loadMore(item: HeaderModel) {
        // Dispatches on the kind of header the user reached: a month header pages older postings,
        // the expandable header pages payments, and the reserved item pages reservations.
        when (item) {
            is HeaderModel.MonthHeaderModel -> loadNextPostingsPage(item)
            is HeaderModel.ExpandableHeaderModel -> loadNextPaymentsPage()
            is HeaderModel.ReservedItem -> loadNextReservedPage()
        }
    }

    fun reload() {
        refreshAccountData()
    }

    private fun loadAccountBalance() {
        // Picks the account whose accountId equals the current one. If none matches, an
        // AccountBalance with all four fields null is posted.
        val disposable = accountApi.getAll().subscribe(
            { accounts: List<MobileBankAccount> ->
                val currentAccount = accounts.firstOrNull { it.accountId == accountId }
                val accountBalance = AccountBalance(
                    currentAccount?.balance,
                    currentAccount?.balanceTxt,
                    currentAccount?.availableAmount,
                    currentAccount?.availableAmountTxt,
                )
                accountBalanceData.postValue(accountBalance)
            },
            {
                // A balance failure reports on loadingStateData, the same channel the list loads
                // use.
                loadingStateData.postValue(
                    LoadingState.ERROR.also { result ->
                        result.error = it
                    },
                )
            },
        )
        bindDisposable(disposable)
    }

    private fun loadNextPaymentsPage() {
        // Requires postings to hold an ExpandableHeaderModel; with none, firstOrNull returns null
        // and the cast to a non-null type throws.
        val items = postings.firstOrNull { it is HeaderModel.ExpandableHeaderModel } as HeaderModel.ExpandableHeaderModel
        // A null or blank nextPageId means there is no further page, so nothing is requested.
        if (items.nextPageId.isNullOrBlank().not()) {
            disposables.b(
                transactionApi.fetchTransactionsFiltered(
                    accountId ?: StringLookup.resolveString(26983),
                    items.nextPageId ?: StringLookup.resolveString(26983),
                )
                    .subscribe(
                        {
                            // Stores the next page key and appends the payments to the header's
                            // own list. postings is then posted again so the view sees the grown
                            // header.
                            items.nextPageId = it?.nextPageId
                            items.items.addAll(it?.payments ?: emptyList())
                            postingsData.postValue(postings)
                            loadingStateData.postValue(LoadingState.IDLE)
                        },
                        {
                            loadingStateData.postValue(
                                LoadingState.ERROR.also { result ->
                                    result.error = it
                                },
                            )
                        },
                    ),
            )
        }
    }

    private fun loadNextReservedPage() {
        // Same precondition as the payments page, here for a ReservedItem.
        val items = postings.firstOrNull { it is HeaderModel.ReservedItem } as HeaderModel.ReservedItem
        if (items.nextPageId.isNullOrBlank().not()) {
            disposables.b(
                transactionApi.fetchReservedTransactionsPage(
                    accountId ?: StringLookup.resolveString(26970),
                    items.nextPageId ?: StringLookup.resolveString(26970),
                )
                    .subscribe(
                        {
                            items.nextPageId = StringLookup.resolveString(26267)
                            // Appends the new reservations to the existing reserved header in
                            // place.
                            items.items.addAll(it?.unsettledReservations ?: emptyList())
                            postingsData.postValue(postings)
                            loadingStateData.postValue(LoadingState.IDLE)
                        },
                        {
                            loadingStateData.postValue(
                                LoadingState.ERROR.also { result ->
                                    result.error = it
                                },
                            )
                        },
                    ),
            )
        }
    }

    private fun loadNextPostingsPage(monthHeader: HeaderModel.MonthHeaderModel) {
        // The timestamp of the month's first posting is the point to continue from.
        // monthHeader.items must not be empty, because first() throws on an empty list.
        val postingRequest = PostingRequest(
            browseId,
            monthHeader.items.first().postingTimestamp,
            includeMatched = includeMatched
        )
        disposables.b(
            postingApi.fetchPostings(postingRequest)
                .subscribe(
                    {
                        // Mapped month items are appended to the end of postings without sorting
                        // again, so they follow what is already shown.
                        val monthItems = PostingMapper.mapToMonthItems(it, monthHeader)
                        postings.addAll(monthItems)
                        postingsData.postValue(postings)
                        loadingStateData.postValue(LoadingState.IDLE)
                    },
                    {
                        loadingStateData.postValue(
                            LoadingState.ERROR.also { result ->
                                result.error = it
                            },
                        )
                    },
                ),
        )
    }

    private fun fetchPostingEntries(browseId: String?): Observable<HeaderModel> {
        // An empty posting response completes with no items instead of failing, so the merged list
        // simply has no entries from this source.
        return postingApi.fetchPostings(PostingRequest(browseId, includeMatched = includeMatched))
            .flatMapObservable { postingResponse ->
                if (postingResponse.postingEntries.isEmpty()) {
                    Observable.empty()
                } else {
                    Observable.fromArray(*PostingMapper.toEntries(postingResponse))
                }
            }
    }

    private fun fetchReservedTransactions(accountId: String?): Observable<HeaderModel> {
        // Emits at most one ReservedItem, built from the first page of reservations. Its browse id
        // becomes the next page key and its sum is formatted by formatAmount.
        return transactionApi.fetchReservedTransactions(accountId)
            .flatMapObservable { response ->
                if (response.unsettledReservations.isEmpty()) {
                    Observable.empty()
                } else {
                    Observable.just(
                        HeaderModel.ReservedItem(
                            response.unsettledReservations.toMutableList(),
                            response.unsettledReservationsBrowseId,
                            response.unsettledReservationsNum,
                            response.unsettledReservationsSum,
                            formatAmount(response.unsettledReservationsSum),
                        ),
                    )
                }
            }.map { it }
    }

    private fun fetchBalance(accountId: String?): Observable<HeaderModel> {
        // Emits at most one ExpandableHeaderModel holding the first page of payments. Here the sum
        // text comes from the response rather than from formatAmount.
        return transactionApi.fetchTransactions(accountId)
            .flatMapObservable { response ->
                if (response.payments.isEmpty()) {
                    Observable.empty()
                } else {
                    Observable.just(
                        HeaderModel.ExpandableHeaderModel(
                            response.payments.toMutableList(),
                            response.nextPageId,
                            response.paymentsNum,
                            response.paymentsSum,
                            response.paymentsSumTxt,
                        ),
                    )
                }
            }.map { it }
    }

    private fun refreshAccountData() {
        // Without both ids nothing is requested, and ERROR is posted carrying a
        // NullPointerException.
        if (accountId == null || browseId == null) {
            loadingStateData.postValue(LoadingState.ERROR.also { it.error = NullPointerException() })
            return
        }

        loadingStateData.postValue(LoadingState.LOADING_MONTHS)
        // The balance loads on its own and is not part of the merged list, so its result can
        // arrive before or after the list.
        loadAccountBalance()

        // merge fails as a whole when any of the three sources errors, so one failing request
        // posts ERROR and leaves postings unchanged. toSortedList emits only after all three
        // complete. If all three are empty, an empty list is posted and postings ends up cleared.
        disposables.b(
            Observable.merge(
                fetchPostingEntries(browseId),
                fetchBalance(accountId),
                fetchReservedTransactions(accountId),
            ).toSortedList(postingComparator).subscribeWith(object : RequestCallback<List<HeaderModel>>() {
                override fun onSuccess(data: List<HeaderModel>) {
                    updateData(data)
                }

                private fun updateData(items: List<HeaderModel>) {
                    // Clearing first also discards pages appended by earlier loadMore calls.
                    postings.clear()
                    postings.addAll(items)
                    loadingStateData.postValue(LoadingState.IDLE)
                    postingsData.postValue(postings)
                }

                override fun onError(throwable: Throwable) {
                    AppLog.logDebugWithThrowable(
                        TAG,
                        StringLookup.resolveString(26180), throwable,
                    )
                    loadingStateData.postValue(
                        LoadingState.ERROR.also { error ->
                            error.error = throwable
                        },
                    )
                }
            }),
        )
    }

    fun matchTransaction(bookingId: String, posting: Posting, match: Boolean) {
        // The posting timestamp serves as the posting's id in both the request and the result.
        val request = MatchTransactionRequest(bookingId, posting.postingTimestamp, match, true)
        matchPosting(request, posting.postingTimestamp)
    }

    private fun matchPosting(request: MatchTransactionRequest, postingId: String) {
        disposables.b(
            transactionApi.matchTransaction(request)
                .subscribeWith(
                    object : CompletionCallback() {
                        override fun onComplete() {
                            matchResultLiveData.postValue(
                                (if (request.match) Matched.MATCHED else Matched.UNMATCHED).also {
                                    it.postingId = postingId
                                },
                            )
                        }

                        override fun onError(e: Throwable) {
                            matchResultLiveData.postValue(
                                (if (request.match) Matched.ERROR_DURING_MATCH else Matched.ERROR_DURING_UNMATCH).also {
                                    it.postingId = postingId
                                },
                            )
                        }
                    },
                ),
        )
    }

    fun setAccount(newBrowseId: String?, newAccountId: String?, includeMatched: Boolean) {
        // With unchanged ids the call returns at once, so a different includeMatched passed here
        // is ignored.
        if (browseId == newBrowseId && accountId == newAccountId) {
            return
        }
        this.browseId = newBrowseId
        this.accountId = newAccountId
        this.includeMatched = includeMatched
        // Clears the cached list but posts nothing and starts no load; nothing is fetched until
        // reload or setIncludeMatched runs.
        postings.clear()

        disposables.d()
    }

    private fun formatAmount(amount: BigDecimal): String {
        // Builds a new formatter on each call, with the locale and pattern taken from
        // StringLookup.
        val nf = NumberFormat.getNumberInstance(Locale(
            StringLookup.resolveString(26974),
            StringLookup.resolveString(26975),

        )) as DecimalFormat
        nf.applyPattern(StringLookup.resolveString(26977))
        return nf.format(amount)
    }

    // Reserved items first, then upcoming payments, then months with the newest first.
    private fun compareItems(posting1: HeaderModel, posting2: HeaderModel): Int =
        when {
            // The reserved checks come before the expandable checks, which is what ranks reserved
            // items above payments.
            posting1 is HeaderModel.ReservedItem -> {
                -1
            }
            posting2 is HeaderModel.ReservedItem -> {
                1
            }
            posting1 is HeaderModel.ExpandableHeaderModel -> {
                -1
            }
            posting2 is HeaderModel.ExpandableHeaderModel -> {
                1
            }
            posting1 is HeaderModel.MonthHeaderModel && posting2 is HeaderModel.MonthHeaderModel -> {
                // The arguments are swapped to get descending order: when posting1 is dated
                // earlier than posting2, the result is positive, so the later month sorts first.
                posting2.date.compareTo(posting1.date)
            }
            else -> {
                // Any other pair, such as one involving a HeaderModel kind not handled above,
                // compares as equal and keeps the order in which it arrived.
                0
            }
        }
}
