/*
 * Drives a page's loading cycle by publishing ViewState values, each holding a LoadingState plus
 * an optional token, tokenization statuses, notification or invalidation result. load sets the
 * page id, metrics flag and a fresh event session id; until it runs, no load events are sent
 * because pageId is null. initialize, resume and startLoading each fetch an access token and
 * publish a paired working and finished state, and only initialize arms a four-second timeout that
 * onLoadSuccess cancels. loadTokenizationStatus resolves each card's Google Pay status in order
 * and maps it to a tokenization status.
 */
package dk.weldabex.android.mb1.feature.zalneria.ui

import androidx.lifecycle.MutableLiveData
import app.core.subscribeOnIo
import app.logging.AppLog
import app.zalneria.ZalneRiaLoader
import app.notice.BaseViewModel
import app.notice.Transformer
import app.payments.PaymentQuery
import dk.weldabex.android.mb1.feature.zalneria.ui.MainSchedulers as MainThreadSchedulers
import app.state2.AlertKey
import dk.weldabex.android.mb1.feature.zalneria.ui.NotificationCache as PageSpecificNotificationCache
import token.TokenProvider
import cache.CacheRepository
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus
import dk.weldabex.android.mb1.feature.zalneria.model.LoadingStatus
import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEvent
import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEventContext
import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEventMetrics
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails
import dk.weldabex.android.mb1.framework.ErrorMessageThrowable
import dk.weldabex.android.mb1.framework.network.model.AccessToken
import dk.weldabex.android.oui.bridge.model.cache.Domain
import dk.weldabex.android.oui.bridge.model.cache.InvalidationResult
import dk.weldabex.android.oui.bridge.model.cache.Result
import dk.weldabex.android.oui.bridge.model.wallet.CardList
import dk.weldabex.android.oui.bridge.model.wallet.CardTokenizationStatus
import dk.weldabex.android.oui.bridge.model.wallet.CardTokenizationStatusList
import dk.weldabex.android.oui.bridge.model.wallet.TokenizationStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import launch.CardListConverter
import data.DataRepository
import belnora.StringLookup

