/*
 * Hosts a bridge's own fragment in a child container and drives it through the host's access-token
 * and lifecycle calls. The host attaches callbacks, onViewCreated reads the parameters from the
 * arguments, then onAccessTokenInitiallyLoaded stores the token, initialises the bridge, registers
 * content-loaded and launch listeners, shows the bridge fragment and turns on the refresh spinner.
 * Bridge events reach the host callbacks on the UI thread while the fragment is added. Later
 * tokens go to the bridge only when they change.
 */
package dk.weldabex.android.oui.bridge.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import dk.weldabex.android.oui.bridge.BaseBridgeInterface
import dk.weldabex.android.oui.bridge.callbacks.LaunchCallback
import dk.weldabex.android.oui.bridge.callbacks.LifeCycleCallback
import dk.weldabex.android.oui.bridge.callbacks.LoggingCallback
import dk.weldabex.android.oui.bridge.model.BridgeFragmentParameters
import dk.weldabex.android.oui.bridge.model.EventData
import dk.weldabex.android.oui.bridge.model.launch.LaunchAction
import dk.weldabex.android.oui.bridge.util.BridgeUtils
import dk.weldabex.android.oui.databinding.FragmentBridgeBinding

import dk.weldabex.android.mb1.R

import belnora.StringLookup

/**
 * A fragment that shows an embedded bridge that connects to OpenUI.
 */
