/*
 * Stand-in for Ionic Portals' PortalFragment, which no registry serves here: a fragment holding a
 * web view for a portal. The portal's web app itself is not served, so the web view loads nothing;
 * the fragment still makes the bridge, hands it to onBridgeAvailable and tells its web view
 * listeners when the view is up. C is the library's addWebViewListener.
 */
package io.ionic.portals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.getcapacitor.Bridge
import com.getcapacitor.CapacitorConfig
import com.getcapacitor.Plugin
import com.getcapacitor.WebViewListener

open class PortalFragment(
    var portal: Portal?,
    private val onBridgeAvailable: ((bridge: Bridge) -> Unit)?,
) : Fragment() {
    constructor() : this(null, null)
    constructor(portal: Portal?) : this(portal, null)

    private val webViewListeners = mutableListOf<WebViewListener>()
    var config: CapacitorConfig? = null
        private set
    private var bridge: Bridge? = null

    fun C(listener: WebViewListener) {
        webViewListeners.add(listener)
    }

    fun setConfig(config: CapacitorConfig) {
        this.config = config
    }

    fun addPluginInstance(plugin: Plugin) {
        portal?.pluginInstances?.add(plugin)
    }

    fun getBridge(): Bridge? = bridge

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        bridge = Bridge(webView).also { onBridgeAvailable?.invoke(it) }
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webViewListeners.forEach { it.onPageLoaded(view as WebView) }
    }
}
