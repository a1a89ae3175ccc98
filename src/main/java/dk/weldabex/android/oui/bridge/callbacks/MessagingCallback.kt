/*
 * Callback that receives a message string for the host to show.
 */
package dk.weldabex.android.oui.bridge.callbacks

interface MessagingCallback {
    fun showMessage(message: String)
}
