package dk.weldabex.android.mb1.base.ui.webview

import android.webkit.WebView
import app.notice.BaseActivity
import app.webbridge.SessionListener
import app.webbridge.WebBridgeListener
import app.webbridge.WebClientListener

/**
 * Base of a screen that shows one of the bank's web pages in a web view: it sets the view up
 * through [WebViewHelper] with itself as the listener of the page's loading, its errors and its
 * script bridge, and it ends the session when the page has seen no activity for the monitor's
 * time. A subclass supplies its layout, calls [setupWebView] with its web view and loads pages
 * with [loadHtml].
 */
abstract class BaseWebViewActivity : BaseActivity(), WebClientListener, WebBridgeListener, SessionListener {

    protected lateinit var webViewHelper: WebViewHelper

    /** Sets the web view up for the bank's own pages. */
    protected fun setupWebView(webView: WebView) {
        webViewHelper = WebViewHelper(this, this, this)
        webViewHelper.initOwnPageWebView(webView)
    }

    /** Loads the page at [url] in the web view, reporting its events under [sessionId]. */
    protected fun loadHtml(url: String, sessionId: String) {
        webViewHelper.loadUrl(url, sessionId)
    }

    /** Asks the screen to load its page again after a failure. */
    abstract fun onRetry()

    override fun onPageStarted() {
    }

    override fun onPageFinished() {
    }

    /** The page asked to go back: as the back key does. */
    override fun onBackPressed2() {
        onBackPressed()
    }

    /** The page saw no activity for too long: the session ends. */
    override fun onSessionTimeout() {
        runOnUiThread { logout() }
    }

    override fun onSessionWarning() {
    }
}
