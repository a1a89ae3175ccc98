/*
 * Stand-in for Capacitor's WebViewListener (com.getcapacitor), which no registry serves here:
 * callbacks on a portal's web view events. Empty by default.
 */
package com.getcapacitor

import android.webkit.WebView

abstract class WebViewListener {
    open fun onPageLoaded(webView: WebView) {}
    open fun onReceivedError(webView: WebView) {}
    open fun onReceivedHttpError(webView: WebView) {}
}
