/*
 * Runs a money-transfer form. The user picks a from-account from a bottom sheet, a recipient, a
 * fee or date, and optionally a standing-order frequency, duration, first date and recipient
 * address. Each picker returns through a result contract or a fragment result listener and is
 * written back through a setter that both stores the value in a field and shows its text. Requests
 * for fees, dates, sender, countries and submission go to TransferViewModel. Its answers come back
 * as one observed TransferViewState stream, handled in handleViewState. Signing, unsigned approval
 * and SMS confirmation each open through a launcher, and a successful outcome finishes the
 * activity.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import app.ui.clicks.ClickListeners
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.notice.TextWatcherAdapter
import app.ui.binding.FormBinding
import net.quanerel.DeepLinkDefaults
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.common.ui.ownaccountpicker.OwnAccountBottomSheet
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity
import dk.weldabex.android.mb1.feature.payment.common.model.Country
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount
import dk.weldabex.android.mb1.feature.payment.common.model.Sender
import dk.weldabex.android.mb1.feature.payment.transfer.model.AppSwitchRequestParams
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType
import dk.weldabex.android.mb1.feature.payment.transfer.model.RecipientAccountType
import dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequency
import dk.weldabex.android.mb1.feature.payment.transfer.model.TransferStandingOrderDuration
import dk.weldabex.android.mb1.feature.payment.transfer.model.UpcomingPaymentDate
import dk.weldabex.android.mb1.feature.payment.transfer.ui.date.TransferDatePickerActivity
import dk.weldabex.android.mb1.feature.payment.transfer.ui.duration.StandingOrderDurationActivity
import dk.weldabex.android.mb1.feature.payment.transfer.ui.frequency.StandingOrderFrequencyActivity
import dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient.TransferRecipientAccountPickerActivity
import form.FieldValueWithState
import formatting.SenderFormatter
import app.ui.input.FormatCharFilter
import app.ui.input.SymbolCharFilter
import app.logging.AppLog
import app.payment.transfer.AccountItem
import app.payment.transfer.FeeDetail
import app.payment.transfer.TransferRequest
import app.res.StringIds
import res.StyleIds
import res.TitleIds
import selection.SelectionSheet
import state.ApprovalState
import state.CompletedState
import state.ConfirmationState
import state.CountriesState
import app.payment.state.ErrorState
import state.FeesState
import state.FirstPaymentDateState
import app.payment.state.FromAccountState
import app.payment.state.IdleState
import app.payment.state.NonBankingDaysState
import app.payment.state.SenderState
import state.SigningState
import state.TransferViewState
import state.UpcomingPaymentDateState
import belnora.StringLookup
import app.core.ContextUtils
import app.core.DateFormats
import app.core.DateRangePicker
import app.core.FeatureFlags
import app.core.NumberFormatter
import app.core.TextFieldHelper
import app.core.TextFormatter
import app.core.ViewAccessibility
import app.core.ViewSpacing
import app.result.ViewModelFactory
import java.math.BigDecimal
import java.util.Date

/**
 * Main transfer screen.
 */
class TransferActivity : BaseActivity() {

    companion object {
        /**
         * Used as the log tag and as the fragment manager tag for the date range dialog.
         */
        private val TAG = TransferActivity::class.java.simpleName
    }

    /**
     * Assigned in onCreate before anything reads it; any access before that throws because it is
     * lateinit.
     */
    private lateinit var binding: FormBinding
    /**
     * Obtained through ViewModelProvider, so the same instance outlives configuration changes of
     * this activity.
     */
    private lateinit var viewModel: TransferViewModel

    private var standingOrderFrequency: StandingOrderFrequency? = null
    private var standingOrderDuration: TransferStandingOrderDuration? = null
    /**
     * First-payment-date detail. It is filled from the frequency picker result or
     * FirstPaymentDateState, and cleared on a recipient type change or when the standing-order
     * switch is turned off.
     */
    private var frequencyInfo: FeeDetail? = null
    private var recipientAccount: AccountItem? = null
    /**
     * Current fee or date choice. Setting it to null makes isStandingOrder() false, which hides
     * the standing-order-only fields.
     */
    private var fee: FeeDetail? = null
    /**
     * Comes from FeesState. While true, isStandingOrder() stays false whatever the fee says.
     */
    private var hasDefaultFee = false
    /**
     * setupTextWatcher overwrites this on every call. After onCreate it holds the watcher of
     * ownTextLayout.
     */
    private lateinit var textWatcher: TextWatcherAdapter
    /**
     * Copied from textWatcher in onCreate after the first setupTextWatcher call, so it holds the
     * recipientTextLayout watcher.
     */
    private lateinit var recipientTextWatcher: TextWatcherAdapter
    /**
     * When set, setStandingOrderFrequency appends its formatted date to the frequency title.
     */
    private var upcomingPaymentDate: UpcomingPaymentDate? = null
    /**
     * Set in the frequency contract when the first frequency arrives, read once by
     * onFrequencyResult and then cleared.
     */
    private var shouldPrefillDate = false
    private var fromAccount: FromAccount? = null
    private var sender: Sender? = null
    /**
     * Set to defaultCountry() in onCreate before showInitialState, because updateFieldVisibility
     * reads it on every call.
     */
    private lateinit var country: Country
    /**
     * Read once in onCreate from the instant-payment flag. It gates isStandingOrder() and picks
     * the third signing parameter.
     */
    private var isFeatureEnabled = false
    /**
     * Only used to build the content description of the fee text.
     */
    private val accountRefreshHelper = TextFormatter()
    /**
     * Configured when NonBankingDaysState arrives and shown from the first-payment-date field.
     */
    private val datePickerDialog = DateRangePicker()
    /**
     * Kept from the last NonBankingDaysState with a non-null list. It is passed to the frequency
     * picker and the date range dialog.
     */
    private var nonBankingDays: List<String> = emptyList()
    /**
     * Attached to the recipientTextLayout watcher and marked auto-filled by setRecipientText;
     * prefillRecipientText checks it.
     */
    private val ownTextState = FieldValueWithState()
    /**
     * Attached to the ownTextLayout watcher and marked auto-filled by setOwnText; prefillOwnText
     * checks it.
     */
    private val recipientTextState = FieldValueWithState()
    /**
     * Filled by CountriesState. It feeds the country picker and name lookups.
     */
    private var countries: List<Country> = emptyList()

