/*
 * Hosts a bridged web widget and connects the bridge's lifecycle, logging and launch callbacks to
 * view-model loading, screen launches and app logging. onViewCreated registers the callbacks, gets
 * the view model, observes its state and asks it to load; onResume then calls initialize on the
 * first resume and resume on later ones. Each observed state drives the swipe-refresh spinner and
 * hands the access token to the bridge as initially loaded, updated or resumed. After
 * initialization yields a token, a periodic ticker given the idle check calls startLoading on the
 * UI thread until the view is destroyed.
 */
package dk.weldabex.android.mb1.feature.zalneria.ui

import android.os.Bundle
import android.os.PowerManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.core.IntentUtils
import app.logging.AppLog
import app.notice.BaseActivity
import app.result.ViewModelFactory
import app.state2.SyncAppStore.INSTANCE as SyncAppStore
import app.timer.PeriodicTicker
import dk.weldabex.android.oui.bridge.callbacks.LaunchCallback
import dk.weldabex.android.oui.bridge.callbacks.LifeCycleCallback
import dk.weldabex.android.oui.bridge.callbacks.LoggingCallback
import dk.weldabex.android.oui.bridge.model.EventData
import dk.weldabex.android.oui.bridge.model.launch.LaunchAction
import dk.weldabex.android.oui.bridge.ui.WidgetPortalsBridgeFragment
import launch.ActivityLaunchers
import launch.IdleMonitor
import launch.IdleTracker
import launch.SessionTimerFactory

class ZalneRiaWidgetFragment : WidgetPortalsBridgeFragment() {
    /**
     * Property initializers run when the fragment is constructed, so both launchers are registered
     * before it is created; when a launched screen returns, the lambda calls onRefreshData.
     */
    private val runHandler = ActivityLaunchers.launchers.registerZalneRia(this) {
        this.onRefreshData()
    }
    private val signingHandler = ActivityLaunchers.launchers.registerSigningRoom(this) {
        this.onRefreshData()
    }

    /**
     * Null until the first INITIALIZED state that carries a token. stopKeepAliveTimer does not
     * clear it, so onViewCreated reads a non-null value as "a ticker ran for an earlier view".
     */
    private var keepAliveTimer: PeriodicTicker? = null
    private lateinit var idleMonitor: IdleMonitor
    private lateinit var viewModel: ZalneRiaViewModel
    /**
     * A field of the fragment, not of its view, so a recreated view still takes the resume path.
     */
    private var firstResume = true

    private val lifeCycleCallback: LifeCycleCallback = object : LifeCycleCallback {
        override fun exit() {
        }

        override fun contentLoaded() {
            // The bridge's signal that content finished loading is reported to the view model as a
            // successful load.
            viewModel.onLoadSuccess()
        }
    }

    private val loggingCallback: LoggingCallback = ZalneRiaLoggingCallback()

    private val launchCallback: dk.weldabex.android.oui.bridge.callbacks.LaunchCallback = object : dk.weldabex.android.oui.bridge.callbacks.LaunchCallback {
        override fun launchAction(action: LaunchAction) {
            // Drops actions that arrive while the fragment is detached, since the logout branch
            // casts the host activity.
            if (activity == null) {
                return
            }

            when (action) {
                is LaunchAction.LaunchActionOpenExternalPage -> {
                    context?.let {
                        IntentUtils.openLink(
                            it,
                            action.config.url
                        )
                    }
                }
                is LaunchAction.LaunchActionRunZalneRia -> {
                    // The whole action is passed to the launcher; its completion triggers
                    // onRefreshData.
                    runHandler.launch(action)
                }
                is LaunchAction.LaunchActionLogout -> {
                    (activity as BaseActivity).resetSession()
                }
                is LaunchAction.LaunchActionSigningRoom -> {
                    signingHandler.launch(action)
                }
                else -> {}
            }
        }
    }

    private fun checkIdle(): Boolean {
        return idleMonitor.isIdle()
    }

