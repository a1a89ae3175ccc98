/*
 * Stand-in for Ionic Portals' Portal (io.ionic:portals), which no registry serves here: a named
 * web app with its start directory, plugins and initial context, kept as given. Only the members
 * the app calls, under the names it calls them (the short ones are the library's setters).
 */
package io.ionic.portals

import com.getcapacitor.Plugin
import io.ionic.liveupdates.LiveUpdate

class Portal(val name: String) {
    var startDir: String = name
        private set
    val plugins = mutableListOf<Plugin>()
    val pluginInstances = mutableListOf<Plugin>()
    var initialContext: Map<String, Any?>? = null
        private set
    var userData: Any? = null
        private set
    var portalFragmentType: Class<*>? = null
        private set
    var liveUpdateConfig: LiveUpdate? = null
        private set
    var devMode: Boolean = true
        private set

    /** Sets the start directory. */
    fun r(startDir: String) {
        this.startDir = startDir
    }

    /** Adds plugin instances made before the portal. */
    fun d(plugins: List<Plugin>) {
        pluginInstances.addAll(plugins)
    }

    /** Adds plugins. */
    fun c(plugins: List<Plugin>) {
        pluginInstances.addAll(plugins)
        this.plugins.addAll(plugins)
    }

    /** Sets the initial context. */
    fun a(context: Map<String, Any>) {
        initialContext = context
    }

    fun setInitialContext(context: Map<String, Any?>) {
        initialContext = context
    }

    fun o(data: Any?) {
        userData = data
    }

    fun q(type: Class<*>) {
        portalFragmentType = type
    }

    fun p(liveUpdate: LiveUpdate?) {
        liveUpdateConfig = liveUpdate
    }

    fun m(enabled: Boolean) {
        devMode = enabled
    }
}
