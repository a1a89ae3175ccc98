/*
 * Runs as a started, unbound Android service that, when the sync feature flag is on, fetches the
 * page content list, publishes it to FenraToPageStore, exchanges session tokens for SF card URLs
 * and keeps a local icon database in step with the list. Each start disposes the previous
 * subscriptions and builds fresh repositories before loadFenraToContent and observeLoginState run,
 * so the lateinit fields are set before any stream uses them. One successful fetch fans out into
 * token exchange, stale-icon deletion and icon loading, and all of their Rx subscriptions share
 * the disposables container. The service stops itself when the fetch fails, when the flag is off,
 * or when the store's banks and pages streams are both ready.
 */
package dk.weldabex.android.mb1.feature.banksownpage.model

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.IBinder
import app.fenrato.SessionTokenApi
import dk.weldabex.android.mb1.feature.banksownpage.model.tokenExchangeEvent
import app.core.CurrencyTextUtils
import app.core.RxExtensions
import app.device.DensityBucket
import app.features.FeatureFlags
import app.logging.AppLog
import app.payments2.PaymentRepository
import app.payments2.PaymentRepositoryImpl
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToPages as FenraToPageStore
import bank.ownpage.FenraToPageRepository
import bank.ownpage.FenraToPageSource
import bank.ownpage.TokenExchangeRepository
import bank.ownpage.TokenExchangeSource
import dk.weldabex.android.mb1.common.metrics.model.EventId
import dk.weldabex.android.mb1.feature.banksownpage.model.database.icons.IconDatabase
import dk.weldabex.android.mb1.feature.banksownpage.model.SessionTokenCache as KeyValueCache
import app.di2.ServiceLocator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Maybe
import app.rx.disposables.DisposableContainer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import retrofit2.HttpException
import app.model3.LoginState
import salesforce.SalesforceUrls
import app.model3.SessionState
import icons.BankIcon
import model.BankIconRepository
import java.io.ByteArrayOutputStream
import java.io.InputStream
import belnora.StringLookup

class FenraToContentService : Service() {

    companion object {
        private val TAG = FenraToContentService::class.java.simpleName
    }

    /**
     * Null until onStartCommand creates it; the container is disposed and replaced on every start,
     * and disposed again in onDestroy, which cancels all in-flight work.
     */
    private var disposables: DisposableContainer? = null
    /**
     * These four are assigned only in the enabled branch of onStartCommand; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var iconRepository: BankIconRepository
    private lateinit var contentRepository: FenraToPageSource
    private lateinit var salesforceRepository: TokenExchangeSource
    private lateinit var eventTracker: PaymentRepository

    /**
     * Only values that passed TruePredicate reach this method, so isDone is always true here.
     */
    private fun stopServiceWhenDone(isDone: Boolean) {
        stopSelf()
    }

    /**
     * Builds the card's target URL from its url, its return URL and the exchanged token, then
     * stores it as the title of the card with the same id; a null salesforceRetUrl makes the !!
     * throw inside the token subscriber.
     */
    private fun storeSalesforceReturnUrl(sessionToken: String, fenraToContent: FenraToContentElement) {
        val sfUrl = SalesforceUrls.build(fenraToContent.url, fenraToContent.salesforceRetUrl!!, sessionToken)

        FenraToPageStore.updateCardTitle(
            mfeId = fenraToContent.id,
            updatedTitle = sfUrl
        )

        AppLog.logDebug(TAG, StringLookup.get(12150) + sfUrl)
    }

    /**
     * Keeps the icon table in step with the list: for ids a (with a menu icon) and b (without),
     * only [a] is passed to deleteAllExcept, while a list with no icon pages clears the whole
     * table.
     */
    private fun updateIcons(fenraToContent: List<FenraToContentElement>) {
        val activeMfeIds = fenraToContent
            .filter { it.isPageWithMenuItemIcon }
            .map { it.id }

        if (activeMfeIds.isNotEmpty()) {
            // The delete runs on the IO scheduler and completion is observed on main; the error
            // consumer logs the failure instead of leaving the stream without an error handler.
            val disposable = RxExtensions.observeCompletableOnMain(
                RxExtensions.subscribeCompletableOnIo(iconRepository.deleteAllExcept(activeMfeIds))
            )
                .subscribe(
                    { logIconsUpdated() },
                    ErrorLogger
                )
            disposables?.add(disposable)
        } else {
            AppLog.logDebug(TAG, StringLookup.get(12153))

            val disposable = RxExtensions.observeCompletableOnMain(
                RxExtensions.subscribeCompletableOnIo(iconRepository.deleteAll())
            )
                .subscribe(
                    { logNoIconsToUpdate() },
                    ErrorLoggerOnIconsEmpty
                )
            disposables?.add(disposable)
        }
    }

