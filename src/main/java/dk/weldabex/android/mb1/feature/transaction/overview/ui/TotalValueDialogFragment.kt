/*
 * Shows a themed alert dialog with three amount texts taken from a TotalValueDialogData passed in
 * the fragment arguments, plus one OK button that dismisses it. newInstance packs the data into an
 * arguments bundle. onCreateDialog inflates the layout, reads the data back, fills the views
 * through updateTexts, then builds the AlertDialog around the inflated root.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.core.CurrencyTextUtils
import app.ui.binding.DetailBinding2
import themes.ThemeRes
import app.res.StringIds
import belnora.StringLookup

/**
 * Fragment to display an informational dialog about the Market Item values
 */
internal class TotalValueDialogFragment : DialogFragment() {

    private lateinit var binding: DetailBinding2

    /**
     * Null until onCreateDialog reads it, so updateTexts must run only after that read.
     */
    private var dialogData: TotalValueDialogData? = null

    override fun getTheme() = ThemeRes.dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        binding = DetailBinding2.inflate(LayoutInflater.from(requireContext()))
        // The !! makes a missing or null argument under this key throw, so the fragment must be
        // created with arguments holding the data under this key.
        dialogData = requireArguments().getParcelable<TotalValueDialogData>(StringLookup.get(17780))!!

        updateTexts()

        // Without an attached activity the dialog cannot be built, so the fragment fails with
        // IllegalStateException instead.
        activity?.let {
            val builder = AlertDialog.Builder(it, ThemeRes.dialog)
            return builder
                .setView(binding.root)
                .setPositiveButton(StringIds.ok, ::onOkClicked)
                .create()
        } ?: throw IllegalStateException()
    }

    private fun updateTexts() {
        dialogData.also {
            binding.subtitleText.text = it?.balanceTxt
            // The content description is the balance text passed through sanitizeAmount, and it
            // stays null when the text is null.
            binding.subtitleText.contentDescription = it?.balanceTxt?.let { s ->
                CurrencyTextUtils.sanitizeAmount(
                    s
                )
            }

            binding.dateText.text = it?.marketValueTxt
            binding.dateText.contentDescription = it?.marketValueTxt?.let { s ->
                CurrencyTextUtils.sanitizeAmount(
                    s
                )
            }

            binding.countText.text = it?.totalValueTxt
            binding.countText.contentDescription = it?.totalValueTxt?.let { s ->
                CurrencyTextUtils.sanitizeAmount(
                    s
                )
            }
        }
    }

    private fun onOkClicked(dialog: DialogInterface, which: Int) {
        dismiss()
    }

    companion object {
        fun newInstance(data: TotalValueDialogData): TotalValueDialogFragment {
            val myFragment = TotalValueDialogFragment()

            val args = Bundle()
            args.putParcelable(StringLookup.get(5151), data)
            myFragment.arguments = args

            return myFragment
        }
    }
}
