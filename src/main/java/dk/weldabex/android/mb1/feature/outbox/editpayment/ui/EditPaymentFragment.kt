/*
 * Lets the user change the amount, debit account and date of one outbox payment, then saves it and
 * closes the activity. The fragment asks a presenter to load the payment by the id in its
 * arguments and reacts to the states the presenter emits. Loading disables the buttons. A loaded
 * payment fills the three fields and records their original values. A non-banking-days state
 * configures the date picker, a saved state finishes with RESULT_OK, and an error state shows a
 * dialog. Account and date choices come back from a bottom sheet and a picker, and on save only a
 * changed form with an account is sent as an EditPaymentRequest.
 */
package dk.weldabex.android.mb1.feature.outbox.editpayment.ui

import android.app.Activity
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import androidx.core.os.BundleCompat
import app.ui.binding.AmountFormBinding
import com.google.android.material.datepicker.MaterialDatePicker
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.common.ui.ownaccountpicker.OwnAccountBottomSheet
import dk.weldabex.android.mb1.feature.outbox.editpayment.model.AccountForEditing
import dk.weldabex.android.mb1.feature.outbox.editpayment.model.EditPaymentRequest
import dk.weldabex.android.mb1.feature.outbox.editpayment.model.GetPaymentForEditingResponse
import dk.weldabex.android.mb1.feature.outbox.editpayment.model.PaymentForEditing
import app.result.ViewModelFactory
import java.util.Date
import app.logging.AppLog
import app.res.StringIds
import res.ThemeIds
import belnora.StringLookup
import app.core.DateFormats.formatter as DateFormatHelper
import app.core.DateRangePicker
import app.core.EmptyActionModeCallback
import app.core.NumberFormatter.INSTANCE as NumberFormatHelper
import app.core.RateLimiter
import app.core.ViewAccessibility
import core.InsetsHelper as ViewSpacing
import app.payment.edit.EditPaymentPresenter
import app.payment.edit.EditPaymentState
import app.payment.edit.ErrorState
import app.payment.edit.IdleState
import app.payment.edit.NonBankingDaysState
import app.payment.edit.SavedState
import app.payment.edit.UiState

/**
 *  Hoved fragmentet for redigering af en outbox betaling.
 */
class EditPaymentFragment : Fragment() {

    /**
     * Inflated in onCreateView; every method here reads views through it, so none may run before
     * the view exists.
     */
    private lateinit var binding: AmountFormBinding
    /**
     * Obtained with the activity as owner, so the same presenter instance is shared across the
     * activity and survives view recreation.
     */
    private lateinit var viewModel: EditPaymentPresenter

    /**
     * True while a load or save is in flight; submit returns at once while it is set, so a second
     * tap cannot send a second request.
     */
    private var loading = false
    /**
     * The id handed to startEdit, read from the fragment arguments with a fallback string when the
     * key is absent.
     */
    private lateinit var sourceId: String
    private var submitted = false

    /**
     * Built from the loaded response; while it is null the account sheet is opened with an empty
     * list.
     */
    private var accountList: ArrayList<MobileBankAccount>? = null

    private var originalAmount: String? = null
    /**
     * Only current during submit, because isDirty re-reads it from the amount field right before
     * the request is built.
     */
    private var amount: String? = null

    /**
     * openAccountPicker returns early while this is true.
     */
    private var accountDisabled: Boolean = false

    private var originalAccount: MobileBankAccount? = null
    /**
     * Compared with originalAccount by isDirty; replaced by each result from the account sheet.
     */
    private var selectedAccount: MobileBankAccount? = null

    private var originalDate: Date? = null
    /**
     * Null stands for today: set to null when the loaded date is empty or when the user picks
     * today, and then sent as the fallback string.
     */
    private var selectedDate: Date? = null

