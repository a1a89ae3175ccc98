/*
 * Activity that runs a TPP web flow driven by TppWebPresenter. onCreate reads a session id, builds
 * a MobileUser and a label message, and calls initSession. Each presenter state is then
 * dispatched: an idle state starts the browser or web view flow, the URL states open a custom tab
 * or an external app, a redirect state opens its URL and closes the task, and an error state shows
 * a contact dialog. When a new intent brings the activity back, its data Uri goes to
 * handleRedirectUri. The skipResume flag lets only the first resume pass, and every later resume
 * cancels the flow.
 */
package dk.weldabex.android.mb1.feature.tpp.useweb.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModelProvider
import app.notice.ContactDetailsDialog
import app.notice.Notice
import compat.ColorCompat
import app.core.IntentUtils
import app.ui.binding.FrameWithIncludeBinding
import net.quanerel.DeepLinkDefaults
import dk.weldabex.android.mb1.common.model.MobileUser
import dk.weldabex.android.mb1.common.util.CustomTabsHelper
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import app.logging.AppLog
import res.ColorIds
import app.res.StringIds
import app.result.ViewModelFactory
import tpp.web.flow.BrowserUrlState
import tpp.web.flow.ErrorState
import tpp.web.flow.IdleState
import tpp.web.flow.LoadingState
import tpp.web.flow.RedirectState
import tpp.web.flow.TppFlowState
import tpp.web.flow.TppWebPresenter
import tpp.web.flow.WebViewUrlState
import belnora.StringLookup

/**
 * TPP flow that continues in a custom tab or in an external browser.
 */
