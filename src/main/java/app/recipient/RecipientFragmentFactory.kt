/*
 * A form fragment where the user enters a registration number and an account number, and
 * optionally a recipient name to save, then submits them. Each field's text watcher passes edits
 * to RecipientViewModel, and the continue button calls submit. The view model answers with
 * ViewState values, which dispatchViewState turns into a status message, a dialog, a focus change
 * or a callback to the host activity. onViewCreated wires things in a fixed order: first the view
 * model and observer, then the watchers, then the prefill, so prefilled text reaches the view
 * model. If the authorization check in onCreateView fails, no view or binding is created and only
 * a dialog is shown.
 */
package app.recipient

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.TextFieldHelper
import app.core.hide
import app.core.show
import app.core.showKeyboard
import app.events.EventListener
import app.logging.AppLog
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.notice.TextWatcherAdapter
import app.payment.transfer.AccountItem
import app.res.StringIds
import app.result.ViewModelFactory
import app.ui.ColorResources
import app.ui.binding.LoginFormBinding
import app.ui.input.SymbolCharFilter
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.payment.transfer.model.RecipientAccountType
import dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient.externalaccount.ValidationError
import belnora.StringLookup

class RecipientFragmentFactory : Fragment() {
    private lateinit var viewModel: RecipientViewModel
    /**
     * Set only when onCreateView passes the authorization check, which is why onResume checks
     * isInitialized before using it.
     */
    private lateinit var binding: LoginFormBinding

    /**
     * Shows a non-cancelable dialog whose error action carries the throwable. It goes on the
     * parent fragment manager with no tag.
     */
    private fun showError(throwable: Throwable) {
        AppLog.logDebug(TAG, StringLookup.resolveString(16400))
        ContactDetailsDialog.factory.newInstance(
            Notice(
                StringLookup.resolveString(16401),
                Notice.Action.ErrorAction(throwable),
                cancelable = false
            )
        ).showDialog(parentFragmentManager, null)
    }

    /**
     * The hosting activity must implement EventListener, or this cast throws ClassCastException
     * when a SubmitState arrives.
     */
    private fun returnRecipient(recipientAccount: AccountItem) {
        AppLog.logDebug(TAG, StringLookup.resolveString(16402))
        (activity as EventListener).onRecipientAccountSelected(recipientAccount)
    }

    private fun showViewState(viewState: ViewState) {
        AppLog.logDebug(TAG, StringLookup.resolveString(16404))
        // While loading, the two loading strings fill the message in the loading color. Otherwise
        // the bank name, possibly null, is used both as the visible text and as the content
        // description.
        if (viewState.loading) {
            showMessage(
                getString(StringIds.loading_message),
                getString(StringIds.loading_message_description),
                ColorResources.loading_text_color
            )
        } else {
            showMessage(
                viewState.bankName,
                viewState.bankName,
                ColorResources.bank_name_text_color
            )
        }
    }

    private fun focusAccountField() {
        AppLog.logDebug(TAG, StringLookup.resolveString(16405))
        // emailLayout is the field this form uses for the account number, so DoneState moves the
        // focus there.
        binding.emailLayout.requestFocus()
    }

    private fun showValidationError(error: ValidationError) {
        AppLog.logDebug(TAG, StringLookup.resolveString(16407))
        // The dialog's label action shows the error text. The accessible text is resolved only
        // when the error has one, and is null otherwise.
        ContactDetailsDialog.factory.newInstance(
            Notice(
                StringLookup.resolveString(16409),
                Notice.Action.LabelAction(
                    getString(error.errorText),
                    error.errorAccessibleText?.let { getString(it) }
                ),
                cancelable = false
            )
        ).showDialog(parentFragmentManager, null)
    }

    /**
     * Sends each ViewState subtype to a single handler. Because this when is a statement, a state
     * that matches no branch does nothing.
     */
    private fun dispatchViewState(viewState: ViewState) {
        when (viewState) {
            is DoneState -> focusAccountField()
            is ErrorState -> showError(viewState.error)
            is IdleState -> showViewState(viewState)
            is SubmitState -> returnRecipient(viewState.submission)
            is ValidationErrorState -> showValidationError(viewState.error)
        }
    }

