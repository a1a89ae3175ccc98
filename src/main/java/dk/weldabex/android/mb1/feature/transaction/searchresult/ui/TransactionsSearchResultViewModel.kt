/*
 * Runs a transaction search: setRequest stores the PostingRequest, and load fetches postings
 * through PostingApi, sorts them and publishes them on resultsLiveData while loadingStateLiveData
 * moves from LOADING to IDLE or ERROR. Tapping a month header pages further by moving
 * request.offset and appending grouped postings. matchPosting sends a match or unmatch through
 * TransactionApi and reports the outcome on matchResultLiveData. setRequest must come before load
 * or handleAction, because request is lateinit.
 */
package dk.weldabex.android.mb1.feature.transaction.searchresult.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import transaction.repository.PostingApi
import transaction.repository.TransactionApi
import app.notice.BaseViewModel
import dk.weldabex.android.mb1.feature.transaction.common.model.MatchTransactionRequest
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingRequest
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import payment.field.HeaderModel
import app.logging.AppLog
import mapping.PostingMapper
import belnora.StringLookup

class TransactionsSearchResultViewModel(private val repository: TransactionApi, private val postingRepository: PostingApi) : BaseViewModel() {

    companion object {
        private val TAG = TransactionsSearchResultViewModel::class.java.simpleName
    }

    private lateinit var request: PostingRequest

    private val results = MutableLiveData<ArrayList<HeaderModel>>()

    val resultsLiveData : LiveData<ArrayList<HeaderModel>> get() = results

    private val loadingState = MutableLiveData<LoadingState>()

    val loadingStateLiveData : LiveData<LoadingState> get() = loadingState

    private val matchResult = MutableLiveData<Matched>()

    val matchResultLiveData : MutableLiveData<Matched> get() = matchResult

    /**
     * Accumulates every page shown; results always holds this same list instance, so each publish
     * hands observers the same reference.
     */
    private val postings = arrayListOf<HeaderModel>()

    private val comparator: (HeaderModel, HeaderModel) -> Int = {
        a, b -> compareByTimestamp(a, b) }


    /**
     * Resets the accumulated postings and the disposables so a new search starts from an empty
     * list. The request object is kept by reference and later mutated by loadMore.
     */
    fun setRequest(request: PostingRequest) {
        this.request = request
        postings.clear()
        disposables.clear()
    }

    // An empty response emits no items at all
    private object PostingsMapper : Function<PostingResponse, ObservableSource<HeaderModel>> {
        override fun apply(t: PostingResponse): ObservableSource<HeaderModel> {
            return toPostings(t)
        }

        private fun toPostings(t: PostingResponse): ObservableSource<HeaderModel> {
            return if(t.postingEntries.isEmpty())
                Observable.empty()
            else Observable.fromIterable(PostingMapper.map(t))
        }
    }

    /**
     * Turns the single PostingResponse into a stream of HeaderModel items so that loadInitial can
     * sort them.
     */
    private fun fetchPostings(): Observable<HeaderModel> =
            postingRepository.fetchPostings(request).flatMapObservable(PostingsMapper)

    /**
     * Appends one page: PostingMapper.group builds items for the tapped header, and they are added
     * after the existing postings without re-sorting before the whole list is republished.
     */
    private class PostingsConsumer(private val model: TransactionsSearchResultViewModel,
                                   private val header: HeaderModel.MonthHeaderModel) : Consumer<PostingResponse> {

        override fun accept(t: PostingResponse) {
            addPostings(t)
        }

        private fun addPostings(t: PostingResponse) {
            val postings = PostingMapper.group(t, header)
            model.postings.addAll(postings)
            model.results.value = model.postings
        }
    }

    private fun loadMore(actionTarget: HeaderModel.MonthHeaderModel) {

        // The header's first posting timestamp becomes the paging offset and stays on request for
        // later fetches; first() throws NoSuchElementException on an empty header.
        request.offset = actionTarget.postings.first().postingTimestamp

        // Unlike load, paging never sets LOADING and leaves loadingState unchanged on success;
        // only a failure is reported.
        disposables.add(postingRepository.fetchPostings(request)
                .subscribe(PostingsConsumer(this, actionTarget), Consumer<Throwable> { error ->
                    loadingState.value = LoadingState.ERROR.apply { this.error = error }
                }))
    }