    /**
     * Contract for launching the recipient [AccountItem] picker.
     * Output: the selected [AccountItem], or the current one on cancel.
     */
    private val recipientPickerContract = object : ActivityResultContract<Unit, AccountItem?>() {
        // Passes the current recipient so the picker can start from it.
        override fun createIntent(context: Context, input: Unit): Intent {
            return TransferRecipientAccountPickerActivity.newIntent(context, recipientAccount)
        }

        // On cancel, or when the extra is missing, the current recipient is returned, so
        // onRecipientSelected still runs, with the same value.
        override fun parseResult(resultCode: Int, intent: Intent?): AccountItem? {
            val account = intent?.getParcelableExtra<AccountItem>(StringLookup.resolveString(13160))
            return if (resultCode == RESULT_OK && account != null) account else recipientAccount
        }
    }

    /**
     * Contract for launching the [StandingOrderDurationActivity] picker.
     * Output: selected [TransferStandingOrderDuration].
     */
    private val durationContract = object : ActivityResultContract<Unit, TransferStandingOrderDuration?>() {
        // The picker receives no current duration.
        override fun createIntent(context: Context, input: Unit): Intent {
            return StandingOrderDurationActivity.newIntent(context)
        }

        // RESULT_OK with no extra yields null and so clears the duration; any other code keeps the
        // current one.
        override fun parseResult(resultCode: Int, intent: Intent?): TransferStandingOrderDuration? {
            val duration = intent?.getParcelableExtra<TransferStandingOrderDuration>(
                StringLookup.resolveString(10304)
            )
            return if (resultCode == RESULT_OK) duration else standingOrderDuration
        }
    }

    /**
     * Contract for launching the [StandingOrderFrequencyActivity] picker.
     * Output: selected [StandingOrderFrequency]; also stores the returned [UpcomingPaymentDate].
     */
    private val frequencyContract = object : ActivityResultContract<Unit, StandingOrderFrequency?>() {
        // nonBankingDays is copied into an ArrayList and passed with the current first-date
        // detail.
        override fun createIntent(context: Context, input: Unit): Intent {
            return StandingOrderFrequencyActivity.newIntent(
                context,
                frequencyInfo,
                ArrayList(nonBankingDays)
            )
        }

        // The first-date detail is taken only while none is held and a frequency came back; this
        // check runs before the result code is looked at. The upcoming date is replaced only on
        // RESULT_OK and becomes null if that extra is absent.
        override fun parseResult(resultCode: Int, intent: Intent?): StandingOrderFrequency? {
            val frequency = intent?.getParcelableExtra<StandingOrderFrequency>(
                StringLookup.resolveString(22426)
            )
            if (frequencyInfo == null && frequency != null) {
                frequencyInfo = intent?.getParcelableExtra(StringLookup.resolveString(22428))
                shouldPrefillDate = true
            }
            if (resultCode == RESULT_OK) {
                upcomingPaymentDate = intent?.getParcelableExtra(StringLookup.resolveString(22427))
                return frequency
            }
            return standingOrderFrequency
        }
    }

    /**
     * Contract for launching [TransferDatePickerActivity] to pick a payment date.
     * Result: selected [FeeDetail] or the current fee on cancel.
     */
    private val datePickerContract = object : ActivityResultContract<DatePickerArgs, FeeDetail?>() {
        // The input carries the from-account id and the recipient; launchDatePicker only builds it
        // when both exist.
        override fun createIntent(context: Context, input: DatePickerArgs): Intent {
            AppLog.logDebug(TAG, StringLookup.resolveString(2681))
            return TransferDatePickerActivity.newIntent(context, input.accountId, input.recipient)
        }

        // Falls back to the current fee on cancel or a missing extra, so onFeeSelected re-applies
        // it.
        override fun parseResult(resultCode: Int, intent: Intent?): FeeDetail? {
            AppLog.logDebug(TAG, StringLookup.resolveString(2682))
            val date = intent?.getParcelableExtra<FeeDetail>(StringLookup.resolveString(8906))
            return if (resultCode == RESULT_OK && date != null) date else fee
        }
    }

    /** Contract for the signing flow. */
    private val signingContract = ApproveTransactionContract()

    /** Contract for unsigned transfer approval. */
    private val permissionContract = UnsignedTransferApprovalContract()

    /** Contract for the confirmation dialog. */
    private val dialogContract = SmsConfirmationContract()

    // --- Result Launchers ---

    private val recipientLauncher = registerForActivityResult(recipientPickerContract) { newRecipient ->
        onRecipientSelected(newRecipient)
    }

    /**
     * Launchers are registered in property initializers, which run at construction and so before
     * the activity is started, as registerForActivityResult requires.
     */
    private val durationLauncher = registerForActivityResult(durationContract) { newDuration ->
        onDurationResult(newDuration)
    }

    private val frequencyLauncher = registerForActivityResult(frequencyContract) { newFrequency ->
        onFrequencyResult(newFrequency)
    }

    /**
     * The picked or fallback fee goes to setFee, which also clears the sender and may request it
     * again.
     */
    private val datePickerLauncher = registerForActivityResult(datePickerContract) { newFee: FeeDetail? ->
        onFeeSelected(newFee)
    }

    /**
     * The signing flow reports an Int code that handleSigningResult sorts.
     */
    private val signingLauncher = registerForActivityResult(signingContract) { resultCode: Int ->
        handleSigningResult(resultCode)
    }

    /**
     * The unsigned approval reports a success flag and an optional exception.
     */
    private val permissionLauncher = registerForActivityResult(permissionContract) { result ->
        onPermissionResult(result)
    }

    /**
     * Only RESULT_OK from the SMS confirmation closes the screen.
     */
    private val dialogLauncher = registerForActivityResult(dialogContract) { resultCode: Int ->
        onLeaveConfirmed(resultCode)
    }