    private fun setUpHints() {
        with(binding) {
            // confirmLayout holds the registration number and emailLayout the account number,
            // matching the watchers that feed onRegNoChanged and onAccountNumberChanged.
            TextFieldHelper.setPlaceholder(confirmLayout, getString(StringIds.reg_no_hint))
            TextFieldHelper.setPlaceholder(emailLayout, getString(StringIds.account_no_hint))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On failure nothing is inflated and null is returned. The Fragment then creates no view,
        // so onViewCreated never runs and neither viewModel nor binding is initialized.
        if (MobilbankUtils.isAuthorized(requireActivity(), 3)) {
            binding = LoginFormBinding.inflate(inflater, container, false)
            return binding.root
        }
        ContactDetailsDialog.factory.newInstance(
            Notice(
                StringLookup.resolveString(16433),
                Notice.Action.LabelAction(
                    getString(StringIds.access_denied_message)
                ),
                cancelable = false
            )
        ).showDialog(parentFragmentManager, null)
        return null
    }

    override fun onResume() {
        super.onResume()
        // Skips the keyboard when onCreateView returned null, because touching binding there would
        // throw UninitializedPropertyAccessException.
        if (!::binding.isInitialized) return

        with(binding) {
            // Opens the keyboard on the registration-number field each time the fragment resumes.
            confirmLayout.editText?.showKeyboard()
        }
    }

    private fun addAccountNameWatcher() {
        with(binding) {
            // Sends the full account-number text after every change, including changes made by
            // setText during prefill.
            emailLayout.editText?.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable) {
                    viewModel.onAccountNumberChanged(editable.toString())
                }
            })
        }
    }

    private fun setUpContinueButton() {
        with(binding) {
            loginButton.setOnClickListener {
                viewModel.submit()
            }
        }
    }

    /**
     * Reads the account under the same key that create() writes. A missing account or a
     * non-external type leaves both fields as they are. For an external account, bankCode goes
     * into the registration-number field and message into the account field.
     */
    private fun prefillFields() {
        val accountItem = arguments?.getParcelable<AccountItem>(StringLookup.resolveString(16418))

        if (accountItem != null) {
            if (RecipientAccountType.EXTERNAL_ACCOUNT == accountItem.type) {
                with(binding) {
                    confirmLayout.editText?.setText(accountItem.bankCode)
                    emailLayout.editText?.setText(accountItem.message)
                }
            }
        }
    }

    private fun setUpNumberField() {
        with(binding) {
            passwordLayout.editText?.let { editText ->
                editText.filters = arrayOf(SymbolCharFilter.instance.filter, InputFilter.LengthFilter(20))

                editText.addTextChangedListener(object : TextWatcherAdapter() {
                    override fun afterTextChanged(editable: Editable) {
                        viewModel.updateRecipientName(editable.toString())
                    }
                })
            }
        }
    }

    private fun setUpAccountWatcher() {
        with(binding) {
            // Sends the registration-number text to onRegNoChanged after every change.
            confirmLayout.editText?.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable) {
                    viewModel.onRegNoChanged(editable.toString())
                }
            })
        }
    }

    private fun setUpSwitch() {
        with(binding) {
            // The fragment is passed to the companion handler explicitly, because inside
            // with(binding) this refers to the binding.
            rememberCheckBox.setOnCheckedChangeListener { button, checked ->
                onSwitchChanged(this@RecipientFragmentFactory, button, checked)
            }
        }
    }

    private fun showMessage(text: String?, contentDescription: String?, color: Int) {
        with(binding) {
            forgotText.text = text
            forgotText.contentDescription = contentDescription
            // color is a resource id, resolved here with no theme.
            forgotText.setTextColor(resources.getColor(color, null))
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same RecipientViewModel instance is returned after a
        // configuration change.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireContext())
        ).get(RecipientViewModel::class.java)

        // Tied to viewLifecycleOwner so that the observer is removed when the view is destroyed.
        // Each emitted value is cast to ViewState.
        viewModel.viewStates().observe(viewLifecycleOwner) { result ->
            handleViewState(this@RecipientFragmentFactory, result as ViewState)
        }

        // The watchers must be in place before prefillFields, so that its setText calls reach the
        // view model.
        setUpAccountWatcher()
        addAccountNameWatcher()
        setUpSwitch()
        setUpNumberField()
        setUpContinueButton()
        prefillFields()
        setUpHints()
    }

    companion object {
        /**
         * The simple class name, used as the log tag by every logDebug call here.
         */
        private val TAG = RecipientFragmentFactory::class.java.simpleName

        /**
         * Builds a fragment whose arguments Bundle holds account under the looked-up key.
         */
        fun newInstance(account: AccountItem): RecipientFragmentFactory {
            val args =  Bundle()
            args.putParcelable(StringLookup.resolveString(26733), account)
            val activity = RecipientFragmentFactory()
            activity.arguments = args
            return activity
        }

        /**
         * The form, prefilled from [account] when that is an external account; the account goes
         * under the key that the form reads it by.
         */
        fun create(account: AccountItem?): RecipientFragmentFactory {
            val fragment = RecipientFragmentFactory()
            // A null account is stored as well; prefillFields then finds nothing to fill.
            fragment.arguments = Bundle().apply { putParcelable(StringLookup.resolveString(16418), account) }
            return fragment
        }

        private fun handleViewState(
            recipientFragmentFactory: RecipientFragmentFactory,
            viewState: ViewState
        ) {
            // Only forwards to the instance, so state handling stays in dispatchViewState.
            recipientFragmentFactory.dispatchViewState(viewState)
        }

        private fun onSwitchChanged(recipientFragmentFactory: RecipientFragmentFactory, button: CompoundButton, z: Boolean) {
            with(recipientFragmentFactory) {
                // The name text is set before the visibility change. The setText passes the name
                // filters and fires the name watcher, so updateRecipientName runs before
                // onSavedRecipientChanged.
                binding.passwordLayout.editText?.setText(StringLookup.resolveString(16425))

                // Checked shows the name field and focuses it, unchecked hides it. The view model
                // then receives the new checked state.
                if (z) {
                    binding.passwordLayout.show()
                    binding.passwordLayout.requestFocus()
                } else {
                    binding.passwordLayout.hide()
                }
                viewModel.onSavedRecipientChanged(z)
            }
        }
    }
}
