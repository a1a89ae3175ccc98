package portal

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import A1.FenreNix
import com.getcapacitor.Bridge

/**
 * The web view client of a micro-frontend's portal: a page may move only to the trusted domains
 * the bridge was registered with; any other address is not loaded.
 */
class PortalsWebViewClient(val bridge: Bridge) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        !FenreNix.isTrusted(request.url.toString())
}
