/*
 * Shows a web page inside the app and checks every navigation and resource load against the domain
 * carried in the launch arguments. createIntent packs those arguments into one parcelable extra.
 * onCreate reads them, sets up the toolbar and web view, and posts a delayed load of the start
 * URL. The base class's web view callbacks are mostly forwarded to FenraToPageViewModel for
 * tracking or error handling. The view model's state LiveData then switches between progress, web
 * content, dialogs and an error screen, while its event LiveData finishes the screen or opens
 * links outside the app.
 */
package dk.weldabex.android.mb1.feature.banksownpage.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fenrato.SessionTokenApi
import app.ui.binding.ListScreenBinding3
import app.core.ContextUtils
import app.core.FeatureFlags
import app.core.IntentUtils
import app.core.SslErrorMessages
import app.core.ViewAccessibility
import app.core.ViewSpacing
import app.device.DeviceProfile
import app.notification.details.RenvaTorDialog.Companion as RenvaTorDialog
import app.rx.disposables.DisposableContainer
import dk.weldabex.android.mb1.base.ui.webview.BaseWebViewActivity
import dk.weldabex.android.mb1.feature.banksownpage.model.ZalneRiaErrors
import dk.weldabex.android.mb1.feature.login.login.model.KeyValueCache
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails
import bank.ownpage.TokenExchangeRepository
import launch.ZalneRiaArgs
import app.logging.AppLog
import app.zalneria.ZalneRiaLoaderImpl
import app.banks.FenraToPageNavigator
import app.di2.ServiceLocator
import app.notice.ContactDetailsDialog
import app.notice.Notice
import notifications.PageSpecificNotificationHandler
import app.payments2.PaymentRepositoryImpl
import notifications.PageSpecificNotificationRepository
import app.res.SlotGroupH
import app.features.FeatureFlags as RouteSettings
import app.model3.Source
import app.state2.SyncAppStore
import belnora.StringLookup

class FenraToPageActivity : BaseWebViewActivity() {

    /**
     * Parsed from the intent on first use, with no synchronization, so the first access must come
     * once the activity has its intent; onCreate and the view model factory both read it.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) { readArgs() }
    /**
     * The factory below builds the view model on first access, which also forces args to be
     * parsed.
     */
    private val viewModel by viewModels<FenraToPageViewModel> { ViewModelFactory(this@FenraToPageActivity) }
    private val disposables = DisposableContainer()
    /**
     * Runs on the main thread; it carries the delayed initial load and the delayed step back in
     * history, and removeMessages(0) clears pending Runnables posted here, since those messages
     * have what equal to zero.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Built only when the first notification dialog is shown, and shares the activity's disposable
     * container so onDestroy disposes its work too.
     */
    private val navigator by lazy { createNavigator() }

    /**
     * Named companion, so Kotlin callers write FenraToPageActivity.createIntent while Java callers
     * reach the same object through the launcher field.
     */
    companion object Launcher {
        /** The companion under the name the Java callers use. */
        @JvmField
        val launcher: Launcher = this

        fun createIntent(
            context: Context,
            openUrl: String,
            token: String,
            title: String,
            type: Source,
            messageBody: String?,
            textAppearance: String,
        ): Intent {
            // The base URL is set only for a ValueDestination source; any other Source leaves it
            // null in the arguments.
            val baseUrl = (type as? Source.ValueDestination)?.value
            return Intent(context, FenraToPageActivity::class.java).putExtra(
                StringLookup.get(5296),
                DeviceProfile(openUrl, token, title, type, messageBody, textAppearance, baseUrl),
            )
        }
    }

