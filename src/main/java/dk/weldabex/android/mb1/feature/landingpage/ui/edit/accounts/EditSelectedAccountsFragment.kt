/*
 * Shows a pull-to-refresh list of accounts that can be reordered by dragging and toggled, driven
 * by states from AccountsEditViewModel. onCreateView inflates the binding, and onViewCreated then
 * wires the toolbar and the list before observing `state2`. Each state turns into the loading
 * indicator, a submitted list or an error dialog. Drags pass through an ItemTouchHelper to
 * `moveAccount`, and the save item calls `saveOrder` before leaving the screen.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import app.account.repository.AccountRepository
import app.core.ViewAccessibility
import app.core.InsetPaddings as ViewSpacing
import app.landing.StringListStore
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.recycler.GroupReorderCallback
import dk.weldabex.android.mb1.R
import app.ui.binding.RefreshListBinding
import belnora.StringLookup

class EditSelectedAccountsFragment : Fragment() {

    companion object {
        fun create(): EditSelectedAccountsFragment =
            EditSelectedAccountsFragment()

        /** The name the screen adds it by. */
        fun newInstance(): EditSelectedAccountsFragment = create()
    }

    /**
     * Set in onCreateView, so no state handler may run before the view exists.
     */
    private lateinit var binding: RefreshListBinding

    /**
     * Null until setupRecyclerView runs; until then showAccounts skips the submit.
     */
    private var adapter: AccountsAdapter? = null

    private val viewModel: AccountsEditViewModel by viewModels { ViewModelFactory(this) }

    /**
     * Pops one back-stack entry if there is one; otherwise it finishes the host activity, so the
     * screen still closes when nothing is stacked.
     */
    private fun navigateBack() {
        if (parentFragmentManager.backStackEntryCount != 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /**
     * avoidMask only drives the pull-to-refresh spinner; the progress view is hidden either way.
     */
    private fun showAccounts(items: List<Any>, avoidMask: Boolean) {
        binding.refresh.isEnabled = true
        binding.refresh.isRefreshing = avoidMask
        ViewAccessibility.hide(binding.progress)
        adapter?.submitList(items)
    }

    /**
     * Both indicators are cleared first so none stays visible behind the dialog.
     */
    private fun showError(error: Throwable) {
        ViewAccessibility.hide(binding.progress)
        binding.refresh.isRefreshing = false

        val dialog = ContactDetailsDialog.factory.newInstance(
            Notice(
                text = StringLookup.resolveString(14661),
                action = Notice.Action.ErrorAction(error),
            )
        )

        dialog.show(parentFragmentManager, null)
    }

    /**
     * Pull-to-refresh is disabled while loading; showAccounts enables it again.
     */
    private fun showLoading() {
        binding.refresh.isEnabled = false
        ViewAccessibility.show(binding.progress)
    }

    private fun handleState(state: AccountsEditState) {
        when (state) {
            is AccountsEditState.Idle -> showLoading()
            is AccountsEditState.Loaded -> showAccounts(state.accounts, state.loading)
            is AccountsEditState.Failed -> showError(state.error)
        }
    }

    private fun setupRecyclerView() {
        // All four drag values are forwarded unchanged to moveAccount.
        val helper = ItemTouchHelper(GroupReorderCallback { dragging, fi, dropped, si ->
            viewModel.moveAccount(dragging, fi, dropped, si)
        })

        helper.attachToRecyclerView(binding.recycler)
        // The first callback starts a drag through the helper, and the second toggles the account
        // in the view model.
        val adapter = AccountsAdapter(
            { helper.startDrag(it) },
            { viewModel.toggleAccount(it) },
        )
        this.adapter = adapter
        binding.recycler.adapter = adapter
    }

    private fun setupToolbar() {
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // The order is saved before leaving the screen.
                R.id.save -> {
                    viewModel.saveOrder()
                    navigateBack()
                }
            }
            // Returning true marks every menu click as handled, including ids other than save.
            true
        }
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        (activity as BaseActivity).tintToolbar(binding.toolbar)
    }

    /**
     * Builds the view model from the application context and ignores modelClass, so it can only
     * supply AccountsEditViewModel.
     */
    private class ViewModelFactory(private val fragment: EditSelectedAccountsFragment) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val accountRepository = AccountRepository.factory.createRepository(fragment.requireContext().applicationContext)
            val store = StringListStore.FACTORY.create(fragment.requireContext().applicationContext)
            return AccountsEditViewModel(accountRepository, store) as T
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RefreshListBinding.inflate(inflater, container, false)
        ViewSpacing.applyPaddings(
            binding.root,
            binding.root,
            binding.root,
            binding.recycler,
            listOf(binding.toolbar),
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        // Registered after the list is set up so the adapter exists. It is tied to
        // viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.state2.observe(viewLifecycleOwner, ::handleState)
        ViewAccessibility.setRefreshColors(binding.refresh)
        binding.refresh.setOnRefreshListener { viewModel.refresh() }
    }

}
