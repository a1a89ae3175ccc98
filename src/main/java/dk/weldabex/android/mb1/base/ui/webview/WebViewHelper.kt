/*
 * Configures an Android WebView for account-bound web content and watches every load, blocking or
 * reporting URLs outside the trusted domains and HTTP, SSL and network failures. loadUrl must run
 * first: it sets the account id that the client callbacks read, and the id used by the metric
 * reports. The WebViewClient filters resources, requests and navigations, and the chrome client
 * turns progress into start and finish events. Reports are sent at most once per account and
 * query-free URL through a shared domain cache keyed by accountId plus the stripped URI.
 * JavaScript bridge messages are posted to the main thread and passed to the native bridge.
 */
package dk.weldabex.android.mb1.base.ui.webview

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import app.banks.TrustedDomainChecker
import app.core.UriUtils.stripQuery
import app.logging.AppLog
import app.res.StringIds
import app.webbridge.JsBridge
import app.webbridge.SessionTimeoutMonitor
import app.webbridge.WebBridgeListener
import app.webbridge.WebClientListener
import message.BridgeMessage

import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEventMetrics

import launch.ZalneRiaArgs

import java.io.ByteArrayInputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.time.LocalDateTime

import belnora.StringLookup

/**
 * Holds the state of one WebView at a time; initWebView or initOwnPageWebView must attach the view
 * before loadUrl can load anything.
 */