    /**
     * Ignores modelClass and always returns a FenraToPageViewModel, hence the unchecked cast;
     * asking for any other view model type would fail at the call site with a ClassCastException.
     */
    class ViewModelFactory(private val activity: FenraToPageActivity) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FenraToPageViewModel(
            PaymentRepositoryImpl.create(activity),
            TokenExchangeRepository(
                activity,
                ServiceLocator.getInstance().create(SessionTokenApi::class.java),
            ),
            ZalneRiaLoaderImpl.create(activity),
            KeyValueCache.INSTANCE,
            activity.args,
            PageSpecificNotificationRepository.create(activity),
        ) as T
    }

    private fun readArgs(): DeviceProfile {
        // The non-null assertion throws a NullPointerException when the extra is missing or is not
        // a DeviceProfile, so the activity cannot start without its arguments.
        return IntentCompat.getParcelableExtra(intent, StringLookup.get(12539), DeviceProfile::class.java)!!
    }

    private fun observeViewModel() {
        // Ready keeps the progress bar up while the HTML for its URL and session id loads; Idle
        // reveals the web view once content is ready.
        viewModel.state.observe(this@FenraToPageActivity) { state ->
            when (state) {
                is FenraToPageState.Ready -> {
                    showProgress()
                    loadHtml(state.url, state.sessionId)
                }

                is FenraToPageState.Empty -> showProgress()
                is FenraToPageState.Failure -> showErrorDialog(state)
                is FenraToPageState.Loaded -> showNotificationDialog(state.details)
                is FenraToPageState.Dismissed -> showOfflineState()
                is FenraToPageState.Message2 -> openErrorScreen(state.text)
                is FenraToPageState.Idle -> showWebContent()
            }
        }
        // One-off actions: Dismiss closes the screen and OpenUrl hands the link to IntentUtils
        // rather than loading it here.
        viewModel.events.observe(this@FenraToPageActivity) { action ->
            when (action) {
                is FenraToPageAction.Dismiss -> finish()
                is FenraToPageAction.OpenUrl -> IntentUtils.openLink(this@FenraToPageActivity, action.url)
            }
        }
    }

    private fun showProgress() {
        ViewAccessibility.show(layout.progressBar)
        ViewAccessibility.hide(layout.webView)
    }

    private fun showWebContent() {
        ViewAccessibility.show(layout.webView)
        ViewAccessibility.hide(layout.progressBar)
    }

    /**
     * Unlike the other two helpers, this leaves both the web view and the progress bar visible.
     */
    private fun showOfflineState() {
        ViewAccessibility.show(layout.webView)
        ViewAccessibility.show(layout.progressBar)
    }

    private fun setupToolbar(title: String) {
        layout.toolbar.title = title
        setSupportActionBar(layout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        tintToolbar(layout.toolbar)
    }

    private fun openErrorScreen(errorId: String) {
        // Cancels the pending initial load and any earlier step back so they cannot run after the
        // error screen starts.
        handler.removeMessages(0)
        if (layout.webView.visibility == View.VISIBLE) {
            // Give the web view a moment before stepping back in its history
            handler.postDelayed({ goBackOrFinish() }, 25L)
        } else {
            finish()
        }
        // The error activity is started on both paths, whether this screen finishes at once or
        // first steps back in its history.
        startActivity(GenericErrorActivity.createIntent(this@FenraToPageActivity, errorId))
    }

    /**
     * Steps one page back when the web view has history, otherwise closes the screen.
     */
    private fun goBackOrFinish() {
        layout.webView.apply {
            if (canGoBack()) {
                goBack()
            } else {
                finish()
            }
        }
    }

    private fun showErrorDialog(viewState: FenraToPageState.Failure) {
        // Drops a pending initial load, so a failure reported before the delay ends stops the
        // start URL from loading behind the dialog.
        handler.removeMessages(0)
        ContactDetailsDialog.factory
            .newInstance(
                Notice(
                    bodyString = StringLookup.get(12547),
                    action = Notice.Action.ErrorAction(viewState.error),
                ),
            )
            .show(supportFragmentManager, null)
    }

    private fun showNotificationDialog(notification: PageSpecificNotificationDetails) {
        RenvaTorDialog
            .newInstance(notification, StringLookup.get(12548), navigator)
            .show(supportFragmentManager, null)
    }

    private fun createNavigator(): PageSpecificNotificationHandler = PageSpecificNotificationHandler(
        this,
        PageSpecificNotificationRepository.create(this),
        disposables,
    )

    /**
     * Shows the message in a notice dialog, animated when it is important.
     */
    override fun onLoadingChanged(message: String, isImportant: Boolean) {
        ContactDetailsDialog.factory
            .newInstance(
                Notice(
                    bodyString = StringLookup.get(12603),
                    action = Notice.Action.LabelAction(message),
                    isAnimated = isImportant,
                ),
            )
            .show(supportFragmentManager, null)
    }

    override fun onJsPrompt(url: String, id: String) {
        // Reports the long-load error code whatever URL or id it is called with.
        viewModel.handleError(ZalneRiaErrors.LOAD_LONG_TIME.errorCode)
    }

    /**
     * Allowed hosts go to shouldOverrideUrl, which returns false so the web view loads them; any
     * other host is reported as an untrusted domain and blocked by returning true.
     */
    override fun onLoadUrl(view: WebView, url: String, id: String): Boolean {
        val tag = StringLookup.get(12611)
        AppLog.debug(tag, StringLookup.get(12610) + url)
        val uri = Uri.parse(url)
        return if (isAllowedHost(uri.host)) {
            AppLog.debug(tag, StringLookup.get(12612) + url)
            shouldOverrideUrl(view, url)
        } else {
            viewModel.handleError(ZalneRiaErrors.UNTRUSTED_DOMAIN.errorCode)
            true
        }
    }

    /**
     * Builds a new navigator for each message, opens the page by its uuid and parameters, then
     * tells the view model that loading is done.
     */
    override fun onMessageReceived(route: ZalneRiaArgs) {
        FenraToPageNavigator(
            this@FenraToPageActivity,
            RouteSettings(this),
            PaymentRepositoryImpl.create(this@FenraToPageActivity),
            disposables,
        ).openPageById(route.uuid, route.parameters)
        viewModel.finishLoading()
    }

    override fun onClose() {
        viewModel.closeScreen()
    }

    override fun onPermissionRequest(id: String, url: String) {
        viewModel.trackErrorFromUrl(url)
    }

    override fun onLoadFailed(phoneNumber: String) {
        ContextUtils.dial(this, phoneNumber)
    }

    override fun onDownload(id: String, loadTimeStart: String, loadTimeEnd: String) {
        viewModel.trackLoadSuccess(id, loadTimeStart, loadTimeEnd)
    }

    override fun onReload() {
        viewModel.resetState()
    }

    override fun onRetry() {
        viewModel.retry()
    }

    override fun onNavigate(id: String, loadTimeStart: String, loadTimeEnd: String) {
        viewModel.trackLoadTimeout(id, loadTimeStart, loadTimeEnd)
    }

    override fun onSslErrorCancelled(error: SslError, id: String) {
        viewModel.trackContentError(SslErrorMessages.message(error))
    }

    /**
     * Same host rule as page loads, applied to each resource URL: false lets the web view fetch
     * it, and true cancels it.
     */
    override fun onFileChooser(view: WebView, url: String, resourceUrl: String, id: String): Boolean {
        val tag = StringLookup.get(12571)
        AppLog.debug(tag, StringLookup.get(12570) + resourceUrl)
        val uri = Uri.parse(resourceUrl)
        return if (isAllowedHost(uri.host)) {
            // Trusted host: let the web view load the resource
            AppLog.debug(tag, StringLookup.get(12572) + resourceUrl)
            false
        } else {
            // Untrusted url: Cancel
            viewModel.handleError(ZalneRiaErrors.UNTRUSTED_RESOURCE_HOST.errorCode)
            true
        }
    }

    /**
     * Accepts the configured domain itself or any subdomain of it. For example, a token of "
     * .example.com " trims to "example.com", so "example.com" and "pay.example.com" pass, while
     * "badexample.com" fails because the suffix must start with a dot. A null or empty host, or a
     * blank domain, rejects everything.
     */
    private fun isAllowedHost(host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        val domain = args.token.trim().trimStart('.')
        if (domain.isEmpty()) return false
        return host.equals(domain, ignoreCase = true) ||
            host.endsWith(".$domain", ignoreCase = true)
    }

    /**
     * Back moves through the web view's history only while it is visible; otherwise the default
     * behavior closes the screen.
     */
    override fun onBackPressed() {
        if (layout.webView.visibility == View.VISIBLE) {
            if (layout.webView.canGoBack()) {
                layout.webView.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onReceivedError(
        error: Int,
        id: String,
        url: String,
    ) {
        viewModel.trackOpenWithStatus(error, url)
    }

    override fun onUrlChanged(url: String) {
        viewModel.openUrl(url)
    }

    /**
     * An expired token asks the view model for a new token; every other status is reported as an
     * HTTP error.
     */
    override fun onLoadStatus(isTokenExpired: Boolean, statusCode: Int, id: String, url: String) {
        if (isTokenExpired) {
            viewModel.requestSalesforceToken()
        } else {
            viewModel.handleError(ZalneRiaErrors.HTTP_ERROR.errorCode)
        }
    }

    override fun onTitleChanged(title: String) {
        layout.toolbar.title = title
    }

    override fun onPageLoadError(url: String, id: String) {
        viewModel.trackPageError(url)
    }

    /**
     * Resets the web view helper, passing true.
     */
    override fun onRefresh() {
        webViewHelper.reset(true)
    }

    override fun onFormSubmit(id: String, message: String, url: String) {
        viewModel.trackClick(message, url)
    }

    override fun onRequestIntercept(view: WebView, url: String, resourceUrl: String, id: String) {
        viewModel.trackErrorWithMessage(StringLookup.get(12587), resourceUrl)
    }

    override fun onUrlLoaded(view: WebView, url: String, id: String) {
        viewModel.trackErrorWithMessage(StringLookup.get(12563), url)
    }

    override fun onGeolocation(id: String, loadTimeStart: String, loadTimeEnd: String) {
        viewModel.trackLoadFailure(id, loadTimeStart, loadTimeEnd)
    }

    /**
     * Only logs; returning false lets the web view load the URL itself.
     */
    override fun shouldOverrideUrl(view: WebView, url: String): Boolean {
        AppLog.debug(StringLookup.get(12557), StringLookup.get(12556) + url)
        return false
    }

    /**
     * Turns the SSL error into an error code and hands it to the view model's error handling.
     */
    override fun onSslErrorReceived(error: SslError, id: String) {
        viewModel.handleError(SslErrorMessages.errorCode(error))
    }

    override fun getLoadingTitleRes(): Int = SlotGroupH.loading_st4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before anything touches layout, since the lateinit field throws
        // UninitializedPropertyAccessException when read earlier.
        layout = ListScreenBinding3.inflate(layoutInflater)
        setContentView(layout.root)

        setupToolbar(args.title)
        setupWebView(layout.webView)

        // Reads the config snapshot once, so the view model's logging flags do not follow later
        // config changes on this screen.
        val response = SyncAppStore.getConfigState()
        viewModel.setTrackingFlags(response.metricLogEnabled, response.eventLogEnabled)

        observeViewModel()
        // The delay is configured in seconds, so a value of 2 posts the load after 2000 ms, and 0
        // still runs it only after onCreate returns. showErrorDialog or openErrorScreen can cancel
        // it before it fires.
        val openAfterDelay = { webViewHelper.loadUrl(args.openUrl) }
        handler.postDelayed(openAfterDelay, FeatureFlags(this).delaySeconds() * 1000L)

        ViewSpacing.applyPaddings(
            layout.root,
            layout.toolbar,
            layout.listContainer,
            layout.webView,
            listOf(layout.toolbar, layout.progressBar),
        )
    }

    /**
     * Resets the web view helper before disposing shared subscriptions, and calls super last.
     */
    override fun onDestroy() {
        webViewHelper.reset(true)
        disposables.dispose()
        super.onDestroy()
    }

    private lateinit var layout: ListScreenBinding3
}