    /**
     * Handles a newly picked recipient. Picking the sender's own account as recipient resets the form.
     */
    private fun onRecipientSelected(newRecipient: AccountItem?) {
        // Focus is dropped first so no text field keeps the keyboard open behind the result.
        hideKeyboard()
        // A recipient equal to the from-account is refused: it is cleared and resetFormAfterError
        // shows the same-account notice. With no from-account, no check is made.
        if (fromAccount != null && newRecipient?.accountId == fromAccount?.accountId) {
            setRecipientAccount(null)
            resetFormAfterError()
            return
        }

        // True when a recipient first appears or the type differs, including a change to null. For
        // example, OWN_ACCOUNT replaced by EXTERNAL_ACCOUNT gives true, which leads to
        // resetRecipientOnTypeChange.
        val isTypeChanged = (recipientAccount == null && newRecipient != null) ||
                recipientAccount?.type != newRecipient?.type

        // Compared with != on AccountItem, so picking an equal account again gives false and no
        // refresh.
        val isAccountChanged = (recipientAccount == null && newRecipient != null) ||
                recipientAccount != newRecipient

        // Stored before onAccountChanged, because that method reads recipientAccount through
        // hasAccounts and the fee requests.
        setRecipientAccount(newRecipient)
        onAccountChanged(isAccountChanged, isTypeChanged, false)
        // Both prefills run after the store, because they read the new recipient's type and name.
        prefillOwnText()
        prefillRecipientText()
    }

    private fun showFirstPaymentDatePicker() {
        // Shows the dialog as configured by the last setupStandingOrderDatePicker call.
        datePickerDialog.createDialog(StyleIds.datePickerTheme).show(supportFragmentManager, TAG)
    }

    private fun isStandingOrder(): Boolean {
        // Requires all three conditions. For example, with the flag on, hasDefaultFee false and a
        // fee whose isStandingOrderAvailable is true, it returns true; a null fee gives false. The
        // switch state is not read.
        return isFeatureEnabled && !hasDefaultFee && fee?.isStandingOrderAvailable == true
    }

    private fun onLeaveConfirmed(resultCode: Int) {
        if (resultCode == RESULT_OK) {
            // Reports the switch state before finishing. CompletedState calls this method directly
            // with RESULT_OK.
            viewModel.onTransferFinished(binding.standingOrderSwitch.isChecked)
            finish()
        }
    }

    private fun handleSigningResult(resultCode: Int) {
        // RESULT_OK and 50 go to the view model. Any other code only hides the progress view, so
        // the form stays usable.
        when (resultCode) {
            RESULT_OK -> viewModel.onSigningSucceeded()
            // Additional result code returned by the signing flow
            50 -> viewModel.onAlternativeSigningResult()
            else -> ViewAccessibility.hide(binding.progressView)
        }
    }

    private fun hasAccounts(): Boolean {
        // Both accounts must be held; a placeholder from-account still counts, because
        // setFromAccount stores it.
        return fromAccount != null && recipientAccount != null
    }

    private fun buildTransferRequest(): TransferRequest {
        // The mode comes from isStandingOrder(), not from the switch, so the fields chosen here
        // match the ones updateFieldVisibility shows.
        val isStandingOrder = isStandingOrder()
        // Outside standing-order mode, recipientTextLayout supplies the description. In that mode,
        // recipientNameLayout and messageLayout supply the first and last payment values.
        val description = if (!isStandingOrder)
            binding.recipientTextLayout.editText?.text.toString()
        else null

        val firstPaymentDate = if (isStandingOrder)
            binding.recipientNameLayout.editText?.text.toString()
        else null

        val lastPaymentDate = if (isStandingOrder)
            binding.messageLayout.editText?.text.toString()
        else null

        // Address values are sent only when the checkbox is ticked in standing-order mode;
        // otherwise every address value is null and the flag is false.
        val hasRecipientInfo = if (isStandingOrder)
            binding.recipientAddressCheckbox.isChecked
        else false

        val recipientName = if (hasRecipientInfo)
            binding.addressLine1Layout.editText?.text.toString()
        else null

        val recipientAddress = if (hasRecipientInfo)
            binding.addressLine2Layout.editText?.text.toString()
        else null

        val recipientPostalCode = if (hasRecipientInfo)
            binding.postalCodeLayout.editText?.text.toString()
        else null

        val recipientCity = if (hasRecipientInfo)
            binding.cityLayout.editText?.text.toString()
        else null

        val recipientCountry = if (hasRecipientInfo)
            binding.addressExtraLayout.editText?.text.toString()
        else null

        val recipientCountryCode = if (hasRecipientInfo)
            country.isoCountryCode
        else null

        // The sender loaded through SenderState is sent only for standing orders.
        val sender = if (isStandingOrder)
            this.sender
        else null

        // Arguments are positional and must keep the constructor's order. With no fee, the type
        // falls back to a fixed resolved string.
        return TransferRequest(
            parseAmount(),
            fromAccount,
            recipientAccount,
            fee,
            binding.ownTextLayout.editText?.text.toString(),
            description,
            fee?.type ?: StringLookup.resolveString(1896),
            binding.standingOrderSwitch.isChecked,
            frequencyInfo,
            standingOrderFrequency,
            standingOrderDuration,
            firstPaymentDate,
            lastPaymentDate,
            sender,
            hasRecipientInfo,
            recipientName,
            recipientAddress,
            recipientPostalCode,
            recipientCity,
            recipientCountry,
            recipientCountryCode
        )
    }

    /** Updates the fee set when a user selects from the possible fees. */
    private fun onFeeSelected(newFee: FeeDetail?) {
        hideKeyboard()
        // setFee also clears the sender and re-requests it when the new fee allows standing
        // orders.
        setFee(newFee)
    }

    private fun handleLoadingState(viewState: ApprovalState) {
        // The progress view is hidden before the approval screen opens, so a cancelled approval
        // leaves no spinner.
        ViewAccessibility.hide(binding.progressView)
        permissionLauncher.launch(viewState.request)
    }

    // --- State Handlers ---

