/*
 * Shows a bottom sheet with two tappable texts, one for Danish and one for English. Tapping the
 * language that is already active only closes the sheet. Tapping the other one opens an alert with
 * a matching title and message, then closes the sheet. Only the alert's positive button passes the
 * chosen AppLocale to the listener, which must be set before the view is created.
 */
package dk.weldabex.android.mb1.feature.settings.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.ui.binding.LinearTextsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.AppLanguage
import dk.weldabex.android.mb1.common.util.AppLocale
import app.res.StringIds
import belnora.StringLookup

class LanguageSelectionDialog : BottomSheetDialogFragment() {

    private enum class Language {
        EN,
        DA,
    }

    interface LocaleListener {
        fun onLocaleSelected(locale: AppLocale)
    }

    private lateinit var binding: LinearTextsBinding

    var listener: LocaleListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fails with IllegalArgumentException if no listener was assigned before the sheet builds
        // its view.
        require(listener != null) { StringLookup.get(1726) }
        binding = LinearTextsBinding.inflate(inflater, container, false)
        // labelText selects Danish and valueText selects English; the binding's field names say
        // nothing about the language.
        binding.labelText.setOnClickListener(::onDanishClicked)
        binding.valueText.setOnClickListener(::onEnglishClicked)
        binding.root.accessibilityPaneTitle = getString(StringIds.languageSelectionPaneTitle)
        return binding.root
    }

    private fun onDanishClicked(view: View) {
        if (!AppLanguage.locales.isDanish()) {
            // The alert is built before dismiss() runs, while the fragment still has a context.
            showConfirmation(Language.DA)
        }
        dismiss()
    }

    private fun onEnglishClicked(view: View) {
        if (!AppLanguage.locales.isEnglish()) {
            showConfirmation(Language.EN)
        }
        dismiss()
    }

    private fun showConfirmation(language: Language) {
        val (locale, title, message) = when (language) {
            Language.EN -> Triple(
                AppLocale.EN,
                getString(StringIds.englishConfirmTitle),
                getString(StringIds.englishConfirmMessage)
            )
            Language.DA -> Triple(
                AppLocale.DA,
                getString(StringIds.danishConfirmTitle),
                getString(StringIds.danishConfirmMessage)
            )
        }

        // With no attached context, no alert appears and no locale is ever reported.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(StringIds.confirm) { di, _ ->
                    onConfirmClicked(locale, di)
                }
                .show()
        }
    }

    /**
     * Reports the locale first, then closes the alert; the alert still closes if the listener has
     * been cleared.
     */
    private fun onConfirmClicked(locale: AppLocale, di: DialogInterface) {
        listener?.onLocaleSelected(locale)
        di.dismiss()
    }

    companion object {
        private val TAG = LanguageSelectionDialog::class.simpleName
        fun getTag(): String? = TAG
    }
}