class WebViewHelper(
    val activity: Activity,
    val listener: WebClientListener,
    private val nativeBridge: WebBridgeListener
) {

    /**
     * Null until an init method runs; loadUrl, clearHistory and reset do nothing to the view until
     * then.
     */
    private var webView: WebView? = null
    /**
     * Set on each finger lift from a hit test and cleared by the next navigation that uses it in
     * shouldOverrideUrlLoading.
     */
    private var linkClicked = false
    /**
     * Set by loadUrl and by trusted navigations; onReceivedHttpError only acts on errors for
     * exactly this URI.
     */
    private lateinit var currentUri: Uri
    /**
     * Assigned only in loadUrl, which must come before any callback that builds cache keys or
     * reports with it.
     */
    private lateinit var accountId: String
    /**
     * Cleared by loadUrl and set by error and blocking paths; onPageUrl only reports when it is
     * still false.
     */
    private var pageLoaded = false

    /**
     * Keyed by the full URL, query included, so onPageFinished finds the time only when the
     * finished URL matches the started one exactly.
     */
    private val loadStartTimes = HashMap<String, Long>()

    /**
     * Set only by initOwnPageWebView; isReady is its negation.
     */
    private var webViewReady = false

    /**
     * Hash of the last error page content, compared in matchesNonceUrl.
     */
    private var urlHash = 0
    /**
     * Null until the first error page is built by generateNonce.
     */
    private var nonce: String? = null

    /**
     * A fresh event id from each loadUrl call; the report helpers do nothing while it is null.
     */
    private var loadMetrics: String? = null

    /**
     * Moves to LOAD_URL in loadUrl, to LOADED_WITH_ERROR on network, SSL or HTTP errors, and to
     * LOADED on a finished page only if no error was recorded.
     */
    private var state: WebViewState = WebViewState.INITIAL

    private val sessionManager = SessionTimeoutMonitor(activity)

    /**
     * A new client per init call, so each view gets its own loadStarted flag.
     */
    private fun createChromeClient(): WebChromeClient =
        object : WebChromeClient() {
            // Ensures onPageStarted fires once per load, however many progress steps arrive below
            // 100.
            private var loadStarted = false
            // For progress 10, 40, 100 the listener gets onPageStarted at 10 and onPageFinished at
            // 100; the flag reset lets the next load start again.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress >= 100) {
                    loadStarted = false
                    listener.onPageFinished()
                } else if (!loadStarted) {
                    listener.onPageStarted()
                    loadStarted = true
                }
            }
        }

    /**
     * Resolved on every read; used as the MIME type for the error page and as the prefix checked
     * in matchesNonceUrl.
     */
    private val interfaceName: String get() = StringLookup.resolveString(9300)

    /**
     * Offered to the JavaScript bridge; a font scale of 1.5 yields 150, and toInt truncates any
     * fraction.
     */
    private val fontScalePercent: Int
        get() {
            AppLog.logDebug(
                TAG,
                StringLookup.resolveString(9301) + activity.resources.configuration.fontScale
            )
            return (activity.resources.configuration.fontScale * 100).toInt()
        }
    /**
     * Same form as fontScalePercent, from display density: 2.75 yields 275.
     */
    private val densityPercent: Int
        get() {
            AppLog.logDebug(
                TAG,
                StringLookup.resolveString(9299) + activity.resources.displayMetrics.density
            )
            return (activity.resources.displayMetrics.density * 100).toInt()
        }

    /**
     * Every callback that reports a URL first checks the domain cache under accountId plus the
     * query-free URI, so URLs that differ only in their query share one entry.
     */
    private fun createWebViewClient(): WebViewClient =
        object : WebViewClient() {

            // A null URL or a non-HTTP scheme stops the load; trusted HTTP URLs and the current
            // error page's nonce URLs load normally; untrusted HTTP URLs are passed to the
            // listener to decide.
            override fun onLoadResource(view: WebView, url: String?) {
                if (url != null) {
                    // Allow nonce-protected URLs
                    if (matchesNonceUrl(url)) {
                        super.onLoadResource(view, url)
                    } else {
                        // Prevent local resources
                        if (Utils.isHttpScheme(url)) {
                            if (TrustedDomainChecker.INSTANCE.isTrustedUrl(url)) {
                                super.onLoadResource(view, url)
                            } else {
                                // Falls back to the resource URL itself when the history has no
                                // current entry, which keeps the later non-null assertion
                                // satisfied.
                                var initialUrl: String? = url
                                view.copyBackForwardList().let {
                                    val index = it.currentIndex
                                    if (index != -1) {
                                        initialUrl = it.getItemAtIndex(index).originalUrl
                                    }
                                }

                                // A true answer from the listener blocks the resource; false lets
                                // it load like a trusted one.
                                if (listener.onFileChooser(view, initialUrl!!, url, accountId)) {
                                    // Strips the query so the cache key matches the one built by
                                    // the other callbacks for the same page.
                                    val requestUri = Uri.parse(url).let {
                                        stripQuery(it)
                                    }.toString()
                                    // A cached null entry means this URL was already reported
                                    if (!TrustedDomainChecker.INSTANCE.isCached(accountId + requestUri) ||
                                        TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + requestUri] != null
                                    ) {

                                        // Runs when the key is absent or holds a status; a stored
                                        // null means this account already reported the URL.
                                        listener.onRequestIntercept(
                                            view,
                                            initialUrl,
                                            url,
                                            accountId
                                        )

                                        // The null entry is written only while isReady holds, so
                                        // views set up by initOwnPageWebView report again on every
                                        // hit.
                                        if (isReady) {
                                            TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + requestUri] = null
                                        }
                                    }

                                    // Stopping, marking the page loaded and walking back to the
                                    // first history entry leaves the blocked page out of view, and
                                    // the set flag keeps onPageUrl from reporting a missing load.
                                    view.stopLoading()
                                    setPageLoaded(true)

                                    // Loops until canGoBack is false, returning the view to its
                                    // oldest history entry.
                                    while (view.canGoBack()) {
                                        view.goBack()
                                    }
                                } else {
                                    super.onLoadResource(view, url)
                                }
                            }
                        } else {
                            view.stopLoading()
                        }
                    }
                } else {
                    view.stopLoading()
                }
            }

            // Runs the injected script first, then records load time and success only for URLs not
            // yet in the domain cache.
            override fun onPageFinished(view: WebView?, url: String?) {
                view?.let {
                    runJavascriptHook(it)
                }
                // With a null URL, toString on the null result gives the string "null", but the
                // block below is skipped anyway.
                val strippedUri = url?.let {
                    stripQuery(Uri.parse(it))
                }.toString()
                url?.let {
                    if (!TrustedDomainChecker.INSTANCE.isCached(accountId + strippedUri)) {
                        AppLog.logDebug(
                            TAG,
                            StringLookup.resolveString(20164) + LocalDateTime.now() + StringLookup.resolveString(20165) + url + StringLookup.resolveString(20166) + isPageLoaded() + StringLookup.resolveString(20167) + accountId
                        )
                        // Load time comes from the start stamp set in onPageStarted; a start 2500
                        // ms earlier is logged as 2.5 seconds.
                        val loadStartTime = loadStartTimes[it]
                        if (loadStartTime != null) {
                            val loadTime = System.currentTimeMillis() - loadStartTime
                            AppLog.logDebug(
                                TAG,
                                StringLookup.resolveString(20168) + (loadTime / 1000.0) + StringLookup.resolveString(20169) + it
                            )
                            // An error recorded earlier in this load keeps the state at
                            // LOADED_WITH_ERROR and skips the success path.
                            if (state != WebViewState.LOADED_WITH_ERROR) {
                                AppLog.logDebug(
                                    TAG,
                                    StringLookup.resolveString(20170) + accountId
                                )
                                state = WebViewState.LOADED
                                // Called on every load that ends without an error, with the
                                // query-free URI.
                                listener.onPageLoadError(accountId, strippedUri)
                                // Stores 200 so onReceivedHttpError later sees a different status
                                // and reports it again.
                                if (isReady) {
                                    val status =
                                        TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + strippedUri]
                                    if (status != 200) {
                                        TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + strippedUri] =
                                            200
                                    }
                                }
                            }
                        }
                    }
                }

                super.onPageFinished(view, url)
            }

            // Builds the script from five looked-up pieces and runs it without a result callback.
            private fun runJavascriptHook(webView: WebView) {
                val storeScript =
                    StringLookup.resolveString(9308) + StringLookup.resolveString(9309) + StringLookup.resolveString(
                        9310
                    ) + StringLookup.resolveString(9311) + StringLookup.resolveString(
                        9312
                    )
                AppLog.logDebug(
                    TAG,
                    StringLookup.resolveString(9313) + storeScript
                )
                webView.evaluateJavascript(
                    storeScript,
                    null
                )

            }

            // Logs the start and stamps the time that onPageFinished uses to compute load time.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                AppLog.logDebug(
                    TAG,
                    StringLookup.resolveString(20172) + LocalDateTime.now() + StringLookup.resolveString(20173) + url + StringLookup.resolveString(20174) + isPageLoaded() + StringLookup.resolveString(20175) + accountId
                )
                url?.let { loadStartTimes[it] = System.currentTimeMillis() }
                super.onPageStarted(view, url, favicon)
            }

            // Returns a fresh stream each time, since a response body stream can be read only
            // once.
            private fun createEmptyResponse(): WebResourceResponse {
                val bytes =
                    StringLookup.resolveString(9303).toByteArray(StandardCharsets.UTF_8)
                val inputStream = ByteArrayInputStream(bytes)
                return WebResourceResponse(
                    StringLookup.resolveString(9305),
                    StringLookup.resolveString(9306),
                    inputStream
                )
            }

            // Requests for the current error page's nonce URLs or with an HTTP scheme take the
            // default path; any other scheme, or a missing URL, gets the empty response in place
            // of its content.
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                request.url?.let {
                    if (matchesNonceUrl(it.toString())) {
                        return super.shouldInterceptRequest(view, request)
                    } else if (Utils.isHttpScheme(request.url.toString())) {
                        return super.shouldInterceptRequest(view, request)
                    }

                    return createEmptyResponse()
                }

                return createEmptyResponse()
            }

            // Returning true keeps the WebView from loading the URL; the nonce check is the only
            // case that always returns false.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                request.url?.let {
                    // A tapped link on a view set up by initWebView goes to the native bridge and
                    // never loads; the flag is consumed so the next navigation is checked
                    // normally.
                    if (isReady && linkClicked) {
                        linkClicked = false
                        notifyUrl(request.url.toString())
                        return true
                    }
                    if (matchesNonceUrl(it.toString())) {
                        return false
                    }
                    // Only HTTP navigations count as user activity for the session timeout
                    // monitor.
                    if (Utils.isHttpScheme(it.toString())) {
                        sessionManager.markActivity()
                        // Trusted URLs become the current URI before the listener decides, so HTTP
                        // errors for them are matched in onReceivedHttpError.
                        if (TrustedDomainChecker.INSTANCE.isTrustedUrl(request.url.toString())) {
                            currentUri = request.url
                            return listener.shouldOverrideUrl(view, request.url.toString())
                        } else {
                            val requestUri = request.url.let {
                                stripQuery(it)
                            }.toString()
                            // Same once-per-URL rule as in onLoadResource: report if the key is
                            // missing or holds a status rather than null.
                            if (!TrustedDomainChecker.DomainCache.INSTANCE.getCache()
                                    .containsKey(accountId + requestUri) ||
                                TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + requestUri] != null
                            ) {
                                listener.onUrlLoaded(view, request.url.toString(), accountId)
                                if (isReady) {
                                    TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + requestUri] =
                                        null
                                }
                            }
                            // The listener decides whether untrusted HTTP URLs load, whether or
                            // not they were reported above.
                            return listener.onLoadUrl(view, request.url.toString(), accountId)
                        }
                    }
                }

                // Missing URLs and non-HTTP schemes never load.
                return true
            }

            // Replaces a failed main-frame page with a generated error page whose links carry a
            // new nonce, then records the error and reports it.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Subresource failures are ignored so one missing image does not replace the page.
                if (!request.isForMainFrame) return
                AppLog.logDebug(
                    TAG,
                    StringLookup.resolveString(20181) + error.errorCode
                )
                // The fallback text stays for all three parts if encoding throws before any
                // assignment completes.
                val fallbackText = StringLookup.resolveString(20182)
                var title = fallbackText
                var message = fallbackText
                var backButton = fallbackText
                try {
                    title =
                        URLEncoder.encode(
                            activity.getString(StringIds.errorPageTitle),
                            StringLookup.resolveString(20177)
                        )
                    message =
                        URLEncoder.encode(
                            activity.getString(StringIds.errorPageMessage),
                            StringLookup.resolveString(20177)
                        )
                    backButton =
                        URLEncoder.encode(
                            activity.getString(StringIds.errorPageBackButton),
                            StringLookup.resolveString(20177)
                        )
                    // URLEncoder turns spaces into plus signs; replacing them gives readable text
                    // again, while a literal plus was already encoded as %2B and is unaffected:
                    // "Try again" becomes "Try+again" and then "Try again".
                    title = title.replace('+', ' ')
                    message = message.replace('+', ' ')
                    backButton = backButton.replace('+', ' ')
                } catch (e: UnsupportedEncodingException) {
                    AppLog.logError(TAG, e.message)
                }
                val requestUri = request.url
                // Also stores the nonce, which matchesNonceUrl requires in any URL the error page
                // opens.
                val generatedNonce = generateNonce()
                val content =
                    StringLookup.resolveString(20183) + title + StringLookup.resolveString(
                        20184
                    ) +
                            message + StringLookup.resolveString(20185) +
                            requestUri + StringLookup.resolveString(20186) + backButton +
                            StringLookup.resolveString(20187) + generatedNonce + StringLookup.resolveString(
                        20188
                    )
                // Must be taken from the exact content passed to loadData, since matchesNonceUrl
                // compares against this hash.
                updateUrlHash(content)
                view.loadData(
                    content, interfaceName, StringLookup.resolveString(20177)
                )
                // Set after loading the error page so onPageFinished for that page does not report
                // success.
                state = WebViewState.LOADED_WITH_ERROR
                val strippedUri = stripQuery(request.url).toString()
                listener.onReceivedError(error.errorCode, accountId, strippedUri)
                reportLoadFailure()
            }

            // Whenever the error object is present the load is cancelled, never allowed to
            // proceed; a null error leaves the handler untouched.
            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?,
                error: SslError?
            ) {
                AppLog.logDebug(TAG, StringLookup.resolveString(20196) + error)
                if (error != null) {
                    handleSslError(error)
                    handler?.cancel()
                }
            }

            // Reports the cancel once per account and URL, but passes every error to
            // onSslErrorReceived and marks the page loaded so onPageUrl stays silent.
            private fun handleSslError(error: SslError) {
                state = WebViewState.LOADED_WITH_ERROR
                val requestUri = stripQuery(Uri.parse(error.url)).toString()
                if (!TrustedDomainChecker.INSTANCE.isCached(accountId + requestUri) ||
                    TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + requestUri] != null
                ) {
                    if (isReady) {
                        TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + requestUri] = null
                    }
                    listener.onSslErrorCancelled(error, accountId)
                    reportLoadFailure()
                }

                listener.onSslErrorReceived(error, accountId)
                setPageLoaded(true)
            }

            // Acts only for the URI last set by loadUrl or a trusted navigation, so failing
            // subresources are ignored.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?, errorResponse: WebResourceResponse?
            ) {
                request?.url?.let { url ->
                    currentUri.let {
                        if (it == url) {
                            errorResponse?.statusCode?.let { status ->
                                val isAuthError = isAuthError(status)
                                AppLog.logDebug(
                                    TAG,
                                    StringLookup.resolveString(20193) + status
                                )
                                state = WebViewState.LOADED_WITH_ERROR
                                val requestUri = stripQuery(url).toString()
                                // Unlike the other checks, this compares with the status itself: a
                                // repeat of the same status is skipped, while a new status, or a
                                // null or 200 entry, is reported.
                                if (!TrustedDomainChecker.INSTANCE.isCached(accountId + requestUri) ||
                                    TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + requestUri] != status
                                ) {
                                    listener.onReceivedError(status, accountId, requestUri)
                                    reportLoadFailure()

                                    if (isReady) {
                                        TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + requestUri] =
                                            status
                                    }
                                }

                                // Sent for every matching error, reported or not, with 401 and 403
                                // flagged as auth errors.
                                listener.onLoadStatus(isAuthError, status, accountId, requestUri)

                                setPageLoaded(true)
                            }
                        }
                    }
                }

                super.onReceivedHttpError(view, request, errorResponse)
            }

            private fun isAuthError(statusCode: Int): Boolean =
                statusCode == 401 || statusCode == 403

        }

    /**
     * True while webViewReady is false, that is for views set up by initWebView; only then are
     * cache entries written and link taps intercepted.
     */
    private val isReady: Boolean get() = !webViewReady

    // Accepts only URLs carrying the current nonce whose remainder matches the loaded error page
    private fun matchesNonceUrl(url: String): Boolean {
        // The prefix check is repeated with interfaceName so only data URLs built for the error
        // page go further.
        if (url.startsWith(StringLookup.resolveString(9314))) {
            if (url.startsWith(StringLookup.resolveString(9314) + interfaceName)) {
                if (url.contains(nonce!!)) {
                    // Drops the first interfaceName.length plus 6 characters and compares the hash
                    // of what remains with the stored hash of the error page content.
                    val subString = url.substring(
                        interfaceName.length + 6
                    )
                    if (subString.hashCode() == urlHash) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Only taps on plain links and image links count as link clicks.
     */
    private fun isLinkHit(hit: WebView.HitTestResult) =
        hit.type == WebView.HitTestResult.SRC_ANCHOR_TYPE || hit.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE

    /**
     * Each report helper sends the id from loadUrl plus a new event id, and does nothing before
     * loadUrl has run.
     */
    private fun reportFinished() {
        loadMetrics?.let {
            listener.onDownload(accountId, it, ZalneRiaLoadEventMetrics.newLoadEventId())
        }
    }

    private fun reportLoadFailure(
    ) {
        loadMetrics?.let {
            listener.onGeolocation(accountId, it, ZalneRiaLoadEventMetrics.newLoadEventId())
        }
    }

    private fun reportLoadEnd() {
        loadMetrics?.let {
            listener.onNavigate(accountId, it, ZalneRiaLoadEventMetrics.newLoadEventId())
        }
    }

    /**
     * Kotlin's String hashCode depends only on the characters, so equal text always gives the same
     * value.
     */
    private fun updateUrlHash(content: String) {
        urlHash = content.hashCode()
    }

    /**
     * A new SecureRandom per call; the length is 20 to 39 characters, each from char code 65 up to
     * 89.
     */
    private fun generateNonce(): String = buildString {
        val random = SecureRandom()
        repeat(20 + random.nextInt(20)) {
            append((65 + random.nextInt(25)).toChar())
        }
    }.also {
        nonce = it
    }

    private fun notifyUrl(url: String) {
        AppLog.logDebug(TAG, StringLookup.resolveString(9319))
        nativeBridge.onUrlChanged(url)
    }

    /**
     * JavaScript interface calls come in on a WebView background thread, so each message is posted
     * to the main looper before it touches views or listeners.
     */
    private fun postEvent(action: BridgeMessage) {
        Handler(Looper.getMainLooper()).post {
            when (action) {
                BridgeMessage.Back -> onBackAction()
                BridgeMessage.Refresh -> onRefreshAction()
                is BridgeMessage.Close -> onCloseAction(action.url)
                is BridgeMessage.Copy -> onCopyAction(action.text)
                is BridgeMessage.Share -> onShareAction(action.args)
                BridgeMessage.Cancel -> onCancelAction()
                BridgeMessage.Finish -> onFinishAction()
                is BridgeMessage.Open -> onOpenAction(action.url)
                is BridgeMessage.LoadingChanged -> nativeBridge.onLoadingChanged(
                    action.url, action.loading
                )

                BridgeMessage.Ignore -> {}
            }
        }
    }

    /**
     * A null view is ignored and leaves the helper unattached; zoom controls are off here, unlike
     * initOwnPageWebView.
     */
    fun initWebView(webView: WebView?) {
        webView?.let {
            this.webView = it
            // JavaScript and DOM storage are on for the pages, while file and content access stay
            // off.
            it.settings.apply {
                cacheMode = WebSettings.LOAD_DEFAULT
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = false
                allowFileAccess = false
                allowContentAccess = false
                builtInZoomControls = false
                displayZoomControls = false
                useWideViewPort = false
                loadWithOverviewMode = true
                defaultTextEncodingName = StringLookup.resolveString(9321)
                setDomStorageEnabled(true)
            }
            // Records on each finger lift whether a link was hit, for shouldOverrideUrlLoading to
            // act on.
            it.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val hit = it.hitTestResult
                    linkClicked = isLinkHit(hit)
                    view.performClick()
                }
                // Returning false lets the WebView handle the touch as usual.
                false
            }

            it.webViewClient = createWebViewClient()
            it.webChromeClient = createChromeClient()

            // The bridge gets a message sink and suppliers that read font scale and density fresh
            // on each call.
            val javascriptInterface = JsBridge(
                { postEvent(it as BridgeMessage) }, { fontScalePercent }, { densityPercent }
            )
            it.addJavascriptInterface(javascriptInterface, StringLookup.resolveString(9322))

        }
    }

    /**
     * Differs from initWebView by zoom controls, the bridge name and no touch listener, and by
     * setting webViewReady, which turns off cache writes and link interception.
     */
    fun initOwnPageWebView(webView: WebView) {
        this.webView = webView
        webView.settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
            allowFileAccess = false
            allowContentAccess = false
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = false
            loadWithOverviewMode = true
            defaultTextEncodingName = StringLookup.resolveString(9325)
            setDomStorageEnabled(true)
        }

        webView.webViewClient = createWebViewClient()
        webView.webChromeClient = createChromeClient()

        val javascriptInterface = JsBridge(
            { postEvent(it as BridgeMessage) },
            { fontScalePercent },
            { densityPercent })
        webView.addJavascriptInterface(javascriptInterface, StringLookup.resolveString(9326))

        webViewReady = true
    }

    /**
     * The account id and the load metrics id are set even when the URL is rejected; only HTTP URLs
     * on trusted domains reach the view.
     */
    fun loadUrl(url: String?, accountId: String) {
        this.accountId = accountId
        pageLoaded = false
        webView?.let {
            if (url != null && Utils.isHttpScheme(url) && TrustedDomainChecker.INSTANCE.isTrustedUrl(url)) {
                AppLog.logDebug(TAG, StringLookup.resolveString(9328) + url)
                currentUri = Uri.parse(url)
                state = WebViewState.LOAD_URL
                it.loadUrl(url)
            }
        }

        // A new id per call, so later reports belong to this load.
        this.loadMetrics = ZalneRiaLoadEventMetrics.newLoadEventId()
    }

    /**
     * Stops the session timeout monitor as well as dropping the view's back and forward history.
     */
    fun clearHistory() {
        sessionManager.stopMonitoring()
        webView?.apply {
            clearHistory()
        }
    }

    /**
     * Besides the native callback, sends the finish report for the current load.
     */
    fun onBackAction() {
        nativeBridge.onRefresh()
        reportFinished()
    }

    fun onRefreshAction() {
        nativeBridge.onReload()
    }

    fun onCloseAction(url: String) {
        nativeBridge.onLoadFailed(url)
    }

    /**
     * Logs the copy through the listener, then hands the copied text to the native bridge's
     * onUrlChanged.
     */
    fun onCopyAction(text: String) {
        listener.onFormSubmit(
            accountId,
            StringLookup.resolveString(9332),
            text
        )
        nativeBridge.onUrlChanged(text)
    }

    /**
     * Logs the share with the account id as its value before passing the args on.
     */
    fun onShareAction(args: ZalneRiaArgs) {
        listener.onFormSubmit(
            accountId,
            StringLookup.resolveString(9335),
            accountId
        )
        nativeBridge.onMessageReceived(args)
    }

    fun onCancelAction() {
        nativeBridge.onBackPressed2()
    }

    fun onFinishAction() {
        nativeBridge.onClose()
    }

    fun onOpenAction(url: String?) {
        nativeBridge.onTitleChanged(url)
    }

    fun setPageLoaded(loaded: Boolean) {
        this.pageLoaded = loaded
    }

    fun isPageLoaded(): Boolean = pageLoaded

    fun onPageUrl(url: String) {
        AppLog.logDebug(
            TAG, StringLookup.resolveString(9337) + LocalDateTime.now() + StringLookup.resolveString(
                9338
            ) + url + StringLookup.resolveString(9339) + pageLoaded
        )

        // Only when nothing has marked the page loaded is the missing load reported, once per
        // account and URL; onJsPrompt is called in either case.
        if (!pageLoaded) {
            val requestUri = stripQuery(Uri.parse(url)).toString()
            // Same once-per-URL test as the client callbacks, marked with null while isReady
            // holds.
            if (!TrustedDomainChecker.INSTANCE.isCached(accountId + requestUri) ||
                TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + requestUri] != null
            ) {
                listener.onPermissionRequest(url, accountId)
                reportLoadEnd()
                if (isReady) {
                    TrustedDomainChecker.DomainCache.INSTANCE.getCache()[accountId + requestUri] = null
                }
            }
            // Runs on every unloaded check, whether the URL was reported before or not.
            listener.onJsPrompt(url, accountId)
        }
    }

    /**
     * Stops what the view is loading; with [clearHistory] the history and the session watch go
     * too, so nothing of the page stays reachable.
     */
    fun reset(clearHistory: Boolean) {
        // Stopping comes before clearing so no load in progress lands in the cleared history.
        webView?.stopLoading()
        if (clearHistory) {
            clearHistory()
        }
    }

    /** The form the screens call for the delayed check that the page has loaded. */
    fun loadUrl(url: String) = onPageUrl(url)

    /**
     * Private to the helper; only the client callbacks and loadUrl move it.
     */
    private enum class WebViewState { INITIAL, LOAD_URL, LOADED, LOADED_WITH_ERROR }

    companion object Utils {
        /**
         * Log tag taken from the class name.
         */
        private val TAG: String = WebViewHelper::class.java.simpleName

        /**
         * Turns off JavaScript and caching for a view left outside this helper's setup; returns
         * null for a null view.
         */
        @JvmStatic
        fun configureSettings(webView: WebView?): WebSettings? =
            webView?.let {
                it.settings.apply {
                    setCacheMode(WebSettings.LOAD_NO_CACHE)
                    javaScriptEnabled = false
                    javaScriptCanOpenWindowsAutomatically = false
                    allowFileAccess = false
                    allowContentAccess = false
                }
            }

        /**
         * Compares the parsed scheme, ignoring case, with two looked-up scheme names; a URL with
         * no scheme fails.
         */
        fun isHttpScheme(url: String): Boolean {
            val uri = Uri.parse(url)
            val scheme: String? = uri.scheme
            return scheme != null &&
                    (scheme.equals(StringLookup.resolveString(20627), ignoreCase = true) ||
                            scheme.equals(StringLookup.resolveString(20628), ignoreCase = true))
        }

        /**
         * Both removals take null callbacks, so they run without notifying anyone when they
         * finish.
         */
        fun clearCookies() {
            val cookieManager = CookieManager.getInstance()
            cookieManager?.let {
                it.removeSessionCookies(null)
                it.removeAllCookies(null)
            }
        }

        fun clearAllCookies() {
            clearCookies()
        }

        /** The helper's static side under the name the screens use. */
        @JvmField
        val utils: Utils = this

        /** Before a screen of outside web content: it starts without cookies. */
        fun prepare() {
            clearCookies()
        }

        /** After outside web content and at log-out: cookies and web storage go. */
        fun reset() {
            clearAllCookies()
            WebStorage.getInstance().deleteAllData()
        }

        /** Drops what web views have stored: web storage and cookies. */
        fun clearCache() {
            reset()
        }
    }
}
