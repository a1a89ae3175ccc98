/*
 * Fragment that hosts a bridge page from PagePortalsBridgeFragment and wires the bridge's
 * callbacks to Android activity launchers and to ZalneRiaViewModel. Bridge requests either go to
 * the view model or start a registered launcher, and each launcher's result lambda calls
 * onRefreshData. The view model's ViewState, handled in renderViewState, passes access tokens,
 * tokenization status and cache results back to the bridge, or shows a notification or error
 * dialog. Two periodic timers run while the fragment is resumed and are stopped in onPause.
 * onViewCreated must create the view model and idle tracker before onResume initializes or resumes
 * the view model and starts the timers.
 */
package dk.weldabex.android.mb1.feature.zalneria.ui

import notifications.PageSpecificNotificationRepository
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.deeplink.ParsedDeepLink
import app.rx.disposables.DisposableContainer
import dk.weldabex.android.mb1.base.ui.BottomBarActivity
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaViewModel.LoadingState
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails
import dk.weldabex.android.oui.bridge.callbacks.ApprovalCallback
import dk.weldabex.android.oui.bridge.callbacks.CacheInvalidationCallback
import dk.weldabex.android.oui.bridge.callbacks.CardTokenizationCallback
import dk.weldabex.android.oui.bridge.callbacks.LaunchCallback
import dk.weldabex.android.oui.bridge.callbacks.LifeCycleCallback
import dk.weldabex.android.oui.bridge.callbacks.LoggingCallback
import dk.weldabex.android.oui.bridge.callbacks.MessagingCallback
import dk.weldabex.android.oui.bridge.model.ApprovalResult
import dk.weldabex.android.oui.bridge.model.EventData
import dk.weldabex.android.oui.bridge.model.cache.Domain
import dk.weldabex.android.oui.bridge.model.launch.LaunchAction
import dk.weldabex.android.oui.bridge.model.wallet.CardList
import dk.weldabex.android.oui.bridge.ui.PagePortalsBridgeFragment
import app.result.ViewModelFactory
import notifications.PageSpecificNotificationHandler
import launch.ActivityLaunchers.launchers as ActivityLaunchers
import launch.DefaultIdleTracker
import launch.IdleTracker
import launch.SessionTimerFactory
import app.core.IntentUtils.openLink
import app.logging.AppLog
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.notification.details.RenvaTorDialog.Companion as RenvaTorDialog
import app.state2.SyncAppStore.INSTANCE as SyncAppStore
import app.timer.PeriodicTicker
import belnora.StringLookup

class ZalneRiaPageFragment : PagePortalsBridgeFragment() {

    /**
     * Assigned in onViewCreated, which runs before onResume and before any callback that reads it.
     */
    private lateinit var viewModel: ZalneRiaViewModel
    /**
     * Assigned only when getContext() is non-null in onViewCreated; the timers read it through
     * isUserActive.
     */
    private lateinit var idleTracker: IdleTracker

    /**
     * Shared with the notification handler and disposed in onDestroy, so it lives as long as the
     * fragment instance, not its view.
     */
    private val resultCache = DisposableContainer()

    /**
     * Built lazily because requireContext() needs the fragment to be attached; the first
     * notification dialog creates it.
     */
    private val dependencies: PageSpecificNotificationHandler by lazy {
        PageSpecificNotificationHandler(
            requireContext(),
            PageSpecificNotificationRepository.create(requireContext()),
            resultCache
        )
    }

    /**
     * Tells onResume whether to call initialize (first resume only) or resume (every later one).
     */
    private var initialLoad = true

    private val signingContract = SigningContract()