    private fun logIconsUpdated() {
        AppLog.logDebug(TAG, StringLookup.get(12154))
    }

    private fun logNoIconsToUpdate() {
        AppLog.logDebug(TAG, StringLookup.get(12155))
    }

    private fun loadFenraToContent() {
        // The density qualifier is computed from the current display so the fetched page matches
        // this device's density bucket.
        val qualifier = DensityBucket.qualifierFor(resources.displayMetrics.densityDpi)

        // Success publishes the list to the store and then starts three independent asynchronous
        // steps; their order decides only the order in which they subscribe, not the order in
        // which they finish.
        val disposable = RxExtensions.applySchedulers(contentRepository.fetchPage(qualifier))
            .subscribe(
                { fenraToContent ->
                    FenraToPageStore.updateBanks(fenraToContent)
                    exchangeSessionTokens(fenraToContent)
                    updateIcons(fenraToContent)
                    fetchMissingIcons(fenraToContent)
                },
                { e ->
                    AppLog.logError(TAG, StringLookup.get(10479) + e)
                    // A failed fetch ends the service at once, so no token or icon work is
                    // started.
                    stopSelf()
                }
            )
        disposables?.add(disposable)
    }

    /**
     * Success decodes the stream and caches the bitmap both in memory and in the database; failure
     * is only logged, so the icon stays missing until a later start.
     */
    private fun downloadIcon(mfeId: String, iconUrl: String, iconVersion: String) {
        AppLog.logDebug(TAG, StringLookup.get(12158) + mfeId + StringLookup.get(12159) + iconUrl)

        val disposable = RxExtensions.applySchedulers(contentRepository.fetchPageStream(iconUrl))
            .subscribe(
                IconDownloadSuccess(mfeId, this, iconUrl, iconVersion),
                IconDownloadFailure(mfeId, iconUrl)
            )
        disposables?.add(disposable)
    }

    private fun exchangeSessionTokens(fenraToContent: List<FenraToContentElement>) {
        // Only cards whose layout is CARD and whose integration type is SF take part in the token
        // exchange.
        val salesforceCards = fenraToContent
            .filter {
                it.layoutType == FenraToContentElement.LayoutType.CARD &&
                    it.integrationType == FenraToContentElement.IntegrationType.SF
            }

        // Collecting the URLs into a set makes cards that share a URL trigger one exchange: URLs
        // u1, u1, u2 give two requests, and the u1 token is then applied to both u1 cards.
        val salesforceUrls = salesforceCards.mapTo(HashSet()) { it.url }

        val disposable = RxExtensions.subscribeOnNext(
            Maybe.merge(salesforceUrls.map { requestSalesforceToken(it) })
        ) { urlTokenPair ->
            val (url, token) = urlTokenPair

            KeyValueCache.put(
                key = url,
                value = token
            )

            salesforceCards
                .filter { it.url == url }
                .forEach { salesforceCard ->
                    storeSalesforceReturnUrl(token, salesforceCard)
                }
        }
        disposables?.add(disposable)
    }

    /**
     * The pair's first element is the requested URL, so merged results can be matched back to
     * cards; because doOnError sits before retry, a request that fails twice is reported twice.
     */
    private fun requestSalesforceToken(tokenKey: String): Maybe<Pair<String, String>> {
        // A failed exchange is reported and retried once, then completes empty
        val tokenRequest = salesforceRepository
            .exchangeToken(request = SalesforceExchangeTokenRequest(tokenKey))
            .map(TokenPairMapper(tokenKey))
            .doOnError { t -> reportTokenExchangeError(tokenKey, t) }
            .retry(1L)
            .onErrorComplete()

        return RxExtensions.applyMaybeSchedulers(tokenRequest)
    }

