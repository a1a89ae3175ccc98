/*
 * Callback that receives a URL string when an approval is initialized.
 */
package dk.weldabex.android.oui.bridge.callbacks

interface ApprovalCallback {
    fun approvalInitialize(url: String)
}