    private fun showError(error: ErrorState) {
        // A throwable takes priority and shows a generic error notice. Otherwise a validation
        // error is mapped to a message. With neither, only the progress view is hidden.
        val progressView = binding.progressView
        progressView.visibility = View.GONE
        val throwable = error.throwable
        if (throwable != null) {
            val notice = Notice(
                StringLookup.resolveString(1900),
                Notice.Action.ErrorAction(throwable),
                showContactDetails = false
            )
            ContactDetailsDialog.factory.newInstance(notice)
                .show(supportFragmentManager, null)
            return
        }
        val validationError = error.validationError
        if (validationError != null) {
            // The when is used as a value with no else, so each ValidationError case needs a
            // branch.
            val message = when (validationError) {
                ValidationError.EMPTY_AMOUNT -> getString(StringIds.errorEmptyAmount)
                ValidationError.EMPTY_FROM_ACCOUNT -> getString(StringIds.errorEmptyFromAccount)
                ValidationError.EMPTY_RECIPIENT_ACCOUNT -> getString(StringIds.errorEmptyRecipientAccount)
                ValidationError.SAME_ACCOUNT -> getString(StringIds.errorSameAccount)
                // The field hints are put into these two messages, so the error names the label
                // the user sees.
                ValidationError.EMPTY_OWN_TEXT -> getString(StringIds.errorEmptyOwnText, binding.ownTextLayout.hint)
                ValidationError.EMPTY_RECIPIENT_TEXT -> getString(StringIds.errorEmptyRecipientText, binding.recipientTextLayout.hint)
                ValidationError.EMPTY_FREQUENCY -> getString(StringIds.errorEmptyFrequency)
                ValidationError.EMPTY_DURATION -> getString(StringIds.errorEmptyDuration)
                ValidationError.END_DATE_BEFORE_FIRST -> getString(StringIds.errorEndDateBeforeFirst)
                ValidationError.EMPTY_FIRST_PAYMENT_DATE -> getString(StringIds.errorEmptyFirstPaymentDate)
                ValidationError.EMPTY_RECIPIENT_NAME -> getString(StringIds.errorEmptyRecipientName)
                ValidationError.EMPTY_SENDER_NAME -> getString(StringIds.errorEmptySenderName)
                ValidationError.EMPTY_SENDER_CITY -> getString(StringIds.errorEmptySenderCity)
            }
            val notice = Notice(
                StringLookup.resolveString(1901),
                Notice.Action.LabelAction(message),
                showContactDetails = false
            )
            ContactDetailsDialog.factory.newInstance(notice)
                .show(supportFragmentManager, null)
        }
    }

    private fun handleNavigationState(viewState: SigningState) {
        signingLauncher.launch(viewState.request)
    }

    private fun handleViewState(viewState: TransferViewState) {
        // Every data state hides the progress view, and IdleState shows it. Signing, approval,
        // completion and confirmation states hand off to launchers or finish.
        when (viewState) {
            is ErrorState -> showError(viewState)
            IdleState.INSTANCE -> ViewAccessibility.show(binding.progressView)
            is NonBankingDaysState -> {
                ViewAccessibility.hide(binding.progressView)
                // A null response keeps the previous list, but the dialog is reconfigured either
                // way.
                viewState.response?.nonBankingDays?.let { nonBankingDays = it }
                setupStandingOrderDatePicker(nonBankingDays)
            }
            is FromAccountState -> {
                ViewAccessibility.hide(binding.progressView)
                // Accounts carrying this placeholder id are treated as no selection
                if (viewState.account.accountId != StringLookup.resolveString(1903)) {
                    setFromAccount(viewState.account)
                } else {
                    setFromAccount(null)
                }
            }
            is FirstPaymentDateState -> {
                ViewAccessibility.hide(binding.progressView)
                frequencyInfo = viewState.date
                // The text is written into the first-payment-date field only when present; the
                // detail itself is stored even without text.
                if (frequencyInfo?.text != null) {
                    hideKeyboard()
                    val text = frequencyInfo!!.text
                    if (text != null) {
                        setDateText(text)
                    }
                }
            }
            is UpcomingPaymentDateState -> {
                ViewAccessibility.hide(binding.progressView)
                upcomingPaymentDate = viewState.date
                // Re-setting the same frequency rebuilds its title so the new upcoming date is
                // appended.
                setStandingOrderFrequency(standingOrderFrequency)
            }
            is FeesState -> {
                ViewAccessibility.hide(binding.progressView)
                hasDefaultFee = viewState.hasDefaultFee
                // The default fee is rebuilt from its text and type and applied through setFee,
                // which refreshes the date field and the visibility.
                val defaultFee = viewState.fees?.first { it.isDefault }
                if (defaultFee != null) {
                    fee = FeeDetail(null, defaultFee.feeText, defaultFee.feeType, true)
                    setFee(fee)
                }
            }
            is CountriesState -> {
                ViewAccessibility.hide(binding.progressView)
                countries = viewState.countries
                AppLog.logDebug(TAG, StringLookup.resolveString(1905) + countries)
                // The picker opens as soon as the list arrives, so each tap on the country field
                // reloads the list.
                showCountryPicker()
            }
            is SenderState -> {
                ViewAccessibility.hide(binding.progressView)
                sender = viewState.sender
                // Stored for the next TransferRequest and shown formatted in the sender field.
                setSenderText(viewState.sender)
            }
            is SigningState -> handleNavigationState(viewState)
            is ApprovalState -> handleLoadingState(viewState)
            is CompletedState -> onLeaveConfirmed(RESULT_OK)
            is ConfirmationState -> dialogLauncher.launch(viewState.smsInfo)
        }
    }

    private fun refreshRecipient(isFirstTransferPageOpening: Boolean) {
        // On the first opening only the fee is cleared and nothing is loaded.
        if (isFirstTransferPageOpening) {
            setFee(null)
            return
        }
        // Nothing is loaded while the standing-order switch is on.
        if (!binding.standingOrderSwitch.isChecked) {
            // Fees are needed when there is no fee date and the recipient is not an own account,
            // or when the fee asks for a refresh. For example, a null fee with an EXTERNAL_ACCOUNT
            // recipient gives true.
            val needsFees =
                (fee?.date == null && recipientAccount?.type != RecipientAccountType.OWN_ACCOUNT) ||
                    fee?.isRefreshRequired == true
            if (fromAccount != null && recipientAccount != null && needsFees) {
                viewModel.loadFees(fromAccount?.accountId!!, recipientAccount!!)
                return
            }
            // With a fee date kept and a non-own recipient, only the payment date is recomputed
            // for the new accounts.
            if (fee?.date != null && recipientAccount?.type != RecipientAccountType.OWN_ACCOUNT) {
                fromAccount?.accountId?.let { accountId ->
                    recipientAccount?.let { recipient ->
                        viewModel.loadPaymentDate(accountId, recipient, fee?.date)
                    }
                }
            }
        }
    }

    private fun onAccountChanged(accountChanged: Boolean, accountTypeChanged: Boolean, isFirstTransferPageOpening: Boolean) {
        // A type change wins over an account change, because only the first true branch runs. From
        // onCreate both flags are true, so the type branch runs.
        when {
            accountTypeChanged -> resetRecipientOnTypeChange()
            accountChanged -> refreshRecipient(isFirstTransferPageOpening)
        }

        // The standing-order controls are usable only with both accounts set; at start-up neither
        // is, so they begin disabled.
        if (hasAccounts()) {
            enableSubmit()
        } else {
            disableSubmit()
        }
    }