    /**
     * Wraps the exchanged token together with the key it was requested for.
     */
    private class TokenPairMapper(private val tokenKey: String) : Function<SalesforceSessionToken, Pair<String, String>> {

        override fun apply(token: SalesforceSessionToken): Pair<String, String> {
            return Pair(tokenKey, token.token)
        }
    }

    /**
     * For each element with a menu icon, reuses the stored bytes when the stored URL and version
     * still match, and otherwise downloads the icon; any error while loading the stored row also
     * leads to a download.
     */
    private fun fetchMissingIcons(fenraToContent: List<FenraToContentElement>) {
        val activeMfeIds = fenraToContent
            .filter { it.isPageWithMenuItemIcon }

        activeMfeIds.forEach { mfeElement ->
            val iconVersion = mfeElement.iconVersion ?: StringLookup.get(12164)

            val disposable = RxExtensions.applySchedulers(
                RxExtensions.subscribeMaybeOnIo(iconRepository.loadByKey(mfeElement.id).toMaybe())
            )
                .subscribe(
                    { icon ->
                        if (isIconUpToDate(icon, mfeElement.icon!!, iconVersion)) {
                            AppLog.logDebug(TAG, StringLookup.get(10298) + mfeElement.id + StringLookup.get(10299) + mfeElement.icon)

                            // Decodes the stored bytes into the in-memory cache without touching
                            // the database.
                            val bitmap = BitmapFactory.decodeByteArray(
                                icon.bytes,
                                0,
                                icon.bytes.size
                            )

                            FenraToPageStore.cacheBitmap(
                                mfeId = mfeElement.id,
                                bitmap = bitmap
                            )
                        } else {
                            AppLog.logDebug(TAG, StringLookup.get(10298) + mfeElement.id + StringLookup.get(10300) + mfeElement.icon)

                            downloadIcon(mfeElement.id, mfeElement.icon, iconVersion)
                        }
                    },
                    { e ->
                        AppLog.logDebug(
                            TAG,
                            StringLookup.get(10258) + mfeElement.id + StringLookup.get(10259) + mfeElement.icon + StringLookup.get(10260) + e
                        )

                        downloadIcon(mfeElement.id, mfeElement.icon!!, iconVersion)
                    }
                )
            disposables?.add(disposable)
        }
    }

    /**
     * The stored value holds the decoded URL written by cacheIconBitmap, so both sides are
     * compared in the same form; a stored type of 2 against version 3 gives false and forces a
     * download.
     */
    private fun isIconUpToDate(icon: BankIcon, iconUrl: String, iconVersion: String): Boolean {
        val isUrlTheSame = icon.value == CurrencyTextUtils.decodeString(iconUrl)

        val isVersionTheSame = icon.type == iconVersion

        return isUrlTheSame && isVersionTheSame
    }

    private fun cacheIconBitmap(mfeId: String, iconUrl: String, iconVersion: String, bitmap: Bitmap) {
        AppLog.logDebug(TAG, StringLookup.get(12169) + mfeId + StringLookup.get(12170) + iconUrl)

        val byteStream = ByteArrayOutputStream()

        // PNG is lossless, so the quality argument of 100 has no effect on the stored bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream)

        val bytes = byteStream.toByteArray()

        val disposable = RxExtensions.subscribeWithLog(
            RxExtensions.observeCompletableOnMain(
                RxExtensions.subscribeCompletableOnIo(
                    iconRepository.insert(
                        BankIcon(
                            mfeId,
                            CurrencyTextUtils.decodeString(iconUrl),
                            iconVersion,
                            bytes
                        )
                    )
                )
            )
        )
        disposables?.add(disposable)
    }

    private fun reportTokenExchangeError(url: String, e: Throwable) {
        // The HTTP status goes into hresultCode only for HttpException errors and is null
        // otherwise, and the failing URL is sent in the statusCode field.
        val payment = tokenExchangeEvent(
            actionCode = EventId.BANKS_OWN_CONTENT_TOKEN_EXCHANGE_FAILED.eventId,
            hresultCode = (e as? HttpException)?.code(),
            message = e.message,
            statusCode = url
        )

        // Fire-and-forget: the submit result is ignored and only its subscription is tracked.
        val disposable = RxExtensions.subscribeIgnoringResult(eventTracker.submitTransfer(payment))
        disposables?.add(disposable)
    }

