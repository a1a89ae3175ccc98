/*
 * Shows the user's accounts in a bottom sheet and hands the picked one back to the opening screen
 * as a fragment result. The companion builders store either a payment type or an account list in
 * the arguments. ViewModelFactory reads those arguments to build the AccountsPresenter. The
 * presenter's state moves the sheet between a spinner, an error notice, an empty message and the
 * filled list. Picking an account posts the result and dismisses the sheet, while cancelling it
 * opens another fragment instead.
 */
package dk.weldabex.android.mb1.common.ui.ownaccountpicker

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import app.account.AccountAdapter
import app.account.AccountsPresenter
import app.account.ErrorState
import app.account.IdleState
import app.account.LoadedState
import app.core.ViewAccessibility
import core.openFragment
import app.core.BottomSheetHelper.setPeekHeightFromScreen
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.ui.binding.CoordinatorRecyclerBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType

import androidx.core.os.bundleOf

import belnora.StringLookup

class OwnAccountBottomSheet : BottomSheetDialogFragment() {

    /**
     * Created lazily on first access in observeViewModel; the factory calls requireArguments, so
     * the sheet must come from a companion builder or that access throws.
     */
    private val viewModel by viewModels<AccountsPresenter> { createViewModelFactory(this) }
    private lateinit var binding: CoordinatorRecyclerBinding
    private lateinit var adapter: AccountAdapter

    private fun showError(viewState: ErrorState) {
        ViewAccessibility.hide(binding.progressBar)
        val notice = Notice(
            StringLookup.a(1009),
            Notice.Action.ErrorAction(viewState.error)
        )
        ContactDetailsDialog.factory.newInstance(notice).show(parentFragmentManager, null)
    }

    private fun showAccounts(viewState: LoadedState) {
        ViewAccessibility.hide(binding.progressBar)
        // An empty list leaves the adapter untouched and shows the title text in place of the
        // list.
        if (viewState.accounts.isEmpty()) {
            ViewAccessibility.show(binding.titleText)
            ViewAccessibility.hide(binding.recyclerView)
        } else {
            adapter.setAccounts(viewState.accounts)
            adapter.notifyDataSetChanged()
        }
    }

    private fun observeViewModel() {
        viewModel.state.observe(this) { viewState ->
            when (viewState) {
                is IdleState -> ViewAccessibility.show(binding.progressBar)
                is ErrorState -> showError(viewState)
                is LoadedState -> showAccounts(viewState)
            }
        }
    }

    private fun setupRecyclerView() {
        // The list starts empty and is filled once a LoadedState arrives; the item the click
        // callback passes is cast to MobileBankAccount.
        adapter = AccountAdapter(requireActivity(), emptyList<MobileBankAccount>(), { account -> onAccountSelected(account as MobileBankAccount) } )
        binding.recyclerView.adapter = adapter
    }

    private fun onAccountSelected(account: MobileBankAccount) {
        // A listener registered under the same request key receives the account; the sheet then
        // closes through dismiss, which does not run onCancel.
        setFragmentResult(StringLookup.a(1018), bundleOf(StringLookup.a(1017) to account))
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoordinatorRecyclerBinding.inflate(inflater, container, false)
        // The adapter must exist before observing, since a LoadedState reaching the observer calls
        // into it.
        setupRecyclerView()
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog already exists here, and this fragment leaves it as the BottomSheetDialog its
        // base class creates, so the cast holds.
        val bottomSheetBehavior = (dialog as BottomSheetDialog).behavior
        setPeekHeightFromScreen(bottomSheetBehavior, resources)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs only when the user cancels, for example by pressing back or tapping outside, and
        // not after a selection.
        openFragment(StringLookup.a(1020))
        super.onCancel(dialog)
    }

    private fun createViewModelFactory(sheet: OwnAccountBottomSheet)= ViewModelFactory(sheet)

    companion object {
        val TAG: String = OwnAccountBottomSheet::class.java.simpleName

        /** [TAG] as the transfer screen asks for it. */
        fun getTag(): String = TAG

        /** [TAG] as the edit and payment slip screens read it. */
        val tag: String @JvmName("tagName") get() = TAG

        fun newInstanceForType(type: PaymentType): OwnAccountBottomSheet =
            OwnAccountBottomSheet().apply {
                // Only the type is stored, so the factory reads the account list as null.
                arguments = bundleOf(StringLookup.a(20679) to type)
            }

        fun newInstanceForAccounts(sources: List<MobileBankAccount>): OwnAccountBottomSheet =
            OwnAccountBottomSheet().apply {
                arguments = bundleOf(StringLookup.a(20681) to sources)
            }

    }
}
