/*
 * Lists saved recipients and lets the user pick one for a transfer or delete one. onViewCreated
 * gets SavedRecipientsViewModel, observes its state with render and starts the first load. Tapping
 * a row turns the recipient into an AccountItem for the host EventListener. The delete action
 * opens DeleteRecipientDialog as a child fragment, and its confirmation returns through
 * onDeleteRequested to the view model.
 */
package app.payment.recipients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ViewAccessibility
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.result.ViewModelFactory
import app.ui.binding.ProgressListBinding2
import app.events.EventListener
import app.payment.transfer.AccountItem
import dk.weldabex.android.mb1.feature.payment.transfer.model.RecipientAccountType
import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipient
import belnora.StringLookup

class RecipientsFragment : Fragment(), SavedRecipientListener {
    private lateinit var binding: ProgressListBinding2
    private lateinit var viewModel: SavedRecipientsViewModel
    private lateinit var adapter: SavedRecipientAdapter

    private fun render(viewState: RecipientsState) {
        when (viewState) {
            // Pending only shows the spinner; every other state hides it first.
            RecipientsState.Pending.INSTANCE -> binding.progressBar.visibility = View.VISIBLE
            is RecipientsState.Refreshed -> {
                binding.progressBar.visibility = View.GONE
                // Refreshed switches between the empty message and the list, and builds a new
                // adapter for non-empty results.
                if (viewState.items.isEmpty()) {
                    ViewAccessibility.show(binding.messageView)
                    ViewAccessibility.hide(binding.listView)
                } else {
                    ViewAccessibility.hide(binding.messageView)
                    ViewAccessibility.show(binding.listView)
                    showRecipients(ArrayList(viewState.items))
                }
            }
            is RecipientsState.Loaded -> {
                binding.progressBar.visibility = View.GONE
                // Loaded reuses the adapter that an earlier Refreshed set up. On an empty result
                // it shows the message but leaves the list visible.
                adapter.submitList(ArrayList(viewState.items))
                if (viewState.items.isEmpty())
                    binding.messageView.visibility = View.VISIBLE
            }
            is RecipientsState.Failed -> {
                binding.progressBar.visibility = View.GONE
                // A failure shows a notice dialog carrying the error, and the list views keep what
                // they already showed.
                val notice = Notice(StringLookup.decode(27389), action = Notice.Action.ErrorAction(viewState.error))
                ContactDetailsDialog.newInstance(notice).show(parentFragmentManager, null)
            }
        }
    }

    private fun openTransfer(recipient: SavedRecipient) {
        val account =
                if (recipient.recipientAccount.isNotEmpty() && recipient.recipientAccountForDisplay.isNotEmpty() && recipient.recipientName.isNotEmpty())
                    AccountItem(recipient.recipientAccount, recipient.recipientAccountForDisplay, recipient.recipientName, RecipientAccountType.SAVED_RECIPIENT)
                else
                    null
        if (account !== null) (activity as EventListener).onAccountSelected(account)
    }

    private fun showRecipients(recipients: List<SavedRecipient>) {
        // The casts treat every adapter item as a SavedRecipient, for both the tap callback and
        // the delete callback.
        adapter = SavedRecipientAdapter(requireActivity(), { openTransfer(it as SavedRecipient) }, { showDeleteDialog(it as SavedRecipient) })
        adapter.submitList(recipients)
        binding.listView.adapter = adapter
    }

    private fun showDeleteDialog(account: SavedRecipient) {
        // Using childFragmentManager makes this fragment the dialog's parentFragment, which is how
        // DeleteRecipientDialog finds it as its listener.
        DeleteRecipientDialog.newInstance(account).show(childFragmentManager, null)
    }

    override fun onDeleteRequested(savedRecipient: SavedRecipient) {
        viewModel.deleteRecipient(savedRecipient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ViewAccessibility.hideKeyboard(binding.listView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when detached, before any view-model wiring.
        context ?: return
        activity ?: return
        binding.listView.layoutManager = LinearLayoutManager(view.context)
        val factory = ViewModelFactory(requireContext())
        // Scoping the view model to this fragment keeps it across configuration changes. A new
        // observer is then handed the current state, and loadRecipients runs again.
        viewModel = ViewModelProvider(this, factory).get(SavedRecipientsViewModel::class.java)
        viewModel.state.observe(viewLifecycleOwner, ::render)
        viewModel.loadRecipients()
    }

    companion object RecipientsFragmentFactory
}