    /**
     * Launchers are field initializers because AndroidX requires result callers to be registered
     * before the fragment is created. The result code comes from SigningContract, and only three
     * codes map to an ApprovalResult; any other code reaches no branch, so onApprovalFinalize is
     * not called.
     */
    private val approvalLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        signingContract
    ) { integer ->
        when (integer) {
            Activity.RESULT_OK -> {
                onApprovalFinalize(ApprovalResult.Success)
            }

            Activity.RESULT_CANCELED -> {
                onApprovalFinalize(ApprovalResult.Canceled)
            }

            // SigningContract may already have turned this code into RESULT_CANCELED, so this
            // branch only sees failures that do not carry the matching deep link action.
            RESULT_SIGNING_FAILED -> {
                onApprovalFinalize(ApprovalResult.Failure)
            }
        }
    }

    /**
     * Each of these launchers refreshes the bridge data through onRefreshData when its activity
     * returns.
     */
    private val walletOverviewLauncher = ActivityLaunchers.registerWallet(this) {
        onRefreshData()
    }

    private val geographicalSecurityLauncher = ActivityLaunchers.registerGeoSecurity(this) {
        onRefreshData()
    }

    private val tokenizeCardLauncher = ActivityLaunchers.registerTokenizeCard(this) {
        onRefreshData()
    }

    private val verifyTokenizedCardLauncher = ActivityLaunchers.registerVerifyTokenizedCard(this) {
        onRefreshData()
    }

    private val runZalneRiaLauncher = ActivityLaunchers.registerZalneRia(this) {
        onRefreshData()
    }

    private val signingRoomLauncher = ActivityLaunchers.registerSigningRoom(this) {
        onRefreshData()
    }

    /**
     * Null until first started; the start functions check isActive so a resume never creates a
     * second running timer.
     */
    private var sessionTimer: PeriodicTicker? = null
    private var keepAliveTimer: PeriodicTicker? = null

    /**
     * contentLoaded tells the view model the page loaded, and exit closes it.
     */
    private val lifeCycleCallback = object : LifeCycleCallback {
        override fun contentLoaded() {
            viewModel.onLoadSuccess()
        }

        // A BottomBarActivity handles exit itself; any other host is finished. Nothing happens if
        // the fragment is detached.
        override fun exit() {
            activity?.apply {
                if (this is BottomBarActivity) {
                    onExitRequested()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Routes each bridge log event to the AppLog level that matches its priority, tagged with the
     * product area.
     */
    class EventLogger : LoggingCallback {
        override fun logEvent(productArea: String, data: EventData) {
            when (data.priority) {
                EventData.EventPriority.ERROR -> {
                    AppLog.logError(productArea, data.message)
                }

                EventData.EventPriority.WARNING -> {
                    AppLog.logWarn(productArea, data.message)
                }

                EventData.EventPriority.INFORMATION -> {
                    AppLog.logInfo(productArea, data.message)
                }

                EventData.EventPriority.DEBUG -> {
                    AppLog.logDebug(productArea, data.message)
                }
            }
        }
    }

    private val loggingCallback = EventLogger()

    /**
     * Bridge messages are shown through the view model's error path, not directly by the fragment.
     */
    private var messagingCallback = object : MessagingCallback {
        override fun showMessage(message: String) {
            viewModel.showError(message)
        }
    }

    /**
     * Starts SigningActivity with the bridge's value; the outcome returns through
     * approvalLauncher.
     */
    private var approvalCallback = object : ApprovalCallback {
        override fun approvalInitialize(value: String) {
            approvalLauncher.launch(value)
        }
    }

    /**
     * Dispatches on the LaunchAction subtype, and does nothing when the fragment has no activity.
     * Logout casts the host to BaseActivity to reset the session, Unsupported is ignored, and
     * every other action starts its launcher or opens a link.
     */
    private var launchCallback = object : LaunchCallback {
        override fun launchAction(action: LaunchAction) {
            activity?.apply {
                when (action) {
                    is LaunchAction.LaunchActionWalletOverview -> {
                        walletOverviewLauncher.launch(action)
                    }

                    is LaunchAction.LaunchActionGeographicalSecurity -> {
                        geographicalSecurityLauncher.launch(action)
                    }

                    is LaunchAction.LaunchActionTokenizeCard -> {
                        tokenizeCardLauncher.launch(action)
                    }

                    is LaunchAction.LaunchActionVerifyTokenizedCard -> {
                        verifyTokenizedCardLauncher.launch(action)
                    }

                    is LaunchAction.LaunchActionRunZalneRia -> {
                        runZalneRiaLauncher.launch(action)
                    }

                    is LaunchAction.LaunchActionLogout -> {
                        (activity as BaseActivity).resetSession()
                    }

                    is LaunchAction.LaunchActionSigningRoom -> {
                        signingRoomLauncher.launch(action)
                    }

                    is LaunchAction.LaunchActionUnsupported -> {
                        // Do nothing
                    }

                    is LaunchAction.LaunchActionOpenExternalPage -> {
                        // Opens the action's configured URL through openLink, only while a context
                        // is available.
                        context?.apply {
                            openLink(this, action.config.url)
                        }
                    }
                }
            }
        }

    }

    /**
     * Asks the view model for the cards' status; the answer comes back in
     * TOKENIZATION_STATUS_RECEIVED or TOKENIZATION_ERROR_RECEIVED.
     */
    private val cardTokenizationCallback = object : CardTokenizationCallback {
        override fun requestCardTokenizationStatus(cardList: CardList) {
            activity?.apply {
                viewModel.loadTokenizationStatus(cardList)
            }
        }
    }

    private val cacheInvalidationCallback = object : CacheInvalidationCallback {
        override fun requestCacheInvalidation(domain: Domain) {
            activity?.apply {
                when (domain) {
                    // Records the approval timestamp in preferences before asking the view model
                    // to invalidate; the result returns as CACHE_INVALIDATED. Only ACCOUNTS has a
                    // branch.
                    Domain.ACCOUNTS -> {
                        MobilbankUtils.getPreferences(requireContext()).setLatestSuccesfulApprovalTimestamp()
                        viewModel.invalidateDomain(domain)
                    }
                }
            }
        }
    }

    /**
     * Each tick calls viewModel.refresh on the UI thread and is skipped if the activity is gone.
     * isUserActive is handed to the factory as the activity check.
     */
    private fun startActionTimerForAutoProlongingSession() {
        if (sessionTimer?.isActive() == true) {
            return
        }
        sessionTimer = SessionTimerFactory.createAutoProlongTimer(
            requireContext(),
            {
                activity?.runOnUiThread {
                    viewModel.refresh()
                }
            },
            ::isUserActive
        )
    }

    /**
     * Each tick restarts loading through startLoading. Called from renderViewState on INITIALIZED
     * or RESUMED, not from onResume.
     */
    private fun startActionTimerForKeepingAccessTokenAlive() {
        if (keepAliveTimer?.isActive() == true) {
            return
        }

        keepAliveTimer = SessionTimerFactory.createKeepAliveTimer(
            {
                activity?.runOnUiThread {
                    viewModel.startLoading()
                }
            },
            ::isUserActive
        )
    }

    private fun cancelAutoProlongTimer() {
        sessionTimer?.stop()
    }

    private fun cancelKeepAliveTimer() {
        keepAliveTimer?.stop()
    }

    /**
     * Delegates to the idle tracker, which is built from the PowerManager in onViewCreated.
     */
    private fun isUserActive(): Boolean {
        return idleTracker.isActive()
    }

    private fun renderViewState(viewState: ZalneRiaViewModel.ViewState) {
        // The activity null check short-circuits first, so requireActivity cannot throw here.
        if (activity == null || requireActivity().isDestroyed) {
            return
        }

        // INITIALIZED and RESUMED both start the keep-alive timer and hand the token to the
        // bridge, while LOADED only passes the refreshed token on.
        when (val state = viewState.state) {
            LoadingState.INITIALIZING -> {
                binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = true
            }

            LoadingState.INITIALIZED -> {
                binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = false

                val token = viewState.token
                if (token != null) {
                    startActionTimerForKeepingAccessTokenAlive()
                    onAccessTokenInitiallyLoaded(token.accessToken)
                }
            }

            // RESUMING, LOADING and UNINITIALIZED are intermediate states with no UI change.
            LoadingState.RESUMING -> {
                // Do nothing at this point in time
            }

            LoadingState.RESUMED -> {
                val token = viewState.token

                if (token != null) {
                    startActionTimerForKeepingAccessTokenAlive()
                    onResumed(token.accessToken)
                }
            }

            LoadingState.LOADING -> {
                // Do nothing at this point in time
            }

            LoadingState.LOADED -> {
                val token = viewState.token
                if (token != null) {
                    onAccessTokenUpdated(token.accessToken)
                }
            }

            LoadingState.NOTIFYING -> {
                // The view model must set notification whenever it emits NOTIFYING; a null here
                // throws.
                showNotificationDialog(viewState.notification!!)
            }

            // Stops the refresh spinner and shows a contact-details dialog carrying the state's
            // error as its action.
            LoadingState.ERROR -> {
                binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = false
                val action = Notice.Action.ErrorAction(state.error)
                (ContactDetailsDialog.factory.newInstance(
                    Notice(
                        text = StringLookup.a(1292),
                        action = action
                    )
                )).show(requireActivity().supportFragmentManager, null)
            }

            // Both tokenization states forward whatever status is present, so error results also
            // reach the bridge.
            LoadingState.TOKENIZATION_STATUS_RECEIVED -> {
                activity?.apply {
                    viewState.tokenizationStatus?.run {
                        onReceiveCardTokenizationStatus(this)
                    }
                }
            }

            LoadingState.TOKENIZATION_ERROR_RECEIVED -> {
                activity?.apply {
                    viewState.tokenizationStatus?.run {
                        onReceiveCardTokenizationStatus(this)
                    }
                }
            }

            LoadingState.CACHE_INVALIDATED -> {
                viewState.invalidation?.run {
                    onReceiveCacheInvalidationResult(this)
                }
            }

            LoadingState.UNINITIALIZED -> {
                // Do nothing at this point in time
            }
        }
    }

    /**
     * The dialog receives the lazily built handler, so showing it is what first creates that
     * handler.
     */
    private fun showNotificationDialog(notification: PageSpecificNotificationDetails) {
        RenvaTorDialog.newInstance(
            notification,
            StringLookup.a(1295),
            dependencies
        ).show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Disposes results held by the notification handler's resultCache and unregisters the wallet,
     * geo, tokenize, verify and approval launchers. This happens in onDestroy, not onDestroyView,
     * because the bag and the launchers live as long as the fragment instance.
     */
    override fun onDestroy() {
        super.onDestroy()

        resultCache.dispose()
        approvalLauncher.unregister()
        walletOverviewLauncher.unregister()
        geographicalSecurityLauncher.unregister()
        tokenizeCardLauncher.unregister()
        verifyTokenizedCardLauncher.unregister()
    }

    /**
     * Both timers stop before super.onPause so no tick runs while paused.
     */
    override fun onPause() {
        cancelKeepAliveTimer()
        cancelAutoProlongTimer()

        // A null activity makes the comparison false too, so onPaused runs only when an activity
        // exists and is not finishing.
        if (activity?.isFinishing ==false) {
            onPaused()
        }
        super.onPause()
    }

    /**
     * Only the auto-prolong timer restarts here; the keep-alive timer waits until the view state
     * reports INITIALIZED or RESUMED again.
     */
    override fun onResume() {
        super.onResume()

        if (initialLoad) {
            viewModel.initialize()
            initialLoad = false
        } else {
            viewModel.resume()
        }
        // Runs on every resume, after initialize or resume, so the page data is current each time
        // it returns to the foreground.
        viewModel.refresh()
        startActionTimerForAutoProlongingSession()
    }

    /**
     * Callbacks are set before the view model exists; they only read viewModel once the bridge
     * invokes them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLifeCycleCallback(lifeCycleCallback)
        setLoggingCallback(loggingCallback)
        setMessagingCallback(messagingCallback)
        setApprovalCallback(approvalCallback)
        setLaunchCallback(launchCallback)
        setCardTokenizationCallback(cardTokenizationCallback)
        setCacheInvalidationCallback(cacheInvalidationCallback)

        // Scoped to the fragment rather than its view, so the view model survives view recreation
        // while observers follow viewLifecycleOwner.
        viewModel = ViewModelProvider(
            this, ViewModelFactory(requireContext())
        ).get(ZalneRiaViewModel::class.java)
        viewModel.viewState.observe(viewLifecycleOwner, {
            renderViewState(it)
        })
        // The idle tracker starts counting from the current time, and load uses the page uuid from
        // the initial parameters plus the synced metrics setting.
        getContext()?.apply {
            val powerManager = ContextCompat.getSystemService(this, PowerManager::class.java)
            idleTracker = DefaultIdleTracker(powerManager, System.currentTimeMillis())
            viewModel.load(
                pageId = initialParameters.zalneRiaConfig.uuid,
                metricsEnabled = SyncAppStore.syncResponse.eventLogEnabled
            )
        }
    }

    /**
     * Turns a string input into the SigningActivity intent and returns the raw result code, except
     * for one remapped case.
     */
    class SigningContract : ActivityResultContract<String, Int>() {
        override fun createIntent(context: Context, input: String): Intent {
            return SigningActivity.newIntent(context, input)
        }

        /**
         * For example, code 29 with a deep link whose action matches returns RESULT_CANCELED (0),
         * but code 29 with no extra stays 29 and becomes Failure.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            val parsedDeepLink =
                intent?.getParcelableExtra<ParsedDeepLink>(StringLookup.a(16041))

            // A failed result carrying the matching deep link action is reported as canceled
            if (parsedDeepLink != null && resultCode == RESULT_SIGNING_FAILED &&
                parsedDeepLink.action == StringLookup.a(16042)
            ) {
                return Activity.RESULT_CANCELED
            }

            return resultCode
        }
    }

    companion object {
        /**
         * Set apart from RESULT_OK (-1) and RESULT_CANCELED (0) so the approval launcher can tell
         * a signing failure from the two standard codes.
         */
        private const val RESULT_SIGNING_FAILED = 29
    }
}