    private fun updateLoadingState(viewState: ZalneRiaViewModel.ViewState) {
        // The observer is tied to the view lifecycle, and this check also skips states that arrive
        // after the activity is destroyed.
        if (activity != null && !requireActivity().isDestroyed) {
            // Example: INITIALIZING turns the spinner on. INITIALIZED with a token turns it off,
            // starts the ticker and passes the first token. A tick calls startLoading, which can
            // emit LOADED; that only pushes the new token and leaves the spinner alone. RESUMING
            // and RESUMED do the same after a later onResume.
            when (viewState.state) {
                ZalneRiaViewModel.LoadingState.INITIALIZED -> {
                    binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = false
                    // The keep-alive timer starts only once a token exists after initialization.
                    // It does not start on LOADED or RESUMED, so it is created once per initial
                    // load, and again when the view is recreated.
                    viewState.token?.also {
                        startKeepAliveTimer()
                        onAccessTokenInitiallyLoaded(it.accessToken)
                    }
                }
                ZalneRiaViewModel.LoadingState.LOADED -> {
                    viewState.token?.also {
                        onAccessTokenUpdated(it.accessToken)
                    }
                }
                ZalneRiaViewModel.LoadingState.RESUMED -> {
                    binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = false
                    viewState.token?.also {
                        onResumed(it.accessToken)
                    }
                }
                ZalneRiaViewModel.LoadingState.INITIALIZING -> {
                    binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = true
                }
                ZalneRiaViewModel.LoadingState.RESUMING -> {
                    binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = true
                }
                ZalneRiaViewModel.LoadingState.ERROR -> {
                    binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = false
                }
                // These states leave the spinner and the bridge unchanged.
                ZalneRiaViewModel.LoadingState.UNINITIALIZED,
                ZalneRiaViewModel.LoadingState.LOADING,
                ZalneRiaViewModel.LoadingState.TOKENIZATION_STATUS_RECEIVED,
                ZalneRiaViewModel.LoadingState.TOKENIZATION_ERROR_RECEIVED,
                ZalneRiaViewModel.LoadingState.NOTIFYING,
                ZalneRiaViewModel.LoadingState.CACHE_INVALIDATED -> Unit
            }
        }
    }

    // Keeps the access token alive on a timer that consults the idle check
    private fun startKeepAliveTimer() {
        // The tick can run off the main thread, so startLoading is posted to the UI thread; if the
        // activity is gone, that tick does nothing.
        keepAliveTimer = SessionTimerFactory.createTicker(
            tickRunnable = {
                activity?.runOnUiThread {
                    viewModel.startLoading()
                }
            },
            isIdleProvider = this::checkIdle
        )
    }

    private fun stopKeepAliveTimer() {
        keepAliveTimer?.stop()
    }

    override fun onDestroyView() {
        // Stopped before super so that ticks cannot start loads after the view and binding are
        // torn down.
        stopKeepAliveTimer()
        super.onDestroyView()
    }

    override fun onPause() {
        // The bridge is told about the pause only when the activity is not finishing.
        if (activity != null && !activity!!.isFinishing) {
            onPaused()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the view model is initialized; on every later resume it is resumed,
        // which yields RESUMING and RESUMED.
        if (firstResume) {
            viewModel.initialize()
            firstResume = false
        } else {
            viewModel.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLifeCycleCallback(lifeCycleCallback)
        setLoggingCallback(loggingCallback)
        setLaunchCallback(launchCallback)

        val viewModelFactory = ViewModelFactory(requireContext())
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(ZalneRiaViewModel::class.java)

        // On a recreated view the state is observed again, so the latest state is replayed to
        // updateLoadingState.
        viewModel.viewState.observe(this.viewLifecycleOwner) { viewState ->
            updateLoadingState(
                viewState
            )
        }

        context?.also {
            val powerManager = ContextCompat.getSystemService(it, PowerManager::class.java)
            // The current time is passed so that the tracker starts measuring idleness from view
            // creation.
            idleMonitor = IdleTracker(powerManager, System.currentTimeMillis())
            // A ticker stopped in onDestroyView is started again for the recreated view.
            if (keepAliveTimer != null) {
                startKeepAliveTimer()
            }

            // Runs on every view creation, before onResume. It passes the widget's uuid, the sync
            // store's event-log flag and a fixed false.
            viewModel.load(
                initialParameters.zalneRiaConfig.uuid,
                SyncAppStore.syncResponse.eventLogEnabled,
                false
            )
        }
    }

    private class ZalneRiaLoggingCallback : LoggingCallback {
        override fun logEvent(eventName: String, data: EventData) {
            // Each of the four bridge priorities goes to the AppLog level of the same name, with
            // the event name as tag and the message as text.
            when (data.priority) {
                EventData.EventPriority.ERROR -> AppLog.logError(eventName, data.message)
                EventData.EventPriority.WARNING -> AppLog.logWarn(eventName, data.message)
                EventData.EventPriority.INFORMATION -> AppLog.logInfo(eventName, data.message)
                EventData.EventPriority.DEBUG -> AppLog.logDebug(eventName, data.message)
            }
        }

    }
}
