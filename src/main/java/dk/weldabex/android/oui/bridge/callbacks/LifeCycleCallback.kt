/*
 * Two no-argument callbacks, one for content loaded and one for exit.
 */
package dk.weldabex.android.oui.bridge.callbacks

interface LifeCycleCallback {
    fun contentLoaded()
    fun exit()
}
