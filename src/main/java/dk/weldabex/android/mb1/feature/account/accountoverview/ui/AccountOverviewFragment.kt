/*
 * Shows the user's accounts in a list whose content comes from AccountOverviewViewModel state,
 * observed from onViewCreated and drawn by renderState as a loading spinner, a loaded list or an
 * error dialog. Swipes, drags and group toggles go back to the view model, and tapping an account
 * opens TransactionsActivity. The view binding exists only between onCreateView and onDestroyView,
 * so later code reaches it through null-safe calls. onResume asks the host activity's user whether
 * data for the stored id is outdated and refreshes if so.
 */
package dk.weldabex.android.mb1.feature.account.accountoverview.ui

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.weldabex.android.mb1.R
import core.InsetsHelper
import core.applyTypeface
import core.hide
import core.setRefreshColors
import core.show
import app.ui.binding.ExtendedFabListBinding
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionsActivity
import app.features.FeatureFlags
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import paymentoptions.PaymentOptionsSheet
import app.account.repository.AccountRepository
import app.account.repository.StringSetPreferences
import belnora.StringLookup

class AccountOverviewFragment : Fragment() {

    /**
     * Created lazily on first access through the factory below, which calls requireArguments, so
     * the fragment must carry arguments such as those set by newInstance.
     */
    private val viewModel: AccountOverviewViewModel by viewModels { createViewModelFactory() }

    /**
     * Cleared in onDestroyView so the fragment, which can outlive its view, does not keep the
     * destroyed view hierarchy.
     */
    private var binding: ExtendedFabListBinding? = null
    private var adapter: AccountOverviewAdapter? = null
    /**
     * Filled from the timestamp of each Loaded state; while it is still null, onResume skips the
     * outdated check.
     */
    private var accountId: Long? = null
    /**
     * Assigned in onViewCreated before state observation starts, so renderState can read it.
     */
    private lateinit var featureFlags: FeatureFlags

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExtendedFabListBinding.inflate(inflater, container, false)
        InsetsHelper.applyPaddings(
            binding!!.root,
            binding!!.toolbar,
            binding!!.refreshLayout,
            binding!!.refreshLayout,
            listOf(binding!!.toolbar)
        )
        InsetsHelper.applyInsetMargins(binding!!.fab)

        context?.let {
            binding?.fab?.applyTypeface(it)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the host activity is not a BaseActivity; with no id yet the result is
        // null, and the check below treats null as false.
        val outdated = accountId?.let { (activity as BaseActivity).mobileUser.isAccountDataOutdated(it) }
        if (outdated == true) {
            viewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        featureFlags = FeatureFlags(requireContext())

        // Created before the adapter so the adapter's drag callback can call startDrag on it.
        val itemTouchHelper = ItemTouchHelper(
            AccountOverviewSwipeCallback { direction, position, clickTargets, action ->
                viewModel.onAccountClicked(direction, position, clickTargets, action)
            }
        )
        itemTouchHelper.attachToRecyclerView(binding?.recyclerView)

        adapter = AccountOverviewAdapter(
            { id: String -> viewModel.toggleGroup(id) },
            { viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder -> itemTouchHelper.startDrag(viewHolder) },
            { account: dk.weldabex.android.mb1.common.model.MobileBankAccount ->
                startActivity(
                    TransactionsActivity.Launcher.newIntent(
                        requireContext(),
                        account
                    )
                )
            }
        )
        binding?.recyclerView?.adapter = adapter

        binding?.refreshLayout?.setRefreshColors()
        binding?.refreshLayout?.setOnRefreshListener { viewModel.refresh() }

        // When a result arrives under this key, the screen closes through goBack.
        setFragmentResultListener(StringLookup.get(4377)) { _, _ -> goBack() }

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed and resume with a
        // new view.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: AccountOverviewState) {
        if (state is AccountOverviewState.Loaded) {
            accountId = state.timestamp
            binding?.refreshLayout?.isEnabled = true
            binding?.refreshLayout?.isRefreshing = state.refreshing

            // The spinner is visible only after a Loading state, so the hide and the focus move
            // run once per load rather than on every Loaded update.
            if (binding?.progressBar?.isVisible == true) {
                binding?.progressBar.hide()
                binding?.toolbar?.requestFocus()
            }

            // Without the FAB the list is shown as is; with it, a trailing SpaceItem is added, so
            // three accounts become four items.
            if (state.offline || !featureFlags.isEnabledByDefault()) {
                binding?.fab.hide()

                adapter?.submitList(state.accounts)
            } else {
                binding?.fab.show()
                binding?.fab?.setOnClickListener { showDialog(it) }

                adapter?.submitList(state.accounts + AccountOverviewItem.SpaceItem)
            }

            // The toggle item stays hidden by setupToolbar until the first Loaded state, and its
            // icon and title follow the offline flag.
            binding?.toolbar?.menu?.findItem(R.id.toggle)?.run {
                isVisible = true
                if (state.offline) {
                    setIcon(R.drawable.ic_toggle_active)
                    title = getString(R.string.menu_toggle_title_active)
                } else {
                    setIcon(R.drawable.ic_toggle_inactive)
                    title = getString(R.string.menu_toggle_title_inactive)
                }
            }

        } else if (state == AccountOverviewState.Loading.INSTANCE) {
            binding?.progressBar.show()
            binding?.refreshLayout?.isEnabled = false

        } else if (state is AccountOverviewState.Failed) {
            // Failure shows a dialog on the activity's fragment manager and empties the list; the
            // refresh layout is left as it was.
            ContactDetailsDialog.newInstance(
                Notice(StringLookup.get(4369), Notice.Action.ErrorAction(state.error))
            ).show(requireActivity().supportFragmentManager, null)
            adapter?.submitList(emptyList())
        }
    }

    private fun showDialog(view: View) {
        PaymentOptionsSheet().show(parentFragmentManager, PaymentOptionsSheet.dialogTag())
    }

    private fun setupToolbar() {
        binding?.toolbar?.menu?.findItem(R.id.toggle)?.isVisible = false
        binding?.toolbar?.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.toggle -> viewModel.toggleExpanded()
            }
            true
        }

        binding?.toolbar?.setNavigationOnClickListener { goBack() }
        (activity as BaseActivity).tintToolbar(binding?.toolbar)
    }

    /**
     * Reads the argument flag and the application-context repositories only when the view model is
     * first created.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val accountDataOutdated = requireArguments().getBoolean(StringLookup.get(22183))
            val accountRepository = AccountRepository.getInstance(requireContext().applicationContext)
            val settingsRepository = StringSetPreferences.getInstance(requireContext().applicationContext)
            @Suppress("UNCHECKED_CAST")
            return AccountOverviewViewModel(accountDataOutdated, accountRepository, settingsRepository) as T
        }
    }

    companion object {
        fun newInstance(accountDataOutdated: Boolean): AccountOverviewFragment {
            return AccountOverviewFragment().apply {
                arguments = bundleOf(StringLookup.get(22092) to accountDataOutdated)
            }
        }
    }

    private fun goBack() {
        // Pops this screen from the back stack when there is an entry, otherwise finishes the
        // whole activity.
        if (parentFragmentManager.backStackEntryCount != 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }
}