    /**
     * Gates both pickers, which are opened from both the focus and click listeners of their field,
     * so such events open a picker only when the limiter allows.
     */
    private val networkMonitor = RateLimiter()
    /**
     * Configured by setupDatePicker once non-banking days arrive, and asked for a new picker
     * dialog each time the date field is used.
     */
    private val datePicker = DateRangePicker()
    /**
     * Keeps the last list received; a state without a list leaves the previous one in place.
     */
    private var nonBankingDays: List<String> = emptyList()

    /**
     * paymentId and paymentType are overwritten from the loaded payment by storePaymentIdentity
     * and go unchanged into the save request.
     */
    private var paymentId: String = StringLookup.string(26885)
    private var paymentType: String = paymentId

    /**
     * Clears all original and selected values and writes the freshly set paymentId text into the
     * three fields, so the form has known content before the presenter delivers the payment; it
     * needs the binding, hence its call at the start of onViewCreated.
     */
    private fun resetFields() {
        paymentId = StringLookup.string(26899)
        paymentType = paymentId

        originalAmount = null
        amount = null

        originalAccount = null
        selectedAccount = null

        originalDate = null
        selectedDate = null

        binding.amountLayout.editText?.setText(paymentId)
        binding.dateLayout.editText?.setText(paymentId)
        binding.noteLayout.editText?.setText(paymentId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle.
        sourceId = requireArguments().getString(StringLookup.string(26919), StringLookup.string(26920))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AmountFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setButtonsEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        resetFields()

        // errorText acts as the save control and subtitleText as the cancel control.
        binding.errorText.setOnClickListener(::onSaveClick)
        binding.subtitleText.setOnClickListener(::onCancelClick)

        // The footer stays hidden until a payment has been bound in onPaymentLoaded.
        binding.footer.visibility = View.GONE
        setButtonsEnabled(false)

        // 1. Opret viewmodel
        viewModel = ViewModelProvider(requireActivity(), ViewModelFactory(requireActivity())).get(
            EditPaymentPresenter::class.java
        )

        // 2. Observe state
        viewModel.state.observe(viewLifecycleOwner, Observer<Any?> { consumeViewState(it as UiState) })

        // 3. Start load
        viewModel.startEdit(sourceId)

        // Registered on the child manager because the account bottom sheet is shown through
        // childFragmentManager; the listener is tied to this fragment's lifecycle.
        childFragmentManager.setFragmentResultListener(StringLookup.string(26931), this, ::onAccountResult)

        binding.toolbar.setNavigationOnClickListener(::onBackClick)

        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.buttonBar,
            binding.scrollView,
            listOf(binding.toolbar, binding.buttonBar)
        )
    }

    /**
     * The cast throws if the state LiveData emits a value that is not a UiState; a UiState of an
     * unlisted kind causes no action.
     */
    private fun consumeViewState(viewState: UiState) {
        when (viewState) {
            is IdleState -> showLoading()
            is NonBankingDaysState -> onNonBankingDaysLoaded(viewState)
            is EditPaymentState -> onPaymentLoaded(viewState)
            is app.payment.edit.SavedState -> finishWithSuccess() // by its full name: in a Fragment, SavedState names Fragment.SavedState
            is ErrorState -> showError(viewState)
        }
    }

    private fun showLoading() {
        loading = true
        setButtonsEnabled(false)
        ViewAccessibility.show(binding.progressBar)
    }

    /**
     * The fields are bound before the buttons are enabled, so a save cannot be built from an
     * unbound form.
     */
    private fun onPaymentLoaded(viewState: EditPaymentState) {
        loading = false
        bindPayment(viewState.response)
        setButtonsEnabled(true)
        ViewAccessibility.hide(binding.progressBar)
        binding.footer.visibility = View.VISIBLE
    }

    /**
     * Hides the progress shown by showLoading and passes the stored list, previous or empty, to
     * the picker setup when the response carries none.
     */
    private fun onNonBankingDaysLoaded(viewState: NonBankingDaysState) {
        loading = false
        setButtonsEnabled(true)
        ViewAccessibility.hide(binding.progressBar)
        viewState.response?.nonBankingDays?.let { nonBankingDays = it }
        setupDatePicker(nonBankingDays)
    }

