/*
 * Shows a bottom sheet listing exchange rates and returns the one the user taps. newInstance packs
 * the rates and a FROM/TO Type into the arguments. setupRecycler reads them back and builds the
 * adapter. A tap goes to deliverResult, which posts the rate and the same Type as a fragment
 * result under a fixed request key and dismisses the sheet. Cancelling instead opens a fragment
 * through FragmentNavigation.
 */
package dk.weldabex.android.mb1.feature.currency.ui.calculator

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import app.ui.binding.CoordinatorProgressBinding
import androidx.core.os.bundleOf
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.BottomSheetHelper
import app.core.FragmentNavigation
import dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate
import app.rates.RateAdapter
import belnora.StringLookup

class CurrencyPickerDialog : BottomSheetDialogFragment() {
    private lateinit var binding: CoordinatorProgressBinding
    private lateinit var adapter: RateAdapter

    private fun setupRecycler() {
        val type: Type?
        val arguments = requireArguments()
        // From API 33 the typed getSerializable overload is used; older levels cast the result.
        // Any mismatch yields null.
        if (Build.VERSION.SDK_INT >= 33) {
            type = arguments.getSerializable(
                StringLookup.resolveString(8644),
                Type::class.java
            )
        } else {
            type = arguments.getSerializable(StringLookup.resolveString(8644)) as? Type
        }

        val requestData: MutableList<CurrencyExchangeRate>? =
            BundleCompat.getParcelableArrayList(
                requireArguments(),
                StringLookup.resolveString(8643),
                CurrencyExchangeRate::class.java
            )


        // A missing list gives an empty sheet. Each row click carries the chosen rate to
        // deliverResult.
        adapter = RateAdapter(requireActivity(), requestData ?: emptyList()) { rate ->

            deliverResult(this, type, rate)

        }
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoordinatorProgressBinding.inflate(inflater, container, false)
        // binding must be assigned before this call, because setupRecycler sets the adapter on
        // binding.recyclerView.
        setupRecycler()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as BottomSheetDialog).behavior
            .apply {
                // The peek height is taken from the screen size through the helper.
                BottomSheetHelper.setPeekHeightFromScreen(this, resources)
            }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs only when the sheet is cancelled, not when deliverResult dismisses it.
        FragmentNavigation.openFragment(this, StringLookup.resolveString(5730))
        super.onCancel(dialog)
    }

    companion object {
        val TAG = CurrencyPickerDialog::class.java.simpleName

        /** The name the calculator shows the picker under. */
        val tag: String get() = TAG

        fun newInstance(
            type: Type,
            items: List<CurrencyExchangeRate>
        ): CurrencyPickerDialog {
            // These keys must match the ones setupRecycler reads.
            val args = bundleOf(
                Pair(
                    StringLookup.resolveString(8643),
                    items
                ),
                Pair(
                    StringLookup.resolveString(8644),
                    type
                )
            )
            val fragment = CurrencyPickerDialog()
            fragment.setArguments(args)
            return fragment
        }

        private fun deliverResult(
            dialog: CurrencyPickerDialog,
            type: Type?,
            rate: CurrencyExchangeRate
        ) {
            // The Type is returned so the caller knows which side of the conversion the rate is
            // for.
            val result: Bundle = bundleOf(
                Pair(
                    StringLookup.resolveString(5726),
                    rate
                ),
                Pair(
                    StringLookup.resolveString(5727),
                    type
                )
            )
            dialog.setFragmentResult(
                StringLookup.resolveString(5728),
                result
            )
            dialog.dismiss()
        }
    }
}