    private fun resetRecipientOnTypeChange() {
        // Fees are requested only while the switch is off and both accounts are held; the !!
        // relies on that check.
        if (!binding.standingOrderSwitch.isChecked && hasAccounts()) {
            viewModel.loadFees(fromAccount?.accountId!!, recipientAccount!!)
        }
        // Date-related state from the old recipient type is dropped, and the frequency title is
        // rebuilt without the upcoming-date suffix.
        frequencyInfo = null
        setDateText(null)
        upcomingPaymentDate = null
        setStandingOrderFrequency(standingOrderFrequency)
    }

    private fun enableSubmit() {
        // Enables the standing-order switch and its label; the submit button is not touched here.
        binding.standingOrderSwitch.isEnabled = true
        binding.standingOrderLabel.isEnabled = true
    }

    private fun resetFormAfterError() {
        // An auto-filled text is marked as resetting before clearing, so the watcher sees the
        // change with that flag set. recipientTextState follows ownTextLayout, and ownTextState
        // follows recipientTextLayout.
        if (recipientTextState.isAutoFilled()) {
            recipientTextState.setResetting(true)
            binding.ownTextLayout.editText?.text?.clear()
        }
        if (ownTextState.isAutoFilled()) {
            ownTextState.setResetting(true)
            binding.recipientTextLayout.editText?.text?.clear()
        }
        val notice = Notice(
            StringLookup.resolveString(1913),
            Notice.Action.LabelAction(getString(StringIds.errorSameAccount)),
            showContactDetails = false
        )
        ContactDetailsDialog.factory.newInstance(notice)
            .show(supportFragmentManager, null)
        // Unchecking fires the switch listener if it was on, which reloads fees and clears the
        // standing-order fields. The fee is then cleared and the controls disabled.
        binding.standingOrderSwitch.isChecked = false
        setFee(null)
        disableSubmit()
    }

    private fun onAccountPicked(tag: String, result: Bundle) {
        hideKeyboard()
        // A missing account in the bundle keeps the current from-account.
        val account = BundleCompat.getParcelable(result, StringLookup.resolveString(1017), MobileBankAccount::class.java)
        val newFromAccount = if (account != null) {
            FromAccount(account.accountId, account.accountName)
        } else {
            fromAccount
        }

        // Picking the recipient's account as source is refused the same way as in
        // onRecipientSelected.
        if (recipientAccount != null && newFromAccount?.accountId == recipientAccount?.accountId) {
            setFromAccount(null)
            resetFormAfterError()
            return
        }
        // Fees are requested with the new account before it is stored, but only when no
        // from-account was held before. refreshRecipient may then ask again through
        // onAccountChanged.
        if (fromAccount == null && newFromAccount != null && recipientAccount != null) {
            viewModel.loadFees(newFromAccount.accountId!!, recipientAccount!!)
        }
        setFromAccount(newFromAccount)
        // The account-change path is always taken with no type change, so refreshRecipient decides
        // what to reload.
        onAccountChanged(true, false, false)
        prefillOwnText()
        prefillRecipientText()
    }

    private fun onStandingOrderDateDismissed() {
        hideKeyboard()
    }

    private fun onDatePicked(dateTimeStampInMillis: Long) {
        // Needs both accounts; a null one throws NullPointerException through the !! operators.
        viewModel.loadPaymentDate(fromAccount?.accountId!!, recipientAccount!!, Date(dateTimeStampInMillis))
        val frequencyId = standingOrderFrequency?.frequencyId
        // An upcoming date is requested only once a frequency is chosen; the same picked timestamp
        // is used for both requests.
        if (frequencyId != null) {
            viewModel.loadUpcomingPaymentDate(Date(dateTimeStampInMillis), frequencyId)
        }
    }

    private fun disableSubmit() {
        // Disables the standing-order switch and its label, the reverse of enableSubmit.
        binding.standingOrderSwitch.isEnabled = false
        binding.standingOrderLabel.isEnabled = false
    }

    private fun onStandingOrderEnabled() {
        hideKeyboard()
        // Shows the frequency, duration and first-date fields in place of the single date field.
        ViewAccessibility.show(binding.frequencyLayout)
        ViewAccessibility.show(binding.durationLayout)
        ViewAccessibility.show(binding.firstPaymentDateLayout)
        ViewAccessibility.hide(binding.dateLayout)
        binding.dateLayout.editText?.setText(StringLookup.resolveString(1923))
        // With the fee cleared, isStandingOrder() is false, so updateFieldVisibility shows the
        // non-standing text field until a new fee arrives.
        fee = null
        sender = null
        updateFieldVisibility()
    }

    private fun onStandingOrderDisabled() {
        hideKeyboard()
        // Fees are reloaded for the plain transfer when both accounts are held.
        if (fromAccount != null && recipientAccount != null) {
            viewModel.loadFees(fromAccount?.accountId!!, recipientAccount!!)
        }
        ViewAccessibility.hide(binding.frequencyLayout)
        ViewAccessibility.hide(binding.durationLayout)
        ViewAccessibility.hide(binding.firstPaymentDateLayout)
        ViewAccessibility.show(binding.dateLayout)
        clearStandingOrderFields()
    }

    private fun clearStandingOrderFields() {
        // The three standing-order fields get the same resolved text, and their backing values are
        // set to null.
        val emptyText = StringLookup.resolveString(1927)
        binding.firstPaymentDateLayout.editText?.setText(emptyText)
        binding.frequencyLayout.editText?.setText(emptyText)
        binding.durationLayout.editText?.setText(emptyText)
        standingOrderFrequency = null
        standingOrderDuration = null
        frequencyInfo = null
    }

    private fun setCountry(country: Country) {
        // Stores the country used for the country code and writes its name into the country field.
        this.country = country
        binding.countryLayout.editText?.setText(country.countryName)
    }

    private fun setStandingOrderDuration(duration: TransferStandingOrderDuration?) {
        standingOrderDuration = duration
        // A null duration clears the field.
        binding.durationLayout.editText?.setText(duration?.displayText)
    }

    private fun setStandingOrderFrequency(frequency: StandingOrderFrequency?) {
        standingOrderFrequency = frequency
        // For a frequency with title T and an upcoming date set, the text becomes T followed by
        // the suffix string formatted with that date. A null frequency clears the field, whatever
        // the upcoming date holds.
        var title = frequency?.title
        val upcoming = upcomingPaymentDate
        if (upcoming != null) {
            title = title + getString(
                StringIds.upcomingPaymentDateSuffix,
                DateFormats.format(upcoming.upcomingPaymentDate)
            )
        }
        frequency?.let { binding.frequencyLayout.editText?.setText(title) }
            ?: binding.frequencyLayout.editText?.setText(null)
    }

