/*
 * Shows the user's accounts in a list with a loading bar and lets the user pick one as an
 * own-account recipient. onCreateView inflates the view. onViewCreated then gets
 * AccountSelectViewModel and observes its state, and renderState switches between the loading bar,
 * an error dialog and the list. A tap in the list runs selectAccount, which hands a complete
 * AccountItem to the host activity.
 */
package transfer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AccountAdapter
import app.core.ViewAccessibility
import app.events.EventListener
import app.payment.transfer.AccountItem
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.result.ViewModelFactory
import app.ui.binding.ListProgressBinding
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.feature.payment.transfer.model.RecipientAccountType
import belnora.StringLookup

class AccountSelectFragment : Fragment() {

    private lateinit var binding: ListProgressBinding
    /**
     * Assigned only in onViewCreated, and only when the fragment has both a context and an
     * activity.
     */
    private lateinit var viewModel: AccountSelectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ViewAccessibility.hideKeyboard(binding.itemList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (context != null && activity != null) {
            binding.itemList.layoutManager = LinearLayoutManager(view.context)

            val factory = ViewModelFactory(requireContext())
            val vmProvider = ViewModelProvider(this, factory)
            viewModel = vmProvider.get(AccountSelectViewModel::class.java)
            // Observing through viewLifecycleOwner stops updates once the view is destroyed, so
            // renderState does not touch a binding whose view is gone.
            viewModel.state.observe(viewLifecycleOwner, Observer { viewState -> renderState(viewState) })
        }
    }

    private fun renderState(viewState: ViewState) = when (viewState) {
        is ViewState.ErrorState -> {
            ViewAccessibility.hide(binding.loadingBar)
            // Each error state shows a new dialog, and the error itself travels in the notice's
            // ErrorAction.
            ContactDetailsDialog.factory.newInstance(
                Notice(
                    StringLookup.decode(21684),
                    Notice.Action.ErrorAction(viewState.error),
                    cancelable = false
                )
            ).show(parentFragmentManager, null)
        }

        is ViewState.LoadingState -> {
            ViewAccessibility.show(binding.loadingBar)
        }
        is ViewState.LoadedState -> {
            ViewAccessibility.hide(binding.loadingBar)
            // When accountsTo is empty, the header text replaces the list. Otherwise the header is
            // hidden and the list is filled.
            if (viewState.value.accountsTo.isEmpty()) {
                ViewAccessibility.show(binding.headerText)
                ViewAccessibility.hide(binding.itemList)
            } else {
                ViewAccessibility.hide(binding.headerText)
                ViewAccessibility.show(binding.itemList)
                // Each loaded state builds a new adapter from the current accounts instead of
                // updating the old one.
                showAccounts(viewState.value.accountsTo)
            }
        }
    }

    private fun selectAccount(mobileBankAccount: MobileBankAccount) {
        val accountId = mobileBankAccount.accountId
        val accountIdForDisplay = mobileBankAccount.accountIdForDisplay
        val name = mobileBankAccount.accountName
        // An account is passed on only when its id, display id and name are all non-empty. For
        // example, an account whose accountName is null gives null here, and the tap does nothing.
        val accountItem =
            if (accountId.isNotEmpty() && !accountIdForDisplay.isNullOrEmpty() && !name.isNullOrEmpty()
            ) {
                AccountItem(
                    mobileBankAccount.accountId, mobileBankAccount.accountIdForDisplay,
                    mobileBankAccount.accountName, RecipientAccountType.OWN_ACCOUNT
                )
            } else {
                null
            }
        // The host activity must implement EventListener, or this cast throws a
        // ClassCastException.
        accountItem?.let {
            (activity as EventListener).onAccountSelected(it)
        }
    }

    private fun showAccounts(accounts: List<MobileBankAccount>) {
        val accountAdapter = AccountAdapter(
            requireActivity(),
            accounts,
            { account -> selectAccount(account as MobileBankAccount) }
        )
        binding.itemList.adapter = accountAdapter
    }

    companion object
}
