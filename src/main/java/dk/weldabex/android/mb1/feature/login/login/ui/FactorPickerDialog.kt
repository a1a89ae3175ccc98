package dk.weldabex.android.mb1.feature.login.login.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.core.DialogTypefaces
import dk.weldabex.android.mb1.feature.login.login.model.FactorType
import dk.weldabex.android.mb1.R

/**
 * A confirmation dialog shown during login.
 * The negative button is only offered when [factors] contains [FactorType.POSTPONE].
 *
 * See [UiCallback] for how this is handled.
 */
class FactorPickerDialog : DialogFragment() {
    /**
     * Callbacks from this dialog to its owner
     */
    interface Listener {
        /**
         * Called when the user selects the negative button
         */
        fun onPostpone()

        /**
         * Called when the user selects the positive button
         */
        fun onConfirm()

        /**
         * Called when the dialog is dismissed without either button having been selected
         */
        fun onDismissed()
    }

    /**
     * Cleared after the first callback, so only one of onConfirm, onPostpone or onDismissed
     * reaches the owner, even though a button click is followed by a dismissal.
     */
    private var listener: Listener? = null
    /**
     * Must be set before the dialog is created, or onCreateDialog throws.
     */
    lateinit var factors: Array<FactorType>

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached when the dialog is built.
        val activity = getActivity()!!
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.login_factor_title))
        builder.setMessage(getString(R.string.login_factor_message))
        builder.setPositiveButton(R.string.login_factor_yes, this::onPositiveClick)
        // The negative button exists only when postponing is allowed, so in that case onPostpone
        // can fire.
        if (factors.contains(FactorType.POSTPONE)) {
            builder.setNeutralButton(R.string.login_factor_no) { _: DialogInterface?, _: Int ->
                this.onNegativeClick()
            }
        }
        return DialogTypefaces.showStyledDialog(builder)
    }

    private fun onPositiveClick(di: DialogInterface?, i: Int) {
        // The listener is fired and then dropped before dismissal, so the later onDismiss does not
        // call onDismissed as well.
        listener?.run {
            onConfirm()
            listener = null
        }
        dismiss()
    }

    private fun onNegativeClick() {
        listener?.run {
            onPostpone()
            listener = null
        }
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.run {
            onDismissed()
            listener = null
        }
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // A null listener on resume means a choice was already delivered, or the listener was lost
        // to recreation.
        if (listener == null) dismissAllowingStateLoss()
    }
}