    private fun setFromAccount(account: FromAccount?) {
        // The account is stored even when it is a placeholder; only the display is cleared in that
        // case.
        fromAccount = account
        if (account != null) {
            // This value marks an account without a real id or name
            val placeholder = StringLookup.resolveString(1932)
            // A placeholder in either the id or the name leaves the field empty.
            if (account.accountId != placeholder && account.accountName != placeholder) {
                binding.fromAccountLayout.editText?.setText(account.accountName)
                return
            }
        }
        binding.fromAccountLayout.editText?.setText(null)
    }

    private fun setRecipientAccount(account: AccountItem?) {
        recipientAccount = account
        // A null account clears the field.
        account?.let { binding.recipientAccountLayout.editText?.setText(it.displayName) }
            ?: binding.recipientAccountLayout.editText?.setText(null)
    }

    private fun setDateText(date: String?) {
        // Writes the first-payment-date field, not the plain date field.
        binding.firstPaymentDateLayout.editText?.setText(date)
    }

    private fun setOwnText(recipientAccountName: String?) {
        // The watcher is detached while writing, so the generated text is not taken as a user
        // edit; it is re-attached after the flag is set.
        binding.ownTextLayout.editText?.removeTextChangedListener(textWatcher)
        binding.ownTextLayout.editText?.setText(getString(StringIds.ownTextToRecipient, recipientAccountName))
        recipientTextState.setAutoFilled(true)
        binding.ownTextLayout.editText?.addTextChangedListener(textWatcher)
    }

    private fun setRecipientText(text: String?) {
        // Same detach, write, flag and re-attach order as setOwnText.
        binding.recipientTextLayout.editText?.removeTextChangedListener(recipientTextWatcher)
        binding.recipientTextLayout.editText?.setText(text)
        ownTextState.setAutoFilled(true)
        binding.recipientTextLayout.editText?.addTextChangedListener(recipientTextWatcher)
    }

    private fun prefillOwnText() {
        // Runs only until the user has edited the text. Own and saved recipients use the account
        // name; external recipients use the display name.
        if (!recipientTextState.isEditedByUser()) {
            when (recipientAccount?.type) {
                null -> Unit
                RecipientAccountType.OWN_ACCOUNT -> setOwnText(recipientAccount?.accountName)
                RecipientAccountType.SAVED_RECIPIENT -> setOwnText(recipientAccount?.accountName)
                RecipientAccountType.EXTERNAL_ACCOUNT -> setOwnText(recipientAccount?.displayName)
            }
        }
    }

    private fun prefillRecipientText() {
        // Needs both accounts. An own-account recipient gets a text formatted with the source
        // account name; other types get the source account id.
        if (!ownTextState.isEditedByUser()) {
            if (recipientAccount != null && fromAccount != null) {
                when (recipientAccount?.type) {
                    null -> Unit
                    RecipientAccountType.OWN_ACCOUNT ->
                        setRecipientText(getString(StringIds.recipientTextFromAccount, fromAccount?.accountName))
                    RecipientAccountType.SAVED_RECIPIENT,
                    RecipientAccountType.EXTERNAL_ACCOUNT -> setRecipientText(fromAccount?.accountId)
                }
            }
        }
    }

    private fun setFee(fee: FeeDetail?) {
        this.fee = fee
        // The sender is always cleared; it comes back through SenderState only when the new fee
        // allows standing orders and a from-account id is known.
        sender = null
        binding.dateLayout.editText?.setText(fee?.text)
        binding.dateLayout.editText?.contentDescription =
            if (fee?.text == null) null else accountRefreshHelper.toContentDescription(fee.text)
        if (fee != null && fee.isStandingOrderAvailable) {
            if (fromAccount?.accountId != null) {
                viewModel.loadSender(fromAccount!!.accountId!!)
            }
        }
        // Visibility is recomputed because the fee decides isStandingOrder().
        updateFieldVisibility()
    }

    private fun showInitialState() {
        // Start state: only the plain date field is shown among the date inputs.
        ViewAccessibility.hide(binding.firstPaymentDateLayout)
        ViewAccessibility.hide(binding.durationLayout)
        ViewAccessibility.hide(binding.frequencyLayout)
        ViewAccessibility.show(binding.dateLayout)
        updateFieldVisibility()
    }

    private fun updateFieldVisibility() {
        val standingOrder = isStandingOrder()
        // The recipient text shows only outside standing-order mode; the name, message, sender and
        // checkbox fields show only inside it.
        binding.recipientTextLayout.visibility = if (!standingOrder) View.VISIBLE else View.GONE
        binding.recipientNameLayout.visibility = if (standingOrder) View.VISIBLE else View.GONE
        binding.messageLayout.visibility = if (standingOrder) View.VISIBLE else View.GONE
        binding.senderLayout.visibility = if (standingOrder) View.VISIBLE else View.GONE
        binding.recipientAddressCheckbox.visibility = if (standingOrder) View.VISIBLE else View.GONE

        // Address fields need both the ticked checkbox and standing-order mode.
        val showRecipient = binding.recipientAddressCheckbox.isChecked && standingOrder
        binding.addressLine1Layout.visibility = if (showRecipient) View.VISIBLE else View.GONE
        binding.addressLine2Layout.visibility = if (showRecipient) View.VISIBLE else View.GONE
        binding.postalCodeLayout.visibility = if (showRecipient) View.VISIBLE else View.GONE
        binding.cityLayout.visibility = if (showRecipient) View.VISIBLE else View.GONE
        binding.addressExtraLayout.visibility = if (showRecipient) View.VISIBLE else View.GONE
        binding.countryLayout.visibility = if (showRecipient) View.VISIBLE else View.GONE
        // The country text is rewritten on every visibility update from the stored country.
        binding.countryLayout.editText?.setText(country.countryName)
    }

    private fun onPermissionResult(result: androidx.core.util.Pair<Boolean, Exception>) {
        // On success the screen finishes as in onLeaveConfirmed. On failure, a present exception
        // is wrapped in an ErrorState for showError, and a null one shows nothing.
        if (result.first) {
            viewModel.onTransferFinished(binding.standingOrderSwitch.isChecked)
            finish()
            return
        }
        result.second?.let { error -> showError(ErrorState(null, error)) }
    }

