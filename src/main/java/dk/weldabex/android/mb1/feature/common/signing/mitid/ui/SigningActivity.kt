package dk.weldabex.android.mb1.feature.common.signing.mitid.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModelProvider
import app.core.IntentUtils
import app.deeplink.ParsedDeepLink
import dialog.DialogBuilder
import app.logging.AppLog
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.res.ColorIds
import app.res.StringIds
import app.result.ViewModelFactory
import app.state4.ContentState
import app.state4.Done
import app.state4.Empty
import app.state4.ErrorState
import app.state4.Hidden
import app.state4.Loading
import app.state4.PreviewState
import app.state4.TextState
import app.state4.ViewState
import app.ui.binding.FrameWrapperBinding
import colors.ColorResolver
import dk.weldabex.android.mb1.common.util.CustomTabsHelper
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import belnora.StringLookup

class SigningActivity : BaseActivity() {

    companion object SigningIntents {
        private val TAG = SigningActivity::class.java.simpleName

        /** The name the log-in, approval and enrolment code reads these intents by. */
        @JvmField
        val intents: SigningIntents = this

        /** The link MitID returns to, as the log-in and enrolment requests send it: [buildDescription]. */
        fun getIntent(context: Context): String = buildDescription(context)

        fun getCallbackUri(context: Context): String = buildDescription(context)

        /** The link a payment's signing returns to (the transfer screen's app switch): [buildDescription]. */
        fun createReturnIntent(context: Context): String = buildDescription(context)

        /** The link a payment slip's signing returns to (the slip's app link): [buildDescription]. */
        fun userLocale(context: Context): String = buildDescription(context)

        /**
         * Joins the callback scheme and package from resources into one text that names where the
         * signing result returns.
         */
        fun buildDescription(context: Context): String {
            val scheme = context.resources.getString(StringIds.SIGNING_CALLBACK_SCHEME)
            val callbackPackage = context.resources.getString(StringIds.SIGNING_CALLBACK_PACKAGE)
            return StringLookup.get(26061) + scheme + StringLookup.get(26062) + callbackPackage +
                StringLookup.get(26063)
        }

        /**
         * The URL is stored under an extra key and read back in onCreate to load the signing page.
         */
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, SigningActivity::class.java).apply {
                putExtra(StringLookup.get(26066), url)
            }
        }

        /** [createIntent] under the name the micro-frontend page's approval calls it. */
        fun newIntent(context: Context, url: String): Intent = createIntent(context, url)
    }

    /** URL passed on creation. */
    private lateinit var url: String

    private lateinit var viewModel: MitIdSigningViewModel

    private lateinit var binding: FrameWrapperBinding

    /**
     * Flag used to track lifecycle events: the activity is brought to [onResume] both when it is
     * created and when a new intent arrives. The first call after either is ignored, later calls
     * cancel the flow.
     */
    private var ignoreNextResume = false

    override fun shouldCheckSession() = false

    /**
     * The back press does not finish here. The cancelled result is set at once, and closing is
     * left to the state the view model sends after cancel.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        viewModel.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.logDebug(TAG, StringLookup.get(16726))

        binding = FrameWrapperBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Show the loading view until the flow continues
        binding.includedBinding.loadingView.visibility = View.VISIBLE
        // Ignore the first resume after start-up
        ignoreNextResume = true

        val url = intent.getStringExtra(StringLookup.get(26066))
        if (url != null) {
            this.url = url
            setUpViewModel()
        } else {
            AppLog.logDebug(TAG, StringLookup.get(16730))
            showCancelDialog()
        }

        MobilbankUtils.hideKeyboard(window)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLog.logDebug(TAG, StringLookup.get(16733))
        // Ignore the resume that follows the new intent
        ignoreNextResume = true

        val uri = intent.data
        // A callback intent with no data cannot be matched to a request, so signing is offered as
        // cancelled.
        if (uri == null) {
            AppLog.logDebug(TAG, StringLookup.get(16734))
            showCancelDialog()
        } else {
            val callbackPackage =
                resources.getString(StringIds.SIGNING_CALLBACK_PACKAGE)

            // The package, scheme and host of the incoming intent go to the view model next to the
            // expected callback package, so the view model can compare them.
            viewModel.submitRequest(
                MitIdSigningViewModel.SigningRequest(
                    StringLookup.get(16738),
                    callbackPackage,
                    intent.getPackage(),
                    intent.scheme,
                    uri.host,
                    uri.toString()
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        AppLog.logDebug(TAG, StringLookup.get(16739))
        // Both the start-up resume and the resume after a new callback intent are skipped once.
        // Any other resume means the user came back without a callback, for example by closing the
        // custom tab, so the flow is cancelled.
        if (ignoreNextResume) {
            AppLog.logDebug(TAG, StringLookup.get(16740))
            ignoreNextResume = false
            return
        }
        AppLog.logDebug(TAG, StringLookup.get(16741))
        viewModel.cancel()
    }

    /** Continues the flow depending on whether custom tabs are supported. */
    private fun launchAuthFlow() {
        // When custom tabs are missing, the view model is told to succeed rather than open a tab.
        // That state change then drives the next step through handleState.
        if (CustomTabsHelper.isSupported(this)) {
            viewModel.startLoading()
        } else {
            viewModel.succeed()
        }
    }

    /** Trigger an error state and initiate fallback. */
    private fun showError() {
        AppLog.logDebug(TAG, StringLookup.get(16702))
        binding.includedBinding.loadingView.visibility = View.INVISIBLE

        // The fallback link is opened outside the app before the view model moves to its error
        // state.
        val urlScheme =
            getString(
                StringIds.SIGNING_FALLBACK_URL_FORMAT,
                StringLookup.get(16704)
            )
        val tokenSchemeAndURLHost = StringLookup.get(16705) + urlScheme
        AppLog.logDebug(
            TAG,
            StringLookup.get(16706) +
                tokenSchemeAndURLHost
        )
        // Open the fallback link
        IntentUtils.openLink(this, tokenSchemeAndURLHost)

        viewModel.showError()
    }

    /** Shows the error in a dialog. */
    private fun showErrorDialog(error: Throwable?) {
        AppLog.logDebug(
            TAG,
            StringLookup.get(16708) +
                error
        )
        val message = StringLookup.get(16709)

        ContactDetailsDialog.Factory.newInstance(
            Notice(
                text = message,
                action = Notice.Action.ErrorAction(error),
                showContactDetails = true
            )
        )
            .show(supportFragmentManager, null)
    }

    /** Passes the response URL to the view model. */
    private fun handleResponseUrl(responseUrl: String) {
        AppLog.logDebug(TAG, StringLookup.get(16710) + responseUrl)
        viewModel.handleResultUri(responseUrl)
    }

    private fun cancelSigning() {
        AppLog.logDebug(TAG, StringLookup.get(16712))
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun finishWithFailure(signingResult: ParsedDeepLink) {
        AppLog.logDebug(TAG, StringLookup.get(16713) + signingResult.description())
        binding.includedBinding.loadingView.visibility = View.INVISIBLE
        val intent =
            Intent().apply { putExtra(StringLookup.get(16715),
                signingResult
            ) }
        // 29 is a custom result code for a failed signing, kept apart from RESULT_OK and
        // RESULT_CANCELED so the caller can tell the three outcomes apart.
        setResult(29, intent)
        finish()
    }

    private fun finishWithSuccess(signingResult: ParsedDeepLink) {
        AppLog.logDebug(TAG, StringLookup.get(16716) + signingResult.parameters())
        binding.includedBinding.loadingView.visibility = View.INVISIBLE
        val intent =
            Intent().apply {
                putExtra(StringLookup.get(16718),
                signingResult
            )
            }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun openCustomTab() {
        AppLog.logDebug(TAG, StringLookup.get(16719))
        val intent =
            CustomTabsIntent.Builder()
                .run {
                    setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                            .run {
                                setToolbarColor(ColorResolver.getColor(this@SigningActivity, ColorIds.CUSTOM_TAB_TOOLBAR))
                                build()
                            }
                    )
                    setShowTitle(true)
                    setUrlBarHidingEnabled(true)
                    build()
                }
        // Open the URL in a custom tab
        CustomTabsHelper.openUrl(this, url, intent)
    }

    /** Set up the view model and start to observe state. */
    private fun setUpViewModel() {
        // Set up view model
        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(MitIdSigningViewModel::class.java)
        // Observe state
        viewModel.state.observe(this) { state -> handleState(state) }

        // Started only after the observer is attached, so the first state it sets reaches
        // handleState.
        viewModel.complete()
    }

    // Simple handler for ViewState
    private fun handleState(state: ViewState) {
        Log.d(TAG, StringLookup.get(16723) + state.javaClass.simpleName)
        // Every state maps to exactly one step. The result states finish the activity, Empty (the
        // flow's start, from complete) picks between the custom tab path and the fallback path,
        // Loading opens the custom tab, and Done (told when no custom tab can open) opens the fallback.
        when (state) {
            is Loading -> openCustomTab()
            is Empty -> launchAuthFlow()
            is ErrorState -> showErrorDialog(state.error)
            is TextState -> handleResponseUrl(state.message)
            is Hidden -> cancelSigning()
            is PreviewState -> finishWithSuccess(state.preview)
            is ContentState -> finishWithFailure(state.content)
            is Done -> showError()
        }
    }

    private fun cancelAndFinish(di: DialogInterface) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun showCancelDialog() {
        // The loading view is hidden so it does not show behind the dialog.
        binding.includedBinding.loadingView.visibility = View.INVISIBLE
        val dialog = DialogBuilder.newInstance(
            this,
            getString(StringIds.MB_SIGNING_SIGNING_ERROR_TITLE),
            false
        )
        // Closing the dialog in any way ends the activity with RESULT_CANCELED.
        dialog.setOnCloseListener { di -> cancelAndFinish(di) }
        dialog.show(supportFragmentManager, null)
    }
}
