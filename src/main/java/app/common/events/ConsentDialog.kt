/*
 * Builds a confirm-or-decline consent dialog from a parcelled consent data object. newInstance
 * puts the data in the arguments bundle. onCreateDialog reads it back, fills three text views in a
 * scrolling layout and wraps them in an AlertDialog titled with the first paragraph's headline.
 * The positive button calls refresh on a listener that onAttach resolved earlier from the host
 * context or the parent fragment, and both buttons dismiss.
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
import app.ui.binding.ScrollTextsBinding
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentData
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentParagraph
import belnora.StringLookup
import text.HtmlFormatter

class ConsentDialog : DialogFragment() {
    private lateinit var binding: ScrollTextsBinding
    private lateinit var consentData: MyHomeConsentData
    private var consentParagraphs: List<MyHomeConsentParagraph>? = null
    private var listener: ScreenActions? = null

    private fun populateTexts() {
        with(binding) {
            // Paragraph 0 supplies the title and the first body, and paragraph 1 supplies the
            // second view's headline and the third view's body. The list therefore needs at least
            // two entries, or get throws IndexOutOfBoundsException. A null list leaves all three
            // views empty.
            var text = consentParagraphs?.get(0)?.let { HtmlFormatter.fromHtml(it.body, 0) }
            firstText.text = text
            text = consentParagraphs?.get(1)?.let { HtmlFormatter.fromHtml(it.headline, 0) }
            secondText.text = text
            text = consentParagraphs?.get(1)?.let { HtmlFormatter.fromHtml(it.body, 0) }
            thirdText.text = text
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        binding = ScrollTextsBinding.inflate(LayoutInflater.from(requireContext()))
        // The key must be the one newInstance uses; the !! makes a missing parcel fail here at
        // once.
        consentData = requireArguments().getParcelable<MyHomeConsentData>(StringLookup.decode(10198))!!
        consentParagraphs = consentData.myHomeTexts.consent
        // Must run after the binding is inflated and the paragraphs are assigned, since it reads
        // both.
        populateTexts()
        return with(activity) {
            this ?: throw IllegalStateException()
            val builder = AlertDialog.Builder(this, StyleIds.dialogTheme)
            with(builder) {
                val title = consentParagraphs?.get(0)?.let { HtmlFormatter.fromHtml(it.headline, 0) }
                setTitle(title)
                setView(binding.root)
                setNegativeButton(StringIds.consentNegativeButton) { _, _ -> dismiss() }
                setPositiveButton(StringIds.consentPositiveButton) { _, _ ->
                    listener?.refresh()
                    dismiss()
                }
                create()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attach context is tried first, then the parent fragment. If neither implements
        // ScreenActions, the listener stays null and confirming only dismisses.
        listener = context as? ScreenActions ?: parentFragment as? ScreenActions
    }

    companion object ConsentDialogFactory {
        // The name the mortgage screens show it by.
        val factory: ConsentDialogFactory get() = this

        fun newInstance(data: MyHomeConsentData): ConsentDialog {
            val dialog = ConsentDialog()
            val bundle = Bundle()
            bundle.putParcelable(StringLookup.decode(10198), data)
            dialog.arguments = bundle
            return dialog
        }
    }
}
