/*
 * Shows a list of strings in a bottom sheet and returns the tapped one as a fragment result.
 * newInstance stores the list and a title in the arguments, and onCreateView reads them back
 * through requireArguments. That call throws if the sheet was built without newInstance. Picking
 * an item sets the result and dismisses the sheet, while cancelling opens another fragment before
 * the normal cancel handling.
 */
package selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import app.core.BottomSheetHelper
import app.core.FragmentNavigation
import app.core.gone
import app.core.visible
import app.ui.binding.CoordinatorListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import belnora.StringLookup
import androidx.core.os.bundleOf

class SelectionSheet : BottomSheetDialogFragment() {
    private lateinit var binding: CoordinatorListBinding

    companion object {
        val tag: String = SelectionSheet::class.java.simpleName

        /** [tag] as the transfer screen asks for it. */
        @JvmName("tagName")
        fun getTag(): String = tag

        /**
         * titleRes is stored as a String, not a resource id, and onCreateView reads it back as the
         * pane title.
         */
        fun newInstance(
            data: List<String>,
            titleRes: String,
        ): SelectionSheet {
            val sheet = SelectionSheet()
            // Both keys must match the ones read in loadItems and onCreateView, since each side
            // resolves them separately.
            val args =
                bundleOf(
                    StringLookup.resolveString(1245) to data,
                    StringLookup.resolveString(1246) to titleRes,
                )
            sheet.arguments = args
            return sheet
        }
    }

    /**
     * The binding must already be inflated, so this runs only after inflate in onCreateView.
     */
    private fun loadItems() {
        val args = requireArguments()
        val items = args.getSerializable(StringLookup.resolveString(1245)) as List<String>

        // No items: toggle the title and list views instead of setting an adapter
        if (items.isEmpty()) {
            binding.titleText.visible()
            binding.recyclerView.gone()
            return
        }

        // Otherwise show the items through the adapter.
        val adapter =
            SelectionAdapter(requireActivity(), items) { selection ->
                returnSelection(this, selection)
            }
        binding.recyclerView.adapter = adapter
        adapter.p()
    }

    private fun returnSelection(
        fragment: SelectionSheet,
        selection: String,
    ) {
        // A fragment listening on the request key below gets the picked string under this key.
        val b =
            bundleOf(
                StringLookup.resolveString(24242) to selection,
            )
        fragment.setFragmentResult(StringLookup.resolveString(24243), b)
        // dismiss() does not call onCancel, so picking an item never triggers the navigation in
        // onCancel.
        fragment.dismiss()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        // onCancel runs only when the sheet is cancelled, for example by back press or a tap
        // outside. The other fragment is opened before the default cancel handling.
        FragmentNavigation.openFragment(this, StringLookup.resolveString(24245))
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CoordinatorListBinding.inflate(inflater, container, false)
        loadItems()
        // Sets the text the pane-state change announcement.
        binding.root.accessibilityPaneTitle = requireArguments().getString(StringLookup.resolveString(1246))
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog, and the
        // dialog exists by the time this callback runs.
        val dialog = requireDialog() as BottomSheetDialog
        val behavior = dialog.behavior
        BottomSheetHelper.setPeekHeightFromScreen(behavior, resources)
        super.onViewCreated(view, savedInstanceState)
    }
}