    /**
     * Clears loading and re-enables the buttons so the user can retry the save after dismissing
     * the dialog.
     */
    private fun showError(viewState: ErrorState) {
        loading = false
        setButtonsEnabled(true)

        ViewAccessibility.hide(binding.progressBar)

        ContactDetailsDialog.factory.newInstance(
            Notice(
                text = StringLookup.string(26906),
                action = Notice.Action.ErrorAction(viewState.error)
            )
        ).show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Finishes the whole activity, so the caller sees RESULT_OK as the signal that the payment was
     * saved.
     */
    private fun finishWithSuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Identity is stored first so a later request carries the loaded ids. Focus then moves to
     * titleText with the soft keyboard suppressed, so neither picker field holds focus; their
     * focus listeners would otherwise open a picker right after loading.
     */
    private fun bindPayment(response: GetPaymentForEditingResponse) {
        storePaymentIdentity(response.payment)
        bindAmount(response.payment)
        bindAccount(response.payment, response.accounts)
        bindDate(response.payment)

        binding.titleText.requestFocus()
        binding.titleText.setShowSoftInputOnFocus(false)
    }

    /**
     * The hint is formatted with the payment currency; helperText shows the server warning, and a
     * null warning leaves no helper text.
     */
    private fun bindAmount(payment: PaymentForEditing) {
        binding.amountLayout.hint =
            getString(StringIds.amountHint, payment.currency)

        originalAmount = payment.amountTxt
        amount = originalAmount

        binding.amountLayout.editText?.setText(amount)

        if (payment.amountDisabled) {
            binding.amountLayout.editText?.isEnabled = false
        }

        binding.amountLayout.helperText = payment.amountWarning
    }

    /**
     * dateLayout shows the account: its name, else its id, else a fallback text. If
     * payment.accountId matches none of the accounts, originalAccount is null and submit later
     * stops with the no-account dialog.
     */
    private fun bindAccount(payment: PaymentForEditing, accounts: List<AccountForEditing>) {
        accountList = toMobileBankAccounts(accounts)

        originalAccount = findAccount(payment.accountId)
        selectedAccount = originalAccount

        binding.dateLayout.editText?.setText(
            (selectedAccount?.let { it.accountName ?: it.accountId }) ?: StringLookup.string(26891)
        )

        if (payment.accountDisabled) {
            binding.dateLayout.editText?.isEnabled = false
        } else {
            binding.dateLayout.editText?.setCustomSelectionActionModeCallback(EmptyActionModeCallback())
            // Both focus and click open the sheet, and onAccountResult clears focus afterwards so
            // the focus listener can fire again on the next visit.
            binding.dateLayout.editText?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) openAccountPicker()
            }
            binding.dateLayout.editText?.setOnClickListener { openAccountPicker() }
        }