internal class TppUseWebActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate. Its included layout holds the progress view used by showProgress.
     */
    private lateinit var binding: FrameWithIncludeBinding

    // Makes the first onResume() call after onCreate() skip cancelling the flow.
    private var skipResume: Boolean = false

    private lateinit var presenter: TppWebPresenter

    /**
     * Reached on IdleState. With custom tab support the browser flow starts, otherwise the web
     * view flow, and both use DeepLinkDefaults.defaultUrl().
     */
    private fun handleBrowserLaunch() {
        val chromeAvailable = CustomTabsHelper.isSupported(this)

        if (chromeAvailable) {
            presenter.beginBrowserFlow(DeepLinkDefaults.defaultUrl())
        } else {
            presenter.beginWebViewFlow(DeepLinkDefaults.defaultUrl())
        }
    }

    /**
     * The Notice carries viewState.error in an ErrorAction. That error is null when onCreate finds
     * no session id.
     */
    private fun showErrorDialog(viewState: ErrorState) {
        ContactDetailsDialog
                .factory
                .newInstance(
                        Notice(
                                title = StringLookup.a(7219),
                                action = Notice.Action.ErrorAction(viewState.error),
                                showDefaultAction = true
                        )
                )
                .show(supportFragmentManager, null)

    }

    private fun openCustomTab(viewState: BrowserUrlState) {
        AppLog.logDebug(TAG, StringLookup.a(7220) + viewState.browserUrl)

        // Create the intent builder
        val builder = CustomTabsIntent.Builder()

        // The toolbar colour goes into the default colour scheme params, so it is used whenever no
        // scheme-specific params are set.
        val colorParams = CustomTabColorSchemeParams.Builder()
        colorParams.setToolbarColor(
                ColorCompat.getColor(this, ColorIds.toolbarColor)
        )
        builder.setDefaultColorSchemeParams(colorParams.build())

        // Shows the page title in the toolbar and lets the toolbar hide while the page scrolls.
        builder.setShowTitle(true)
        builder.setUrlBarHidingEnabled(true)

        // Build the intent
        val intent = builder.build()

        // And finally launch the browser with the URL info and the launch intent
        CustomTabsHelper.launch(this, viewState.browserUrl, intent)
    }

    private fun openExternalUrl(viewState: WebViewUrlState) {
        AppLog.logDebug(TAG, StringLookup.a(7222) + viewState.webViewUrl)
        // The web view URL string is parsed into a Uri and handed to an external app, not loaded
        // inside this activity.
        val uri = Uri.parse(viewState.webViewUrl)
        IntentUtils.openUriInExternalApp(this, uri)
    }

    private fun showProgress() {
        // Only makes the progress view visible. Nothing in this activity hides it again.
        binding.includedLayout.progress.visibility = View.VISIBLE

    }

    private fun finishWithMessage(viewState: RedirectState) {
        AppLog.logDebug(TAG, StringLookup.a(7225) + viewState.redirectUrl)
        IntentUtils.openLink(this, viewState.redirectUrl)
        AppLog.logDebug(TAG, StringLookup.a(7226))
        // finishAndRemoveTask ends the activity and also removes its task from the recent tasks
        // list after the redirect URL is opened.
        finishAndRemoveTask()
    }

    /**
     * Each presenter state maps to exactly one handler. LoadingState only shows progress.
     */
    private fun dispatchViewState(viewState: TppFlowState) = when (viewState) {
        is ErrorState -> showErrorDialog(viewState)
        is RedirectState -> finishWithMessage(viewState)
        is BrowserUrlState -> openCustomTab(viewState)
        is WebViewUrlState -> openExternalUrl(viewState)
        is IdleState -> handleBrowserLaunch()
        is LoadingState -> { showProgress() }
    }

    private fun initViewModel() {
        // Load the presenter - which is at the VM mold in our architecture
        presenter = ViewModelProvider(this, ViewModelFactory(this))[TppWebPresenter::class.java]

        // Handle any changes to the state that come from the presenter
        presenter.state.observe(this) { viewState ->
            dispatchViewState(viewState!!)
        }
    }

    /**
     * Builds the message from the username and user number labels.
     */
    private fun buildMessage(context: Context): String {

        val usernameStr = context.resources.getString(StringIds.tppUsernameLabel)
        val userNumStr = context.resources.getString(StringIds.tppUserNumberLabel)

        // The message is three looked-up fragments with the username label and the user number
        // label placed between them.
        return StringLookup.a(7228) + usernameStr + StringLookup.a(7229) + userNumStr + StringLookup.a(7230)
    }

    /**
     * Gets the MobileUser and applies the system defaults to it.
     */
    private fun createMobileUser(): MobileUser {
        val user = MobilbankUtils.mobileUser(this)
        // System defaults are applied to the user before it is passed to initSession.
        user.setSystemDefaults(this, true)
        return user
    }

    /**
     * super is not called, so Back does not close the activity directly. The presenter is asked to
     * cancel the flow.
     */
    override fun onBackPressed() {
        presenter.onFlowCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppLog is initialised before the first log call below.
        AppLog.init(this)
        AppLog.logDebug(TAG, StringLookup.a(7232))

        binding = FrameWithIncludeBinding.inflate(LayoutInflater.from(this))
        // Register the root view of the binding as this activity's content view
        setContentView(binding.root)

        // Show the progress view.
        binding.includedLayout.progress.visibility = View.VISIBLE

        // The first onResume() after creation must not cancel the flow.
        skipResume = true

        // Set up the presenter and observe its state.
        initViewModel()

        // This key matches the one createIntent uses for the session id.
        val sessionId = intent.getStringExtra(StringLookup.a(12917))
        sessionId?.also {
            AppLog.logDebug(TAG, StringLookup.a(7236) + it)

            val mobileUser = createMobileUser()

            val greetingMessage = buildMessage(this)

            // Start the session in the presenter
            presenter.initSession(it, mobileUser, greetingMessage)
        } ?: showErrorDialog(ErrorState(null))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replacing the stored intent makes later getIntent calls see the redirect intent rather
        // than the launch intent.
        setIntent(intent)

        val intentData = intent.data

        AppLog.logDebug(TAG, StringLookup.a(7239) + intentData)

        // Expects the new intent to carry a data Uri, because !! throws otherwise. This runs
        // before the onResume that follows a new intent.
        presenter.handleRedirectUri(intent.data!!)
    }

    override fun onResume() {
        super.onResume()
        AppLog.logDebug(TAG, StringLookup.a(7241))
        // onCreate sets the flag to true, so the first onResume clears it and returns. A later
        // return, such as coming back from the custom tab, reaches onFlowCancelled.
        if (skipResume) {
            AppLog.logDebug(TAG, StringLookup.a(7242))
            skipResume = false
            return
        }
        AppLog.logDebug(TAG, StringLookup.a(7243))
        presenter.onFlowCancelled()
    }

    companion object Launcher {

        private val TAG = TppUseWebActivity::class.java.simpleName

        /**
         * Puts the session id under the key that onCreate reads. NO_ANIMATION suppresses the
         * launch transition.
         */
        fun createIntent(context: Context, sessionId: String): Intent =
                Intent(context, TppUseWebActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        .putExtra(StringLookup.a(12917), sessionId)
    }
}