    private fun loadInitial() {
        // For month headers with timestamps 100 and 200, compareByTimestamp returns
        // 200.compareTo(100), which is positive, so the 200 header comes first.
        disposables.add(fetchPostings().toSortedList { t1, t2 -> comparePostings(comparator, t1, t2) }
                .subscribeWith(object : DisposableSingleObserver<List<HeaderModel>>() {
                    override fun onSuccess(t: List<HeaderModel>) {
                        postings.clear()
                        postings.addAll(t)
                        results.value = postings
                        loadingState.value = LoadingState.IDLE
                    }

                    override fun onError(throwable: Throwable) {
                        AppLog.logDebugWithThrowable(TAG, StringLookup.lookup(11202), throwable)
                        // ERROR is a single enum constant, so the throwable stored on it is shared
                        // and is replaced by the next failure.
                        loadingState.value = LoadingState.ERROR.apply { this.error = throwable }
                    }
                }))
    }

    private fun comparePostings(t1: (HeaderModel, HeaderModel) -> Int, t2: HeaderModel, u: HeaderModel) =
        t1(t2, u)

    // Month headers sort newest first; any other pair compares as equal
    private fun compareByTimestamp(o1: HeaderModel, o2: HeaderModel): Int {
        return if(o1 !is HeaderModel.MonthHeaderModel || o2 !is HeaderModel.MonthHeaderModel) 0
        else o2.timestamp.compareTo(o1.timestamp)
    }

    /**
     * Only month headers trigger paging; expandable headers and reserved items are ignored.
     */
    fun handleAction(header: HeaderModel) {
        when(header) {
            is HeaderModel.MonthHeaderModel -> loadMore(header)
            is HeaderModel.ExpandableHeaderModel -> { }
            is HeaderModel.ReservedItem -> { /* Do nothing */ }
        }
    }

    private fun submitMatch(matchRequest: MatchTransactionRequest, postingId: String) {
        disposables.add(repository.matchTransaction(matchRequest).subscribeWith(MatchObserver(matchRequest, postingId, this)))
    }

    /**
     * submitMatch receives posting.postingTimestamp, so observers of matchResultLiveData see that
     * timestamp as postingId rather than the postingId argument.
     */
    fun matchPosting(postingId: String, posting: Posting, match: Boolean) {
        val matchRequest = MatchTransactionRequest(postingId, posting.postingTimestamp, match, true)
        submitMatch(matchRequest, posting.postingTimestamp)
    }

    /**
     * Maps completion or failure to a Matched value chosen by the request's match flag; for
     * example, a failed unmatch gives ERROR_DURING_UNMATCH.
     */
    private class MatchObserver(private val matchRequest: MatchTransactionRequest, private val postingId: String, private val model: TransactionsSearchResultViewModel) : DisposableCompletableObserver() {

        override fun onError(e: Throwable) {
            val matched = (if(matchRequest.match) Matched.ERROR_DURING_MATCH else Matched.ERROR_DURING_UNMATCH).apply { this.postingId = this@MatchObserver.postingId }
            model.matchResultLiveData.value = matched
        }

        override fun onComplete() {
            val matched = (if(matchRequest.match) Matched.MATCHED else Matched.UNMATCHED).apply { this.postingId = this@MatchObserver.postingId }
            model.matchResultLiveData.value = matched
        }

    }

    fun load() {
        loadingState.value = LoadingState.LOADING
        loadInitial()
    }


    enum class LoadingState {
        IDLE, LOADING, ERROR;

        var error: Throwable? = null
    }

    /**
     * postingId lives on the shared enum constant, so it keeps the most recent value set for that
     * outcome, and reading it before any value is set throws.
     */
    enum class Matched {
        MATCHED, UNMATCHED, ERROR_DURING_MATCH, ERROR_DURING_UNMATCH;

        lateinit var postingId : String
    }

}
