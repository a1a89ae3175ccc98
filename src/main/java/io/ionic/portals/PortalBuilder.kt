package io.ionic.portals

import com.getcapacitor.Plugin
import io.ionic.liveupdates.LiveUpdate

public class PortalBuilder(
    private val name: String
) {
    private var displayName: String? = null
    private var preloadPlugins: MutableList<Plugin> = mutableListOf()
    private var plugins: MutableList<Plugin> = mutableListOf()
    private var options: LinkedHashMap<String, Any> = LinkedHashMap()
    private var userData: Any? = null
    private var fragmentClass: Class<*> = PortalFragment::class.java
    /**
     * A no-op default lets build() always call the callback.
     */
    private var onCreate: (Portal) -> Unit =  {}
    private var liveUpdate: LiveUpdate? = null
    private var enabled: Boolean = true

    /**
     * Creates a builder whose callback runs on each built portal
     */
    public constructor(name: String, onCreate: (Portal) -> Unit) : this(name) {
        this.onCreate = onCreate
    }

    /**
     * Adds a plugin instance to install into the portal.
     */
    public fun addPlugin(plugin: Plugin): PortalBuilder {
        // The list keeps duplicates, so adding one plugin twice installs it twice.
        plugins.add(plugin)
        return this
    }

    /**
     * Builds a wired `Portal` instance with the builder's config
     */
    public fun build(): Portal {
        val portal = Portal(name)

        // A null display name falls back to the builder's name.
        portal.r(this.displayName ?: name)
        portal.d(this.preloadPlugins)
        portal.c(this.plugins)
        portal.a(this.options)
        portal.o(this.userData)
        portal.q(this.fragmentClass)
        portal.p(this.liveUpdate)
        portal.m(this.enabled)

        // Runs after every setting is applied, once per build() call, so the callback sees a
        // configured portal.
        onCreate(portal)

        return portal
    }

    // The short names the bridge calls these by.
    public fun a(plugin: Plugin): PortalBuilder = addPlugin(plugin)

    public fun b(): Portal = build()
}