@Suppress("MemberVisibilityCanBePrivate")
open class BaseBridgeFragment(open val bridge: BaseBridgeInterface) :
    Fragment() {

    // ////////////////////////////////////
    // callbacks to the "host" of this object
    // ////////////////////////////////////
    private var loggingCallback: LoggingCallback? = null
    private var lifeCycleCallback: LifeCycleCallback? = null
    private var launchCallback: LaunchCallback? = null

    // ////////////////////////////////////
    // initial parameters to specify what to show
    // ////////////////////////////////////
    lateinit var initialParameters: BridgeFragmentParameters

    // ////////////////////////////////////
    // View binding
    // ////////////////////////////////////
    private var _binding: FragmentBridgeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    // ////////////////////////////////////
    // helper fields
    // ////////////////////////////////////
    private lateinit var currentAccessToken: String

    /**
     * Wall-clock milliseconds; the start stamp is set only by the initial token load, while the
     * end stamp is overwritten each time content loads.
     */
    private var timeStampStartLoading = 0L
    private var timeStampEndedLoading = 0L
    /**
     * Logs a looked-up string followed by the raw start timestamp.
     */
    private fun logLoadingStarted() {
        timeStampStartLoading = System.currentTimeMillis()
        logEvent(
            EventData(
                EventData.EventPriority.INFORMATION,
                StringLookup.get(21179) + timeStampStartLoading
            )
        )
    }

    private fun logLoadingEnded() {
        timeStampEndedLoading = System.currentTimeMillis()
        logEvent(
            EventData(
                EventData.EventPriority.INFORMATION,
                StringLookup.get(21177) + timeStampEndedLoading
            )
        )
        // Duration in ms from the same start stamp, e.g. start 1000 and end 1750 log 750.
        logEvent(
            EventData(
                EventData.EventPriority.INFORMATION,
                StringLookup.get(21178) + (timeStampEndedLoading - timeStampStartLoading)
            )
        )
    }

    fun logError(message: String) {
        logEvent(EventData(EventData.EventPriority.ERROR, message))
    }

    /**
     * Does nothing when no logging callback is attached, so events logged before attaching are
     * lost.
     */
    fun logEvent(eventData: EventData) {
        loggingCallback?.logEvent(BridgeFragment.TAG, eventData)
    }

    /**
     * Called once the first access token is available.
     * Creates the bridge with this access token and shows it.
     */
    open fun onAccessTokenInitiallyLoaded(accessToken: String) {
        // first assignment of access token
        currentAccessToken = accessToken
        // The start stamp is taken before setup, so the logged duration covers bridge init and
        // fragment display.
        logLoadingStarted()
        setupBridgeAndShow()
    }

    /**
     * Use this method if the access token gets refreshed.
     * The bridge is only notified when the access token has actually changed.
     */
    open fun onAccessTokenUpdated(accessToken: String) {
        // the access token is refreshed!
        if (accessToken != currentAccessToken) {
            // Equal tokens are ignored, so refreshing with the same token twice notifies the
            // bridge once; currentAccessToken must already be set by the initial load or
            // onResumed, because reading the lateinit field earlier throws.
            currentAccessToken = accessToken
            bridge.onUpdateApiAccessToken(currentAccessToken)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentBridgeBinding.inflate(inflater, container, false)
        // Apply the window insets to the toolbar, the SwipeRefreshLayout and the second level menu
        BridgeUtils.setupAllInsets(
            binding.root,
            binding.openUiToolbar,
            contentView = binding.fragmentOpenUiSwipeRefreshLayout,
            edgeToEdgeViews = listOf(binding.openUiToolbar, binding.openUiSecondLevelMenuScrollView)
        )
        return binding.root
    }

    override fun onDestroyView() {
        // The bridge is torn down together with the view, before the binding is released; after
        // this, binding reads throw.
        bridge.destroy()
        _binding = null
        super.onDestroyView()
    }

    open fun onPaused() {
        bridge.onPause()
    }

    fun onRefreshData() {
        bridge.onRefreshData()
    }

    /**
     * Overwrites the token and passes it on even when unchanged, unlike onAccessTokenUpdated.
     */
    open fun onResumed(accessToken: String) {
        currentAccessToken = accessToken
        bridge.onResume(currentAccessToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must hold the parameters under this key; a missing bundle or value throws,
        // and initialParameters has to be set before setupBridgeAndShow reads it.
        initialParameters = requireArguments().getParcelable<Parcelable>(
            StringLookup.get(21194)
        ) as BridgeFragmentParameters

        // Only requests portrait; nothing here restores the previous orientation.
        if (initialParameters.zalneRiaConfig.enforcePortraitOrientation) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Runs the action on the UI thread, but only while the fragment is still added,
     * checked both when scheduling and when executing the action.
     */
    fun runOnUiThread(action: () -> Unit) {
        // The first check avoids posting for a detached fragment; the second covers detachment
        // between posting and running.
        if (isAdded) {
            activity?.runOnUiThread {
                if (isAdded) {
                    action()
                }
            }
        }
    }

    /**
     * Contains a setup that should be added to ALL bridges.
     */
    fun setupBridge(bridge: BaseBridgeInterface, parameters: BridgeFragmentParameters) {
        // Needs currentAccessToken already assigned; the listeners are registered before the
        // bridge fragment is shown.
        bridge.init(parameters, currentAccessToken)
        bridge.onContentLoaded {
            runOnUiThread {
                binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = false
                binding.openUiFragmentSpace.visibility = View.VISIBLE

                lifeCycleCallback?.contentLoaded()
            }
            // Runs on whatever thread the bridge calls back on, and even when the fragment is no
            // longer added, since it is outside runOnUiThread.
            logLoadingEnded()
        }
        bridge.onLaunchAction { launchAction: LaunchAction ->
            runOnUiThread {
                // Launch actions are dropped if no launch callback is attached or the fragment is
                // not added.
                launchCallback?.launchAction(launchAction)
            }
        }
    }

    /**
     * Performs all the required steps to show a bridge.
     */
    open fun setupBridgeAndShow() {
        // Init and listeners come first, then the bridge fragment is placed; the spinner is
        // switched on last and stays until the content-loaded listener clears it and reveals
        // openUiFragmentSpace.
        setupBridge(bridge, initialParameters)
        showBridgeFragment()
        // Initiate the swipeRefreshLayout; then wait for onContentLoaded call in setupBridge
        binding.fragmentOpenUiSwipeRefreshLayout.isRefreshing = true
    }

    /**
     * Replaces the content of the bridge container with the fragment of the bridge.
     */
    fun showBridgeFragment() {
        val context: Context
        // requireContext throws if the fragment is not attached.
        requireContext().also {
            context = it
        }
        val fragment = bridge.getFragment(context)

        // commit is asynchronous, so the bridge fragment appears on a later main-thread pass;
        // replace drops whatever the container held.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    // The hosts set the callbacks by these names.
    @JvmName("attachLoggingCallback")
    fun setLoggingCallback(callback: LoggingCallback?) {
        loggingCallback = callback
    }

    @JvmName("attachLifeCycleCallback")
    fun setLifeCycleCallback(callback: LifeCycleCallback?) {
        lifeCycleCallback = callback
    }

    @JvmName("attachLaunchCallback")
    fun setLaunchCallback(callback: LaunchCallback?) {
        launchCallback = callback
    }

    // The host's callbacks stay private to the bridge (the hosts keep their own of the same
    // names); the page bridge reaches them through these.
    protected fun lifeCycle(): LifeCycleCallback? = lifeCycleCallback

    /**
     * Subclasses reach the host callbacks through these accessors because the fields are private.
     */
    protected fun launcher(): LaunchCallback? = launchCallback
}
