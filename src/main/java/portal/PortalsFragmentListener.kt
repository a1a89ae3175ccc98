package portal

import android.webkit.WebView
import app.logging.AppLog
import com.getcapacitor.WebViewListener

/**
 * Logs what happens to a micro-frontend portal's web view: a page loaded, or failed to.
 */
class PortalsFragmentListener : WebViewListener() {
    override fun onPageLoaded(webView: WebView) {
        AppLog.logDebug(TAG, "page loaded: " + webView.url)
    }

    override fun onReceivedError(webView: WebView) {
        AppLog.logError(TAG, "page failed: " + webView.url)
    }

    override fun onReceivedHttpError(webView: WebView) {
        AppLog.logError(TAG, "page answered with an error: " + webView.url)
    }

    private companion object {
        const val TAG = "PortalsFragment"
    }
}
