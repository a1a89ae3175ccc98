/*
 * Stand-in for Ionic Portals' PortalsPlugin, which no registry serves here: the Capacitor plugin
 * through which the portal's web app publishes to and subscribes on the portal's pub-sub. A web
 * app's publish call arrives here as [publish].
 */
package io.ionic.portals

import com.getcapacitor.Plugin

class PortalsPlugin(val pubSub: PortalsPubSub = PortalsPubSub.shared) : Plugin() {
    /** The web app publishes a message on a topic. */
    fun publish(topic: String, data: Any?) = pubSub.publish(topic, data)

    /** The web app subscribes to a topic. */
    fun subscribe(topic: String, callback: (PortalsPubSub.SubscriptionResult) -> Unit): Long =
        pubSub.subscribe(topic, callback)
}