    private fun observeLoginState() {
        // Stops the service once both store states report true
        val bothReady = Observable.combineLatest(
            FenraToPageStore
                .observeBanks()
                .map(LoginStateMapper),
            FenraToPageStore
                .observePages()
                .map(AvailabilityMapper),
            BothTrueCombiner
        )
            .filter(TruePredicate)

        val disposable = RxExtensions.subscribeWithOnConsumer(
            RxExtensions.observeOnMain(RxExtensions.subscribeOnIo(bothReady))
        ) { stopServiceWhenDone(it) }
        disposables?.add(disposable)
    }

    private object LoginStateMapper : Function<LoginState, Boolean> {

        override fun apply(loginState: LoginState): Boolean {
            return loginState.isLoaded()
        }
    }

    private object AvailabilityMapper : Function<SessionState, Boolean> {

        override fun apply(sessionState: SessionState): Boolean {
            return sessionState.isAvailable()
        }
    }

    /**
     * Reduces the two readiness flags to one value; true only when both flags are true.
     */
    private object BothTrueCombiner : BiFunction<Boolean, Boolean, Boolean> {

        override fun apply(b1: Boolean, b2: Boolean): Boolean {
            return b1 && b2
        }
    }

    private object TruePredicate : Predicate<Boolean> {

        override fun test(isTrue: Boolean): Boolean {
            return isTrue
        }
    }

    /**
     * Returning null makes the service start-only: clients cannot bind to it.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()

        disposables?.dispose()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLog.logDebug(TAG, StringLookup.get(12175))

        // Disposing the previous container first keeps repeated starts from stacking duplicate
        // subscriptions.
        disposables?.dispose()

        disposables = DisposableContainer()

        val flags = FeatureFlags(this)

        return if (flags.isSyncEnabled) {
            AppLog.logDebug(TAG, StringLookup.get(12176))

            // Repositories are recreated on every enabled start and replace the ones from earlier
            // starts.
            contentRepository = FenraToPageRepository.create(this)
            salesforceRepository = TokenExchangeRepository(
                context = this,
                api = ServiceLocator.instance().get(SessionTokenApi::class.java)
            )
            eventTracker = PaymentRepositoryImpl.FACTORY.create(this)
            iconRepository = IconDatabase.getInstance(this).iconDao()

            loadFenraToContent()

            observeLoginState()

            START_STICKY
        } else {
            // With the flag off the service stops immediately without creating any repositories.
            AppLog.logDebug(TAG, StringLookup.get(12177))

            stopSelf()

            START_STICKY
        }
    }

    /**
     * Holds the service so it can call the private cacheIconBitmap; the bitmap goes into the
     * in-memory store before it is written to the database.
     */
    private class IconDownloadSuccess(
        private val mfeId: String,
        private val service: FenraToContentService,
        private val iconUrl: String,
        private val iconVersion: String
    ) : Consumer<InputStream> {

        override fun accept(iconStream: InputStream) {
            val bitmap = BitmapFactory.decodeStream(iconStream)

            FenraToPageStore.cacheBitmap(mfeId, bitmap)

            service.cacheIconBitmap(mfeId, iconUrl, iconVersion, bitmap)
        }
    }

    /**
     * Logs the failing id and URL; no retry is attempted.
     */
    private class IconDownloadFailure(
        private val mfeId: String,
        private val iconUrl: String
    ) : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            AppLog.logError(TAG, StringLookup.get(10099) + mfeId + StringLookup.get(10100) + iconUrl + StringLookup.get(10101) + e)
        }
    }

    /**
     * Error handler for the deleteAllExcept path in updateIcons.
     */
    private object ErrorLogger : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            AppLog.logError(TAG, StringLookup.get(10553) + e)
        }
    }

    /**
     * Error handler for the deleteAll path taken when no element has a menu icon.
     */
    private object ErrorLoggerOnIconsEmpty : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            AppLog.logError(TAG, StringLookup.get(10517) + e)
        }
    }
}
