/*
 * Approval outcomes whose toString gives a lowercase text form, such as "cancel" for Canceled.
 */
package dk.weldabex.android.oui.bridge.model

enum class ApprovalResult(private val approvalResult: String) {
    Success("success"),
    Failure("failure"),
    Canceled("cancel");

    override fun toString(): String {
        return approvalResult
    }
}
