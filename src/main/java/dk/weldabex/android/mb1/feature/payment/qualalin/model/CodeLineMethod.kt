/*
 * Marks input as typed, scanned, or scanned then edited, for logging.
 */
package dk.weldabex.android.mb1.feature.payment.qualalin.model

enum class CodeLineMethod(val logData: String) {
    MANUALLY("keyboardEntered"),
    SCANNED("cameraScanned"),
    SCANNED_BUT_CHANGED_MANUALLY("editedAfterScanned")
}
