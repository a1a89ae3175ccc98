/*
 * Asks the user to confirm withdrawing consent, using a fixed title resource and the body of the
 * first withdraw paragraph from parcelled consent data. newInstance stores the data under a key
 * that onCreateDialog reads back before it fills the single scrolling text view and builds the
 * AlertDialog. Confirming calls reset on the listener that onAttach found on the host activity or
 * parent fragment, then dismisses; declining only dismisses.
 */
package app.common.events

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.res.StringIds
import app.res.StyleIds
import app.ui.binding.ScrollTextBinding
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentData
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentParagraph
import belnora.StringLookup
import text.HtmlFormatter

class WithdrawConsentDialog : DialogFragment() {

    private lateinit var binding: ScrollTextBinding
    private lateinit var consentData: MyHomeConsentData
    private var withdrawParagraphs: List<MyHomeConsentParagraph>? = null
    private var listener: ScreenActions? = null

    private fun populateTexts() {
        with(binding) {
            // Only paragraph 0 is shown. An empty list throws on get, while a null list leaves the
            // text empty.
            val text = withdrawParagraphs?.get(0)?.let { HtmlFormatter.fromHtml(it.body, 0) }
            textView.text = text
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        binding = ScrollTextBinding.inflate(LayoutInflater.from(requireContext()))
        // Reads back what newInstance stored under the same key; the !! fails at once if the
        // argument is absent.
        consentData = requireArguments().getParcelable<MyHomeConsentData>(StringLookup.decode(13525))!!
        withdrawParagraphs = consentData.myHomeTexts.withdrawConsent
        populateTexts()
        return with(activity) {
            // With no host activity there is nothing to build the dialog on, so this throws
            // instead of returning.
            this ?: throw IllegalStateException()
            val builder = AlertDialog.Builder(this, StyleIds.dialogTheme)
            with(builder) {
                setTitle(this@WithdrawConsentDialog.getString(StringIds.withdrawConsentTitle))
                setView(binding.root)
                setNegativeButton(StringIds.withdrawConsentNegativeButton) { _, _ -> dismiss() }
                setPositiveButton(StringIds.withdrawConsentPositiveButton) { _, _ ->
                    listener?.reset()
                    dismiss()
                }
                create()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unlike the consent dialog, this checks the activity rather than the attach context. With
        // no match, confirming only dismisses.
        listener = activity as? ScreenActions ?: parentFragment as? ScreenActions
    }

    companion object WithdrawConsentDialogFactory {
        // The name the mortgage screens show it by.
        val factory: WithdrawConsentDialogFactory get() = this

        fun newInstance(data: MyHomeConsentData): WithdrawConsentDialog {
            val dialog = WithdrawConsentDialog()
            val bundle = Bundle()
            bundle.putParcelable(StringLookup.decode(13525), data)
            dialog.arguments = bundle
            return dialog
        }
    }
}
