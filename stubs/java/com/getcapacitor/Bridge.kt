/*
 * Stand-in for Capacitor's Bridge (com.getcapacitor), which no registry serves here: what joins a
 * portal's web view to the native side. Only the web view, which the app gives its own client.
 */
package com.getcapacitor

import android.webkit.WebView

class Bridge(val webView: WebView?)
