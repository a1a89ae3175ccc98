/*
 * Shows a bottom sheet with two tappable text entries that lead to payment screens. Each entry is
 * shown only when its FeatureFlags check passes, and those checks run once, when the view is
 * created. Tapping an entry starts its activity and then dismisses the sheet.
 */
package paymentoptions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.weldabex.android.mb1.R
import app.features.FeatureFlags
import app.ui.binding.LinearTwoTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dk.weldabex.android.mb1.feature.payment.qualalin.ui.QualaLinActivity
import dk.weldabex.android.mb1.feature.payment.transfer.ui.TransferActivity

class PaymentOptionsSheet : BottomSheetDialogFragment() {
    private lateinit var binding: LinearTwoTextBinding

    companion object {
        /**
         * This is nullable because Kotlin's simpleName can be null for classes without a name, and
         * dialogTag() returns this same value.
         */
        val tag: String? = PaymentOptionsSheet::class.simpleName

        fun dialogTag(): String? = tag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val featureFlags = FeatureFlags(requireContext())

        binding = LinearTwoTextBinding.inflate(inflater, container, false)

        // GONE rather than INVISIBLE, so a hidden entry takes no space in the layout.
        binding.valueText.visibility =
            if (featureFlags.hasBasicAccess()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The listener is set even when the entry is GONE, but a GONE view cannot receive taps.
        binding.valueText.setOnClickListener {
            openTransfer(this@PaymentOptionsSheet, it)
        }

        binding.labelText.visibility =
            if (featureFlags.isAuthorizedFor4()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.labelText.setOnClickListener {
            openQualaLin(this@PaymentOptionsSheet, it)
        }

        // Accessibility services read this title when the sheet appears as a pane.
        binding.root.accessibilityPaneTitle = getString(R.string.payment_options_pane_title)
        return binding.root
    }

    private fun openTransfer(
        fragment: PaymentOptionsSheet,
        v: View,
    ) {
        // Dismissing after starting the activity means the sheet is already closed when the user
        // comes back.
        fragment.startActivity(Intent(fragment.requireContext(), TransferActivity::class.java))
        fragment.dismiss()
    }

    private fun openQualaLin(
        fragment: PaymentOptionsSheet,
        v: View,
    ) {
        fragment.startActivity(Intent(fragment.requireContext(), QualaLinActivity::class.java))
        fragment.dismiss()
    }
}