class ZalneRiaViewModel(
    private val paymentQuery: PaymentQuery,
    private val tokenProvider: TokenProvider,
    private val analyticsTracker: ZalneRiaLoader,
    internal val tokenizationService: Transformer,
    private val notificationRepository: DataRepository,
    private val cacheRepository: CacheRepository,
) : BaseViewModel() {

    /**
     * LiveData's setValue must run on the main thread, which is why every stream below observes on
     * the main scheduler before setting it.
     */
    val viewState: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * Stays null until load runs, and sendLoadEvent skips reporting while it is null.
     */
    private var pageId : String? = null
    /**
     * Replaced with a generated id on every load, so all events from one page load share one
     * session id.
     */
    private var eventSessionId = StringLookup.resolveString(7656)
    /**
     * Set by the first success and never reset, not even by load, so later successes send no
     * further SUCCESS event.
     */
    private var successReported = false

    private var metricsEnabled : Boolean = false

    /**
     * Holds the pending timeout timer so a restart or onLoadSuccess can cancel it.
     */
    private var timeoutDisposable : Disposable? = null

    /** Binds the subscription to this model's life, as [bindDisposable] does. */
    @JvmName("bindToModel")
    private fun Disposable.bindDisposable(): Disposable = bindDisposable(this)

    companion object {
        internal val TAG = ZalneRiaViewModel::class.java.simpleName
    }

    /**
     * Shows a notification only if the cache holds an alert for this area; otherwise nothing
     * happens.
     */
    private fun dispatchNotification(areaId : String) {
        PageSpecificNotificationCache.findByAreaId(areaId)?.let {
            showNotification(it)
        }
    }

    // Reports a timeout unless the page finishes loading within four seconds
    private fun startTimeoutTimer() {
        // Disposing the earlier timer first keeps at most one timeout pending, so two INITIALIZED
        // results cannot both report TIMEOUT.
        timeoutDisposable?.dispose()
        timeoutDisposable = Observable.timer(4, TimeUnit.SECONDS)
                .observeOn(MainThreadSchedulers.mainScheduler)
                .subscribe {
                    // Sent only if metrics are enabled and a page id is set, as sendLoadEvent
                    // checks.
                    this.sendLoadEvent(LoadingStatus.TIMEOUT)
                }
                .bindDisposable()
    }

    /**
     * Publishes executingState at once, then resultState with the token once it arrives; on
     * failure LoadErrorHandler publishes ERROR instead, and for the initial load also sends an
     * ERROR event.
     */
    private fun loadWithToken(executingState: LoadingState, resultState: LoadingState) {
        viewState.value = ViewState(executingState)
        tokenProvider.accessToken
                .observeOn(MainThreadSchedulers.mainScheduler)
                .subscribe({
                    viewState.value = ViewState(resultState, it)
                    // Only the initial load arms the timeout; resumes and later loads do not.
                    if (resultState == LoadingState.INITIALIZED) {
                        startTimeoutTimer()
                    }
                }, LoadErrorHandler(resultState, this))
                .bindDisposable()
    }

    private fun postCacheInvalidated(domain: Domain){
        viewState.value = ViewState(LoadingState.CACHE_INVALIDATED,
                invalidation = InvalidationResult(domain, Result.SUCCESS))
    }

    /**
     * Runs a payment query on the io scheduler and ignores its result; failures are only logged.
     */
    private fun fetchSessionData() {
            paymentQuery.query(StringLookup.resolveString(7659))
                    .observeOn(MainThreadSchedulers.mainScheduler)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, LogErrorHandler).bindDisposable()
    }


    /**
     * Fetches the alert's details and publishes them as NOTIFYING; the area's cache entry is
     * removed only after that succeeds, so a failed fetch leaves it in place.
     */
    private fun showNotification(key: AlertKey) {
        notificationRepository.fetchNotificationDetails(key.alertId)
                .subscribeOnIo().observeOn(MainThreadSchedulers.mainScheduler).subscribe({
                    AppLog.logDebug(TAG, StringLookup.resolveString(18765) + it.notification)
                    viewState.value = ViewState(LoadingState.NOTIFYING,
                        notification = it.notification)
                    PageSpecificNotificationCache.removeByAreaId(key.areaId)
                }, LogErrorHandler).bindDisposable()
    }

    /**
     * Each event gets a newly generated id but shares the session id set by the last load.
     */
    internal fun sendLoadEvent(status: LoadingStatus) {
        if (metricsEnabled && pageId != null) {
            val context = ZalneRiaLoadEventContext(pageId = pageId!!)
            val metrics = ZalneRiaLoadEventMetrics(eventSessionId, ZalneRiaLoadEventMetrics.generateId(), status)
            analyticsTracker.load(ZalneRiaLoadEvent(context, metrics))
                    .observeOn(MainThreadSchedulers.mainScheduler)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, LogErrorHandler)
                    .bindDisposable()
        }
    }

    /**
     * Publishes INITIALIZING, then INITIALIZED with the token, which also starts the timeout
     * timer.
     */
    fun initialize() {
        loadWithToken(LoadingState.INITIALIZING, LoadingState.INITIALIZED)
    }

    /**
     * Wraps the message in an ErrorMessageThrowable on the shared ERROR constant, so observers
     * read it from state.error; no load event is sent here.
     */
    fun showError(message: String) {
        LoadingState.ERROR.error = ErrorMessageThrowable(message, this::class.java.simpleName)
        viewState.value = ViewState(LoadingState.ERROR)
    }

    /**
     * Starts a new page: UNINITIALIZED is published and the session id renewed, but
     * successReported and any running timer are left as they are.
     */
    fun load(pageId: String, metricsEnabled: Boolean, dispatchNotification: Boolean = true) {
        this.pageId = pageId
        this.metricsEnabled = metricsEnabled
        viewState.value = ViewState(LoadingState.UNINITIALIZED)
        eventSessionId = ZalneRiaLoadEventMetrics.generateId();
        if (dispatchNotification) {
            dispatchNotification(pageId)
        }
    }

    fun refresh() {
        fetchSessionData()
    }

    /**
     * Cancels the pending timeout, so a success within four seconds prevents TIMEOUT, and reports
     * SUCCESS only the first time in this model's life.
     */
    fun onLoadSuccess(){
        timeoutDisposable?.dispose()
        if (!successReported) {
            sendLoadEvent(LoadingStatus.SUCCESS)
        }
        successReported = true
    }

    fun resume() {
        loadWithToken(LoadingState.RESUMING, LoadingState.RESUMED)
    }

    fun startLoading() {
        loadWithToken(LoadingState.LOADING, LoadingState.LOADED)
    }

    /**
     * Only ACCOUNTS is handled; any other domain value does nothing. Success and failure both
     * publish CACHE_INVALIDATED and differ only in the Result inside invalidation.
     */
    fun invalidateDomain(domain: Domain){
        when (domain){
            Domain.ACCOUNTS -> cacheRepository.invalidateAccounts()
                            .observeOn(MainThreadSchedulers.mainScheduler)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    { postCacheInvalidated(domain) },{ viewState.value = ViewState(LoadingState.CACHE_INVALIDATED,
                                    invalidation = InvalidationResult(domain, Result.FAILURE))})
                            .bindDisposable()
        }
    }

    /**
     * concatMapSingle queries one card at a time and keeps their order, so the status list matches
     * cardArray; one failing card ends the whole stream in the error branch. For example, cards
     * with ENROLLMENT_AVAILABLE and with no status give TOKENIZATION_POSSIBLE then
     * TOKENIZATION_NOT_POSSIBLE.
     */
    fun loadTokenizationStatus(cardList: CardList) {
        // Resolves the Google Pay status of every card before mapping it to a tokenization status
        Single.just(CardListConverter.convert(cardList))
                .flatMap {
                    // Per-card status lookups are started on the computation scheduler.
                    Observable.fromIterable(it.cardArray)
                            .subscribeOn(Schedulers.computation())
                            .concatMapSingle(CardTokenizer(this))
                            .toList()
                }
                .map(ListToOverviewMapper)
                .observeOn(MainThreadSchedulers.mainScheduler)
                .subscribe({
                    val statusList = mutableListOf<CardTokenizationStatus>()
                    it.cardArray.forEach {
                        when (it.googlePayStatus) {
                            GooglePayStatus.ENROLLMENT_AVAILABLE -> CardTokenizationStatus(
                                    it.cardId,
                                    TokenizationStatus.TOKENIZATION_POSSIBLE)
                            GooglePayStatus.ENROLLMENT_NOT_AVAILABLE -> CardTokenizationStatus(
                                    it.cardId,
                                    TokenizationStatus.TOKENIZATION_NOT_POSSIBLE)
                            GooglePayStatus.ALREADY_ENROLLED -> CardTokenizationStatus(
                                    it.cardId,
                                    TokenizationStatus.ALREADY_TOKENIZED)
                            GooglePayStatus.PENDING_VERIFICATION -> CardTokenizationStatus(
                                    it.cardId,
                                    TokenizationStatus.PENDING_VERIFICATION)
                            GooglePayStatus.ENROLLMENT_UNKNOWN -> CardTokenizationStatus(
                                    it.cardId,
                                    TokenizationStatus.TOKENIZATION_UNKNOWN)
                            // A card whose status was never set is treated as not tokenizable.
                            null -> CardTokenizationStatus(
                                    it.cardId,
                                    TokenizationStatus.TOKENIZATION_NOT_POSSIBLE)
                        }.also {
                            statusList.add(it)
                        }
                    }
                    // Published only after every card is mapped, so observers get the whole list
                    // at once.
                    viewState.value = ViewState(LoadingState.TOKENIZATION_STATUS_RECEIVED,
                            tokenizationStatus = CardTokenizationStatusList(statusList))
                }, {
                    // The cause goes on the shared TOKENIZATION_ERROR_RECEIVED constant, and an
                    // empty list is sent so observers never get a null status list.
                    viewState.value = ViewState(LoadingState.TOKENIZATION_ERROR_RECEIVED.apply {
                        error = it
                    }, tokenizationStatus = CardTokenizationStatusList(mutableListOf()))
                }).bindDisposable()
    }

    /**
     * Each constant carries one mutable error field, so every ViewState holding the same failure
     * state sees the cause stored last.
     */
    enum class LoadingState {
        UNINITIALIZED,
        INITIALIZING,
        INITIALIZED,
        RESUMING,
        RESUMED,
        LOADING,
        LOADED,
        NOTIFYING,
        ERROR,
        TOKENIZATION_STATUS_RECEIVED,
        TOKENIZATION_ERROR_RECEIVED,
        CACHE_INVALIDATED;
        // Cause attached to the state when it is emitted as a failure
        var error: Throwable? = null
    }

    /**
     * Only the fields that match the state are set and the rest stay null; for example RESUMED
     * carries token and NOTIFYING carries notification.
     */
    class ViewState(val state: LoadingState,
                    val token: AccessToken? = null,
                    val tokenizationStatus: CardTokenizationStatusList? = null,
                    val notification: PageSpecificNotificationDetails? = null,
                    val invalidation: InvalidationResult? = null)
}
