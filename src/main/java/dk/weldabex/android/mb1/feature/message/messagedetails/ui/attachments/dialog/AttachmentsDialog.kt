/*
 * Shows a message's attachments in a dialog and lets the user start a single sign-on load for
 * them. onCreateView reads the attachment list and request key from the arguments that newInstance
 * sets, binds the list and buttons, and then observes the view model's state. Depending on the
 * state, the dialog opens a URL, shows a contact-details error dialog, or refreshes the list.
 * Every dismissal opens a fragment for the stored request key.
 */
package dk.weldabex.android.mb1.feature.message.messagedetails.ui.attachments.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import clicks.setDebouncedOnClickListener
import app.ui.binding.CardRecyclerBinding
import dk.weldabex.android.mb1.feature.message.messagedetails.model.Attachment
import extensions.hide
import app.core.FragmentNavigation.openFragment
import app.core.IntentUtils.openLink
import app.notice.ContactDetailsDialog
import app.notice.Notice
import messages.sso.AttachmentAdapter
import messages.sso.BelsaVexViewModel
import messages.sso.SsoError
import messages.sso.SsoItemsState
import messages.sso.SsoState
import messages.sso.SsoUrlState
import statements.StatementsRepository
import belnora.StringLookup
import theme.ThemeRes

/**
 * Dialog showing a list of attachments of a message.
 */
class AttachmentsDialog(
) : DialogFragment() {
    /**
     * Created lazily through the companion factory on first access; the factory needs the dialog's
     * arguments and context, so this must not be read before the fragment is attached.
     */
    private val viewModel: BelsaVexViewModel by viewModels { getViewModelFactory(this) }

    private lateinit var attachments: List<Attachment>
    private lateinit var binding: CardRecyclerBinding
    private lateinit var adapter: AttachmentAdapter
    private lateinit var requestKey: String

    @JvmName("viewModelOf") // the delegated property's own getter has the plain name
    private fun getViewModel(): BelsaVexViewModel = viewModel

    override fun getTheme(): Int {
        return ThemeRes.dialogTheme
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Both arguments are asserted non-null, so creating the dialog without newInstance makes
        // this throw.
        attachments = BundleCompat.getParcelableArrayList(requireArguments(), StringLookup.get(10782), Attachment::class.java)!!
        requestKey = BundleCompat.getSerializable(requireArguments(), StringLookup.get(10783), String::class.java)!!
        binding = CardRecyclerBinding.inflate(inflater, container, false)

        // The adapter must exist before observeViewState runs, because showAttachments writes to
        // it when state arrives.
        setupRecyclerView()
        setupButtons()
        observeViewState()

        return binding.root
    }

    private fun setupRecyclerView() {
        adapter = AttachmentAdapter(requireActivity(), attachments)
        binding.recyclerView.adapter = adapter
    }

    private fun setupButtons() {
        binding.iconView.setDebouncedOnClickListener(::dismissDialog)
        binding.actionButton.setDebouncedOnClickListener(::onActionClicked)
    }

    private fun observeViewState() {
        // The dialog is the lifecycle owner, so updates stop once the dialog is destroyed.
        getViewModel().getState().observe(this, ::handleViewState)
    }

    private fun dismissDialog(v: View) {
        dismiss()
    }

    private fun onActionClicked(button: View) {
        getViewModel().loadSso()
    }

    private fun handleViewState(viewState: SsoState) {
        when (viewState) {
            is SsoUrlState -> showToast(viewState)
            is SsoError -> showErrorDialog(viewState)
            is SsoItemsState -> showAttachments(viewState)
        }
    }

    private fun showAttachments(viewState: SsoItemsState) {
        // An empty item list only hides the recycler view and leaves the adapter's previous
        // attachments in place.
        if (viewState.items.isEmpty()) {
            binding.recyclerView.hide()
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            adapter.attachments = viewState.items
            adapter.notifyDataSetChanged()
        }
    }

    private fun showErrorDialog(viewState: SsoError) {
        val contactDetails = ContactDetailsDialog.newInstance(
                Notice(
                        StringLookup.get(21891),
                        Notice.Action.ErrorAction(viewState.error)
                )
        )

        // Shown through the parent fragment manager with no tag.
        contactDetails.show(parentFragmentManager, null)
    }

    private fun showToast(viewState: SsoUrlState) {
        // Passes the state's URL to openLink with the current context.
        openLink(requireContext(), viewState.url)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether from the close icon or the back press, before the base
        // class completes the dismissal.
        openFragment(this, requestKey)

        super.onDismiss(dialog)
    }

    companion object {
        private fun getViewModelFactory(dialog: AttachmentsDialog): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Reads the same attachments key as onCreateView, here as a serializable list,
                    // and falls back to an empty list when it is absent.
                    val attachments = (dialog.requireArguments()
                            .getSerializable(StringLookup.get(10782)) as List<Attachment>?) ?: emptyList()

                    return BelsaVexViewModel(
                            StatementsRepository.create(dialog.requireContext()),
                            attachments
                    ) as T
                }
            }
        }

        @JvmStatic
        fun newInstance(attachments: List<Attachment>, requestKey: String): AttachmentsDialog {
            // The values are kept in the arguments Bundle so they survive fragment recreation, and
            // onCreateView and the factory read them back by the same keys.
            return AttachmentsDialog().apply {
                arguments = bundleOf(
                        StringLookup.get(10782) to attachments,
                        StringLookup.get(10783) to requestKey)
            }
        }
    }
}