        binding.dateLayout.helperText = payment.accountWarning
    }

    /**
     * noteLayout shows the date. An empty payment date is shown as today with both dates null; an
     * immediate payment overrides only the shown text, not selectedDate.
     */
    private fun bindDate(payment: PaymentForEditing) {
        if (payment.paymentDate.isNotEmpty()) {
            originalDate = DateFormatHelper.parseDate(payment.paymentDate)
            selectedDate = originalDate
            binding.noteLayout.editText?.setText(DateFormatHelper.formatDateTimeDefault(originalDate!!))
        } else {
            originalDate = null
            selectedDate = null
            binding.noteLayout.editText?.setText(getString(StringIds.paymentDateToday))
        }

        if (payment.immediate) {
            binding.noteLayout.editText?.setText(getText(StringIds.immediatePayment))
        }

        // A disabled date field gets no listeners, so the picker can never open for it.
        if (payment.dateDisabled) {
            binding.noteLayout.editText?.isEnabled = false
        } else {
            binding.noteLayout.editText?.setCustomSelectionActionModeCallback(EmptyActionModeCallback())
            binding.noteLayout.editText?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) openDatePickerIfEnabled()
            }
            binding.noteLayout.editText?.setOnClickListener { openDatePickerIfEnabled() }
        }

        binding.noteLayout.helperText = payment.dateWarning
    }

    private fun storePaymentIdentity(payment: PaymentForEditing) {
        paymentId = payment.paymentId
        paymentType = payment.paymentType
    }

    /**
     * Replaces accountList as a side effect and returns that same list, which bindAccount assigns
     * again.
     */
    private fun toMobileBankAccounts(accounts: List<AccountForEditing>): ArrayList<MobileBankAccount> {
        accountList = ArrayList<MobileBankAccount>()
        accounts.forEach { accountList!!.add(it.asMobileBankAccount) }
        return accountList!!
    }

    /**
     * Returns the first account with an equal id, or null when the list is not built yet or
     * nothing matches.
     */
    private fun findAccount(accountId: String): MobileBankAccount? {
        return accountList?.firstOrNull { it.accountId == accountId }
    }

    private fun openAccountPicker() {
        if (accountDisabled) return
        if (!networkMonitor.shouldProceed()) return

        val accounts = accountList ?: emptyList()

        OwnAccountBottomSheet.newInstanceForAccounts(accounts)
            .show(childFragmentManager, OwnAccountBottomSheet.tag)
    }

    private fun openDatePickerIfEnabled() {
        if (!networkMonitor.shouldProceed()) return
        showDatePicker(selectedDate?.time)
    }

    /**
     * amount must be non-null here; submit guarantees that by calling isDirty, which sets it,
     * before this runs.
     */
    private fun buildRequest(): EditPaymentRequest {
        val normalizedAmount = NumberFormatHelper.normalizeLeadingDot(amount!!)

        val selectedAccountId =
            if (selectedAccount != originalAccount)
                selectedAccount?.accountId ?: StringLookup.string(26901)
            else originalAccount?.accountId ?: StringLookup.string(26901)

        // A null selectedDate, meaning today, is sent as the same fallback string used for a
        // missing account.
        val selectedPaymentDate =
            selectedDate?.let { DateFormatHelper.formatDateDefault(it) } ?: StringLookup.string(26901)

        return EditPaymentRequest(
            paymentId = paymentId,
            paymentType = paymentType,
            accountId = selectedAccountId,
            amount = normalizedAmount,
            paymentDate = selectedPaymentDate
        )
    }

    /**
     * Toggles both enabled and clickable on the save and cancel views.
     */
    private fun setButtonsEnabled(enable: Boolean) {
        binding.errorText.isEnabled = enable
        binding.errorText.isClickable = enable
        binding.subtitleText.isEnabled = enable
        binding.subtitleText.isClickable = enable
    }

    /**
     * Example: originalAmount "100,00", field "100,00", account and date untouched gives false and
     * the no-changes snackbar; editing the field to "150,00" gives true.
     */
    private fun isDirty(): Boolean {
        amount = binding.amountLayout.editText?.text.toString()
        return !(amount == originalAmount && selectedAccount == originalAccount && selectedDate == originalDate)
    }

    /**
     * A result without the account parcelable falls back to originalAccount; focus is cleared so
     * the account field's focus listener does not reopen the sheet.
     */
    private fun onAccountResult(requestKey: String, bundle: Bundle) {
        binding.dateLayout.editText?.showSoftInputOnFocus = false
        hideKeyboardAndClearFocus()
        showAccount(
            BundleCompat.getParcelable(bundle, StringLookup.string(26889), MobileBankAccount::class.java)
                ?: originalAccount
        )
    }

    /**
     * selectedAccount is set even when the text is cleared, so an account matching the looked-up
     * string still counts as selected in submit.
     */
    private fun showAccount(account: MobileBankAccount?) {
        selectedAccount = account

        if (account == null || account.accountId == StringLookup.string(26894) || account.accountName == StringLookup.string(26894)) {
            binding.dateLayout.editText?.setText(null)
            return
        }

        binding.dateLayout.editText?.setText(account.accountName)
    }

    /**
     * Registers applySelectedDate and onDatePickerCancelled as the picker callbacks and passes the
     * non-banking days along.
     */
    private fun setupDatePicker(nonBankingDays: List<String>) {
        datePicker.setup(
            ThemeIds.datePicker,
            datePicker.blockedDayPredicate,
            true,
            ::applySelectedDate,
            ::onDatePickerCancelled,
            nonBankingDays
        )
    }

    /**
     * The picker opens preselected on selectedDate in milliseconds, or with no preselection when
     * the date is today.
     */
    private fun showDatePicker(selectedDate: Long?) {

        datePicker.createPicker(MaterialDatePicker.INPUT_MODE_CALENDAR, selectedDate)
            .show(requireActivity().supportFragmentManager, TAG)
    }

    private fun onDatePickerCancelled() {
        binding.noteLayout.editText?.showSoftInputOnFocus = false
        hideKeyboardAndClearFocus()
    }

    /**
     * Picking today stores null, the same as an empty loaded date. Example: a payment loaded with
     * a future date, changed to today, leaves selectedDate null against a non-null originalDate,
     * so isDirty reports a change.
     */
    private fun applySelectedDate(dateTime: Long) {
        val date = Date(dateTime)
        AppLog.logInfo(TAG, StringLookup.string(26912) + date)

        binding.noteLayout.editText?.showSoftInputOnFocus = false

        if (DateUtils.isToday(dateTime)) {
            selectedDate = null
            binding.noteLayout.editText?.setText(getString(StringIds.paymentDateToday))
        } else {
            selectedDate = date
            binding.noteLayout.editText?.setText(DateFormatHelper.formatDateTimeDefault(date))
        }
    }

    /**
     * Hides the keyboard for whichever window currently holds focus, then clears focus from all
     * three fields so no picker reopens from a focus event.
     */
    private fun hideKeyboardAndClearFocus() {
        val imm =
            requireActivity().getSystemService(StringLookup.string(26897)) as InputMethodManager?
        imm?.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)

        binding.amountLayout.editText?.clearFocus()
        binding.dateLayout.editText?.clearFocus()
        binding.noteLayout.editText?.clearFocus()
    }

    private fun onSaveClick(view: View) {
        submit()
    }

    private fun onCancelClick(view: View) {
        cancelAndFinish()
    }

    /**
     * Checks run in order: the in-flight guard, then unchanged form, then missing account; each
     * early return restores loading and the buttons. The outcome of savePayment arrives later
     * through consumeViewState as a saved or error state.
     */
    private fun submit() {
        if (loading) return
        loading = true
        setButtonsEnabled(false)

        binding.amountLayout.editText?.clearFocus()

        if (!isDirty()) {
            (activity as BaseActivity).showSnackbar(
                binding.amountInput,
                getString(StringIds.noChanges),
                -1
            )
            setButtonsEnabled(true)
            loading = false
            return
        }

        if (selectedAccount == null) {

            ContactDetailsDialog.factory.newInstance(Notice(
                text = StringLookup.string(26917),
                action = Notice.Action.LabelAction(requireActivity().getString(StringIds.noAccountSelected))
            ))
                .show(requireActivity().supportFragmentManager, null)

            setButtonsEnabled(true)
            loading = false
            return
        }

        // buildRequest runs only after isDirty has refreshed amount.
        submitted = false

        val request = buildRequest()
        viewModel.savePayment(request)
    }

    /**
     * Ends with RESULT_CANCELED without checking for unsaved changes.
     */
    private fun cancelAndFinish() {
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    private fun onBackClick(view: View) {
        navigateBack()
    }

    /**
     * Pops the parent back stack when it has entries; otherwise finishes the activity without
     * setting a result, unlike cancelAndFinish.
     */
    private fun navigateBack() {
        if (parentFragmentManager.backStackEntryCount != 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    companion object {
        /**
         * Used both as the log tag and as the fragment tag of the date picker dialog.
         */
        private val TAG = EditPaymentFragment::class.simpleName
    }
}
