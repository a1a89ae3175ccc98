/*
 * Asks the user to confirm deleting one saved recipient and names it in the message. newInstance
 * parcels the recipient into the arguments, and onCreateDialog reads it back and builds the
 * AlertDialog. Confirming hands the recipient to the SavedRecipientListener resolved in onAttach,
 * then dismisses.
 */
package app.payment.recipients

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.res.StringIds
import app.res.StyleIds
import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipient
import belnora.StringLookup

class DeleteRecipientDialog : DialogFragment() {
    private lateinit var recipient: SavedRecipient
    private var listener: SavedRecipientListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        recipient = requireArguments().getParcelable<SavedRecipient>(StringLookup.decode(26590))!!
        // The recipient's name is substituted into the message string's format argument.
        val message = getString(StringIds.deleteRecipientMessage, recipient.recipientName)
        return with(activity) {
            this ?: throw IllegalStateException()
            val builder = AlertDialog.Builder(this, StyleIds.dialogTheme)
            with(builder) {
                setTitle(StringIds.deleteRecipientTitle)
                setMessage(message)
                setNegativeButton(StringIds.deleteRecipientNegativeButton) { _, _ -> dismiss() }
                setPositiveButton(StringIds.deleteRecipientPositiveButton) { _, _ ->
                    listener?.onDeleteRequested(recipient)
                    dismiss()
                }
                create()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A RecipientsFragment shows this dialog through its childFragmentManager, so it is the
        // parentFragment matched here.
        listener = context as? SavedRecipientListener ?: parentFragment as? SavedRecipientListener
    }

    companion object DeleteRecipientDialogFactory {
        fun newInstance(recipient: SavedRecipient): DeleteRecipientDialog {
            val dialog = DeleteRecipientDialog()
            val bundle = Bundle()
            bundle.putParcelable(StringLookup.decode(18777), recipient)
            dialog.arguments = bundle
            return dialog
        }
    }
}
