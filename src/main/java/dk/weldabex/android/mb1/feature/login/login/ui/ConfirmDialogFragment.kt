/*
 * Builds an alert dialog with a title, a message and two buttons, and turns each outcome into a
 * callback on the host activity. The positive button calls onConfirm, while the negative button
 * and cancelling both call onDismiss. Each path writes a debug log line first. The activity is
 * cast with as?, so a host that does not implement DialogListener gets no callback and does not
 * crash.
 */
package dk.weldabex.android.mb1.feature.login.login.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import core.showStyledDialog
import app.logging.AppLog
import app.res.StringIds
import belnora.StringLookup

/**
 * Asks for confirmation and reports the answer to the hosting activity
 * through [DialogListener].
 */
class ConfirmDialogFragment : DialogFragment() {

    interface DialogListener {
        fun onConfirm()
        fun onDismiss()
    }

    companion object {
        private val TAG = ConfirmDialogFragment::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return AlertDialog.Builder(requireActivity())
                .apply {
                    setTitle(getString(StringIds.confirmTitle))
                    setMessage(getString(StringIds.confirmMessage))
                    setPositiveButton(StringIds.positiveButton) { d, s -> onPositiveClicked(d, s) }
                    setNegativeButton(StringIds.negativeButton) { d, s -> onNegativeClicked(d, s) }
                }
                .showStyledDialog()
    }

    /**
     * Cancelling, such as a back press, reports onDismiss just like the negative button, and the
     * base handling runs last.
     */
    override fun onCancel(dialog: DialogInterface) {
        AppLog.logDebug(TAG, StringLookup.get(16193))
        (activity as? DialogListener)?.onDismiss()
        super.onCancel(dialog)
    }

    private fun onPositiveClicked(dialog: DialogInterface, which: Int) {
        AppLog.logDebug(TAG, StringLookup.get(16189))
        (activity as? DialogListener)?.onConfirm()
    }

    private fun onNegativeClicked(dialog: DialogInterface, which: Int) {
        AppLog.logDebug(TAG, StringLookup.get(16190))
        (activity as? DialogListener)?.onDismiss()
    }
}