    private fun setupOnClickListeners() {
        // Each picker field opens its picker on click rather than taking typed input.
        TextFieldHelper.setOnClick(binding.fromAccountLayout) { showOwnAccountSheet() }
        TextFieldHelper.setOnClick(binding.recipientAccountLayout) { launchRecipientPicker() }
        TextFieldHelper.setOnClick(binding.durationLayout) { launchDurationPicker() }
        TextFieldHelper.setOnClick(binding.frequencyLayout) { launchFrequencyPicker() }
        TextFieldHelper.setOnClick(binding.dateLayout) { launchDatePicker() }
        TextFieldHelper.setOnClick(binding.firstPaymentDateLayout) { showFirstPaymentDatePicker() }
        TextFieldHelper.setOnClick(binding.countryLayout) { requestCountries() }

        // Focusing this view hides the soft keyboard and then drops the focus again.
        binding.keyboardDismissView.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (hasFocus) {
                val imm = getSystemService(StringLookup.resolveString(1969)) as InputMethodManager?
                imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                binding.keyboardDismissView.clearFocus()
            }
        }

        // The debounce limits repeated taps to one submit. The request and the mode both come from
        // isStandingOrder().
        ClickListeners.setDebouncedOnClickListener(binding.submitButton) {
            hideKeyboard()
            viewModel.submitTransfer(buildTransferRequest(), isStandingOrder())
        }
    }

    private fun hideKeyboard() {
        // Hides the soft input for the focused window, then clears focus from each editable field
        // so none can reopen it.
        val imm = getSystemService(StringLookup.resolveString(1967)) as InputMethodManager?
        imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        binding.amountInput.clearFocus()
        binding.fromAccountLayout.editText?.clearFocus()
        binding.recipientAccountLayout.editText?.clearFocus()
        binding.firstPaymentDateLayout.editText?.clearFocus()
        binding.frequencyLayout.editText?.clearFocus()
        binding.durationLayout.editText?.clearFocus()
        binding.dateLayout.editText?.clearFocus()
        binding.ownTextLayout.editText?.clearFocus()
        binding.recipientTextLayout.editText?.clearFocus()
    }

    private fun requestCountries() {
        viewModel.loadCountries()
    }

    private fun launchDatePicker() {
        // Needs both accounts to be set. The picker is reachable before that, and then nothing
        // is launched.
        val accountId = fromAccount?.accountId ?: return
        val recipient = recipientAccount ?: return
        val args = DatePickerArgs(accountId, recipient)
        // Shares the status bar background as a transition element. If building the options throws
        // IllegalArgumentException, the picker opens without the animation.
        try {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                androidx.core.util.Pair<View, String>(
                    findViewById(android.R.id.statusBarBackground),
                    StringLookup.resolveString(1974)
                )
            )
            datePickerLauncher.launch(args, options)
        } catch (e1: IllegalArgumentException) {
            datePickerLauncher.launch(args)
        }
    }

    private fun setupDialogListener() {
        // Country choices from SelectionSheet arrive under this key, tied to this activity's
        // lifecycle.
        supportFragmentManager.setFragmentResultListener(
            StringLookup.resolveString(24243),
            this
        ) { requestKey, bundle -> onCountryResult(requestKey, bundle) }
    }

    private fun showOwnAccountSheet() {
        // The pick comes back through the fragment result listener registered in onCreate.
        OwnAccountBottomSheet.newInstanceForType(PaymentType.TRANSFER)
            .show(supportFragmentManager, OwnAccountBottomSheet.getTag())
    }

    private fun onCountryResult(tag: String, bundle: Bundle) {
        // A missing name, or one not in the list, falls back to the default country.
        val countryName = bundle.getString(StringLookup.resolveString(24242))
        val selectedCountry = countryName?.let { findCountryByName(it) } ?: defaultCountry()
        hideKeyboard()
        setCountry(selectedCountry)
    }

    private fun launchDurationPicker() {
        try {
            // Same transition-with-fallback pattern as launchDatePicker.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                androidx.core.util.Pair<View, String>(
                    findViewById(android.R.id.statusBarBackground),
                    StringLookup.resolveString(1979)
                )
            )
            durationLauncher.launch(Unit, options)
        } catch (e1: IllegalArgumentException) {
            durationLauncher.launch(Unit)
        }
    }

    private fun setSenderText(sender: Sender?) {
        // SenderFormatter receives the sender as given, null included.
        binding.senderLayout.editText?.setText(SenderFormatter.format(sender))
    }

    private fun launchFrequencyPicker() {
        try {
            // Same transition-with-fallback pattern as launchDatePicker.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                androidx.core.util.Pair<View, String>(
                    findViewById(android.R.id.statusBarBackground),
                    StringLookup.resolveString(1981)
                )
            )
            frequencyLauncher.launch(Unit, options)
        } catch (e1: IllegalArgumentException) {
            frequencyLauncher.launch(Unit)
        }
    }

    private fun setupStandingOrderDatePicker(nonBankingDays: List<String>) {
        // Sets the title, the dialog's default date, a flag, the pick and dismiss callbacks and
        // the non-banking days.
        datePickerDialog.configure(
            StringIds.standingOrderDatePickerTitle,
            datePickerDialog.defaultDate(),
            true,
            { date -> onDatePicked(date) },
            { onStandingOrderDateDismissed() },
            nonBankingDays
        )
    }

    private fun launchRecipientPicker() {
        try {
            // Same transition-with-fallback pattern as launchDatePicker.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                androidx.core.util.Pair<View, String>(
                    findViewById(android.R.id.statusBarBackground),
                    StringLookup.resolveString(1982)
                )
            )
            recipientLauncher.launch(Unit, options)
        } catch (e1: IllegalArgumentException) {
            recipientLauncher.launch(Unit)
        }
    }

    private fun setupTextWatcher(textInputLayout: TextInputLayout, fieldValueWithState: FieldValueWithState) {
        // Replaces textWatcher on each call, so onCreate must copy it out between the two calls.
        textWatcher = EmptyCheckTextWatcher(fieldValueWithState)
        textInputLayout.editText?.addTextChangedListener(textWatcher)
    }

    private fun findCountryByName(name: String): Country {
        // An unknown name yields the default country.
        return countries.find { it.countryName == name } ?: defaultCountry()
    }

    private fun setupInputFilters() {
        // Caps the length of each field, for example 140 characters for messageLayout and 16 for
        // postalCodeLayout and cityLayout.
        applyInputFilters(binding.recipientTextLayout, 20, false)
        applyInputFilters(binding.ownTextLayout, 20, false)
        applyInputFilters(binding.recipientNameLayout, 35, true)
        applyInputFilters(binding.messageLayout, 140, false)
        applyInputFilters(binding.addressLine1Layout, 35, true)
        applyInputFilters(binding.addressLine2Layout, 70, true)
        applyInputFilters(binding.postalCodeLayout, 16, true)
        applyInputFilters(binding.cityLayout, 16, true)
        applyInputFilters(binding.addressExtraLayout, 35, true)
    }

    private fun parseAmount(): BigDecimal {
        return NumberFormatter.parseToBigDecimal(binding.amountInput.text.toString())
    }

    private fun applyInputFilters(textInputLayout: TextInputLayout, maxLength: Int, restrictMultiLine: Boolean) {
        val editText = textInputLayout.editText
        // Assigning filters replaces any existing ones. The restricted variant adds
        // FormatCharFilter after the length cap.
        editText?.filters = if (restrictMultiLine) {
            arrayOf(
                SymbolCharFilter.instance.getFilter(),
                InputFilter.LengthFilter(maxLength),
                FormatCharFilter.instance.getFilter()
            )
        } else {
            arrayOf(
                SymbolCharFilter.instance.getFilter(),
                InputFilter.LengthFilter(maxLength)
            )
        }
        // The counter maximum is synced only when the layout shows a counter.
        if (textInputLayout.isCounterEnabled())
            textInputLayout.setCounterMaxLength(maxLength)
    }

    private fun buildSigningParams(): AppSwitchRequestParams {
        // Called lazily by the view model through the provider set in onCreate. It supplies a
        // return intent and URL for the app switch and one of two values chosen by the feature
        // flag.
        val intent = SigningActivity.createReturnIntent(this)
        val returnUrl = DeepLinkDefaults.returnUrl()
        return AppSwitchRequestParams(
            intent,
            returnUrl,
            if (isFeatureEnabled) StringLookup.resolveString(1995) else StringLookup.resolveString(1996),
        )
    }

    private fun defaultCountry(): Country {
        // Built from a fixed code and the localized default name; used at start-up and as the
        // fallback for lookups.
        val countryName = getString(StringIds.defaultCountryName)
        return Country(StringLookup.resolveString(1998), countryName)
    }

    private fun setupToolbar() {
        // Navigation closes the screen without any confirmation.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setSupportActionBar(binding.toolbar)
    }

    private fun onDurationResult(duration: TransferStandingOrderDuration?) {
        // A null duration from the contract clears the field.
        hideKeyboard()
        setStandingOrderDuration(duration)
    }

    private fun onFrequencyResult(frequency: StandingOrderFrequency?) {
        hideKeyboard()
        setStandingOrderFrequency(frequency)
        // Only the first frequency pick after no first-date detail requests a payment date; the
        // flag is then cleared whatever happened.
        if (shouldPrefillDate) {
            recipientAccount?.let { recipient ->
                fromAccount?.accountId?.let { accountId ->
                    viewModel.loadPaymentDate(accountId, recipient, frequencyInfo?.date)
                }
            }
        }
        shouldPrefillDate = false
    }

    private fun showCountryPicker() {
        // Only names are offered; the choice is mapped back through findCountryByName.
        SelectionSheet.newInstance(
            countries.map { it.countryName },
            getString(StringIds.countryPickerTitle)
        ).show(supportFragmentManager, SelectionSheet.getTag())
    }

    override fun getLoadingTitleRes(): Int = TitleIds.transfer

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before super.onCreate and setContentView add content.
        window.requestFeature(12)
        super.onCreate(savedInstanceState)

        // Adjust-resize is set only below API 35.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        binding = FormBinding.inflate(LayoutInflater.from(this))

        setContentView(binding.root)

        // Read once, so a flag change takes effect on the next launch.
        isFeatureEnabled = FeatureFlags(this).isInstantPaymentEnabled

        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(TransferViewModel::class.java)

        // Observed with this activity as owner, so states arrive only while it is started.
        viewModel.getViewState().observe(this) { viewState -> handleViewState(viewState) }
        viewModel.setAppSwitchParamsProvider { buildSigningParams() }

        // Turning the switch on or off swaps the date inputs and reloads state.
        binding.standingOrderSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onStandingOrderEnabled()
            } else {
                onStandingOrderDisabled()
            }
        }

        // Must come before showInitialState, which reads country.
        country = defaultCountry()

        binding.recipientAddressCheckbox.setOnCheckedChangeListener { _, _ ->
            updateFieldVisibility()
        }

        setupToolbar()
        // Order matters: the first watcher is copied into recipientTextWatcher before the second
        // call overwrites textWatcher.
        setupTextWatcher(binding.recipientTextLayout, ownTextState)
        recipientTextWatcher = textWatcher
        setupTextWatcher(binding.ownTextLayout, recipientTextState)
        setupInputFilters()
        showInitialState()
        // Both flags are true with no accounts, so the standing-order controls start disabled.
        onAccountChanged(true, true, true)
        setupOnClickListeners()
        setupDialogListener()
        // Results from OwnAccountBottomSheet arrive under this key.
        supportFragmentManager.setFragmentResultListener(
            StringLookup.resolveString(1018),
            this
        ) { requestKey, result -> onAccountPicked(requestKey, result) }
        // With touch exploration on, focus starts on the toolbar; otherwise it starts on the
        // amount field.
        if (ContextUtils.isTouchExplorationEnabled(this)) {
            binding.toolbar.requestFocus()
        } else {
            binding.amountInput.requestFocus()
        }

        ViewSpacing.applyMargins(
            binding.root,
            binding.toolbar,
            binding.scrollView,
            binding.scrollView,
            listOf(binding.toolbar)
        )
    }

    /**
     * Declares a success and an error callback for a transfer.
     */
    interface TransferListener {
        fun onError(throwable: Throwable)

        fun onSuccess()
    }

    /** What the view model reports to the screen after the switch to the signing app. */
    interface ResultCallback {
        fun onSuccess()
        fun onError(throwable: Throwable)
    }

    /** Input for the payment date picker. */
    private data class DatePickerArgs(
        val accountId: String,
        val recipient: AccountItem
    )

}
