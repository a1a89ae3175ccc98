/*
 * Runs a payment slip form in which the user picks a code line type, a source account and a date,
 * fills in or scans the slip fields, and submits. The form is read into a QualaLin request for
 * QualaLinPresenter. Its QualaLinViewState updates come back through handleViewState, which
 * toggles the loader, fills fields, stores non-banking days and signing ids, or launches approval.
 * The current codeLineType decides which fields are shown, limited and read, and codeLineMethod
 * records whether the code line was typed, scanned, or scanned and then edited. Submitting may
 * first run a creditor lookup and send the request only when the answer arrives.
 */
package dk.weldabex.android.mb1.feature.payment.qualalin.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.common.ui.BECTextInputEditText
import dk.weldabex.android.mb1.common.ui.ownaccountpicker.OwnAccountBottomSheet
import dk.weldabex.android.mb1.feature.common.signing.approval.ui.ApproveTransactionActivity
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType
import dk.weldabex.android.mb1.feature.payment.qualalin.model.CodeLineMethod
import dk.weldabex.android.mb1.feature.payment.qualalin.model.CodeLineType
import dk.weldabex.android.mb1.feature.payment.qualalin.model.CreditorNameRequest
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinAccountHolderRequest
import dk.weldabex.android.mb1.feature.payment.qualalin.ui.scan.QualaLinScanActivity
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType
import app.core.ContextUtils
import app.core.DateFormats
import app.core.DateRangePicker
import app.core.NumberFormatter.INSTANCE as NumberFormatHelper
import app.core.PermissionCallback
import app.core.PermissionRequester
import app.core.RateLimiter
import app.core.TextFieldHelper
import app.core.ViewAccessibility
import app.core.ViewSpacing
import app.form.FieldHelperState
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.notice.SimpleTextWatcher
import app.notice.TextWatcherAdapter
import app.logging.AppLog
import app.res.DatePickerIds
import com.google.android.material.datepicker.MaterialDatePicker
import res.ThemeIds
import app.res.SlotGroupH
import app.res.StringIds
import app.result.ViewModelFactory
import selection.SelectionSheet
import app.state.QualaLinViewState
import app.ui.binding.TransferFormBinding
import app.ui.input.SymbolCharFilter
import net.quanerel.DeepLinkDefaults
import payment.slip.QualaLin
import payment.slip.ScheduleOption
import payment.slip.SlipKey
import belnora.StringLookup
import kotlin.Pair
import kotlin.collections.emptyList
import java.math.BigDecimal
import java.util.Date

/**
 * The date, account and code line type pickers, the scanner and submit each call
 * actionGuard.tryAcquire first, and a refused acquire makes that tap do nothing.
 */
class QualaLinActivity : BaseActivity() {

    /**
     * Both are assigned in onCreate before anything reads them; touching either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TransferFormBinding
    private lateinit var presenter: QualaLinPresenter

    /**
     * Null only until onCreate calls setSelectedDate. After that it holds the chosen option, whose
     * date is null for the today entry, and it goes into the request unchanged.
     */
    private var selectedDate: ScheduleOption? = null
    /**
     * The today option built in onCreate with a null date. onDateSelected reuses it whenever the
     * picked day is today, so the request then carries a null date rather than today's timestamp.
     */
    private lateinit var pendingDate: ScheduleOption
    /**
     * Written only by updateFromAccount; null means no usable account has been chosen.
     */
    private var fromAccount: FromAccount? = null
    /**
     * Mirrors termsCheckBox. The three signing field readers return their fields only while this
     * is true, and it is passed to trackSlipCreated after approval.
     */
    private var signingEnabled = false
    /**
     * Set true by every ValidationState. While it is true, onSubmitClick skips the creditor lookup
     * and submits directly; clearCreditorNameError and the automatic submit reset it.
     */
    private var awaitingCreditorResponse = false
    /**
     * True after a lookup returned a creditor name. clearCreditorNameError only acts while it is
     * set.
     */
    private var creditorNameError = false
    /**
     * Raised by each accepted submit tap, and only lowered when a ValidationState without a
     * creditor name arrives and triggers the automatic submit.
     */
    private var submitPending = false
    /**
     * Written in checkCameraAvailability and read in setupListeners, so onCreate must run the
     * camera check first.
     */
    private var hasScanCamera = false

    /**
     * Stays unconfigured until a NonBankingDaysState reaches setupDatePicker.
     */
    private val datePicker = DateRangePicker()
    /**
     * Keeps the last list received; a response without a list leaves the previous one in place.
     */
    private var nonBankingDays: List<String> = emptyList()
    /**
     * Requests permission for openScanner, gets the results forwarded from
     * onRequestPermissionsResult, and calls permissionCallback when access is granted.
     */
    private val ownAccountPicker = PermissionRequester()
    /**
     * Shared with FieldValueWatcher on lastLayout. User edits update its flags, and
     * showCreditorNameHint and showCreditorNameError read them before overwriting that field.
     */
    private val helperState = FieldHelperState()
    private val actionGuard = RateLimiter()
    /**
     * Empty until a DefaultState supplies the ids; copied into every request.
     */
    private var selectedSigningIds: Array<String> = emptyArray()
    /**
     * Replaced in onCreate by QualaLinPresenter.defaultCodeLineType(), so this initial value is
     * only seen before that call.
     */
    private var codeLineType: CodeLineType = CodeLineType.TYPE_71
    private var codeLineMethod: CodeLineMethod = CodeLineMethod.MANUALLY

    /**
     * Assigned by attachFieldWatcher. setAccountNameText detaches and reattaches it, so
     * attachFieldWatcher must run before any creditor name text is written.
     */
    private lateinit var fieldWatcher: TextWatcherAdapter
    private lateinit var paymentIdWatcher: SimpleTextWatcher
    private lateinit var accountWatcher: SimpleTextWatcher
    private lateinit var clearOnPasteListener: BECTextInputEditText.OnPastedListener
    private lateinit var submitOnPasteListener: BECTextInputEditText.OnPastedListener

    /**
     * Registered as a property initializer, so the registration happens during construction,
     * before the activity starts, as the result API requires.
     */
    private val scanContract = ScanContract()
    private val scanLauncher = registerForActivityResult(
        scanContract
    ) { onScannedResult(it) }
    private val approvalContract = ApprovalContract()
    /**
     * Only RESULT_OK records the slip and closes the form; any other code leaves the form open for
     * another attempt.
     */
    private val approvalLauncher = registerForActivityResult(approvalContract) { resultCode ->
        if (resultCode == Activity.RESULT_OK) {
            presenter.trackSlipCreated(codeLineMethod, signingEnabled)
            finish()
        }
    }

    /**
     * Only a grant is handled; a denial leaves the form unchanged.
     */
    private val permissionCallback = object : PermissionCallback {

        override fun onGranted() {
            launchScanner()
        }
    }

    override fun getLoadingTitleRes(): Int = SlotGroupH.qualaLin

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate and setContentView add any
        // content, or the window throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        // The deprecated resize mode is only applied on releases below API level 35.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        binding = TransferFormBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The presenter is scoped to this activity through ViewModelProvider, so it outlives
        // configuration changes. The observer is tied to this lifecycle and only receives states
        // while the activity is active.
        presenter = ViewModelProvider(this, ViewModelFactory(this)).get(QualaLinPresenter::class.java)
        presenter.state.observe(this) { viewState ->
            handleViewState(viewState)
        }

        setupToolbar()
        focusFirstField()
        // Must come before setupListeners, which reads hasScanCamera to decide whether the scan
        // button gets a click listener.
        checkCameraAvailability()
        // The today option has to exist before setSelectedDate and before onDateSelected can reuse
        // it.
        pendingDate = ScheduleOption(null, getString(StringIds.today))
        setSelectedDate(pendingDate)
        // Runs before setupListeners, so unchecking termsCheckBox here cannot reach
        // onTermsToggleChanged.
        updateCodeLineType(QualaLinPresenter.defaultCodeLineType())
        // Installs fieldWatcher, which setAccountNameText depends on.
        attachFieldWatcher(binding.lastLayout, helperState)
        setupListeners()
        setupResultListeners()

        // With accessibility services on, focus starts at the toolbar instead of the amount field.
        if (!ContextUtils.isAccessibilityEnabled(this)) {
            binding.amountInput.requestFocus()
        } else {
            binding.toolbar.requestFocus()
        }

        applyFieldHelperTexts()
        ViewSpacing.applyInsets(
            binding.root,
            binding.toolbar,
            binding.scrollView,
            binding.scrollView,
            listOf(binding.toolbar)
        )
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        setSupportActionBar(binding.toolbar)
    }

    private fun checkCameraAvailability() {
        // The looked-up service is cast straight to CameraManager, so a different service type
        // would throw ClassCastException.
        val cameraManager = getSystemService(StringLookup.a(267)) as CameraManager

        // Every camera is inspected. The hardware level is only logged, and a single back-facing
        // lens is enough to enable scanning; the flag is never set back to false inside the loop.
        for (cameraId in cameraManager.cameraIdList) {
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val value = characteristics.get(CameraCharacteristics.LENS_FACING)
            val level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
            AppLog.logDebug(TAG, StringLookup.a(270) + level)

            // A camera that reports no lens facing is skipped.
            if (value != null && CameraMetadata.LENS_FACING_BACK == value) {
                hasScanCamera = true
            }
        }

        binding.scanButton.visibility = if (hasScanCamera) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        // Without a back camera the button is gone and gets no click listener.
        if (hasScanCamera) {
            binding.scanButton.setOnClickListener { openScanner() }
        }

        // Each of these three layouts opens a sheet or picker when tapped: fromAccountLayout the
        // account sheet, addressLayout the code line type sheet, and cityLayout the date picker.
        TextFieldHelper.setOnFieldClickListener(binding.fromAccountLayout) { onAccountAreaFocusChanged() }

        TextFieldHelper.setOnFieldClickListener(binding.addressLayout) { showCodeLineTypePicker() }

        TextFieldHelper.setOnFieldClickListener(binding.cityLayout) { onDateAreaFocusChanged() }

        binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onTermsToggleChanged(isChecked)
        }

        // Leaving either creditor number field starts a creditor name lookup.
        binding.inputE.setOnFocusChangeListener { _, hasFocus ->
            onCreditorNumberFocusChanged(hasFocus)
        }

        binding.inputG.setOnFocusChangeListener { _, hasFocus ->
            onCreditorNumberFocusChanged(hasFocus)
        }

        // Any change to the payment id field marks the method manual; setCodeLineMethod turns a
        // scanned state into SCANNED_BUT_CHANGED_MANUALLY.
        paymentIdWatcher = object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                setCodeLineMethod(CodeLineMethod.MANUALLY)
            }
        }

        // Shared by both creditor number fields. An edit also resets the creditor name result, so
        // the next submit looks the creditor up again.
        accountWatcher = object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                setCodeLineMethod(CodeLineMethod.MANUALLY)
                clearCreditorNameError()
            }
        }

        // Only records a paste into inputI; the field text is left as it is.
        clearOnPasteListener = object : BECTextInputEditText.OnPastedListener {

            override fun onPasted() {
                presenter.trackPaymentIdPasted()
            }
        }

        // Shared by inputE and inputG, and only records the paste.
        submitOnPasteListener = object : BECTextInputEditText.OnPastedListener {

            override fun onPasted() {
                presenter.trackCreditorNumberPasted()
            }
        }

        binding.emailLayout.editText?.addTextChangedListener(paymentIdWatcher)
        binding.nameLayout.editText?.addTextChangedListener(accountWatcher)
        binding.phoneLayout.editText?.addTextChangedListener(accountWatcher)
        binding.inputI.setOnPastedListener(clearOnPasteListener)
        binding.inputE.setOnPastedListener(submitOnPasteListener)
        binding.inputG.setOnPastedListener(submitOnPasteListener)

        // The divider drops focus as soon as it gains it, hiding the keyboard, so it never stays
        // focused.
        binding.divider.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val imm = getSystemService(StringLookup.a(281)) as InputMethodManager?
                imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                binding.divider.clearFocus()
            }
        }

        binding.submitButton.setOnClickListener { onSubmitClick() }
    }

    private fun onDateAreaFocusChanged() {
        if (!actionGuard.tryAcquire()) return
        showDatePicker()
    }

    private fun onAccountAreaFocusChanged() {
        if (!actionGuard.tryAcquire()) return
        // The chosen account comes back as a fragment result, handled by onAccountResult.
        val sheet = OwnAccountBottomSheet.newInstanceForType(PaymentType.PAYMENT_SLIP)
        sheet.show(supportFragmentManager, OwnAccountBottomSheet.tag)
    }

    /**
     * The keyboard is hidden first. When the box is checked, the keyboard is shown again for
     * secondaryInput, which now has focus.
     */
    private fun onTermsToggleChanged(isChecked: Boolean) {
        val imm = getSystemService(StringLookup.a(287)) as InputMethodManager?
        imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        binding.secondaryLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.referenceLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.noteLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.titleText.visibility = if (isChecked) View.VISIBLE else View.GONE
        // Setting this flag decides whether the three signing fields are read into the request.
        signingEnabled = isChecked
        if (isChecked) {
            binding.secondaryInput.requestFocus()
            imm?.showSoftInput(currentFocus, 0)
        }
    }

    /**
     * Submitting takes one or two taps. Example: creditor number 12345678 is filled in and
     * awaitingCreditorResponse is false, so the first tap only calls fetchCreditorName. The
     * ValidationState that follows sets awaitingCreditorResponse. If it carries no name,
     * handleViewState submits automatically. If it carries a name, the user taps again, the lookup
     * is skipped and setQualaLin is called.
     */
    private fun onSubmitClick() {
        hideKeyboard()

        // hideKeyboard runs before the guard, so even a refused tap hides the keyboard.
        if (!actionGuard.tryAcquire()) return

        ViewAccessibility.hideLoading(binding.progressBar)
        // Tells handleViewState that a ValidationState arriving next should complete this submit.
        submitPending = true

        if (readCreditorName() != StringLookup.a(284) && !awaitingCreditorResponse) {
            presenter.fetchCreditorName(CreditorNameRequest(readCreditorName()))
            return
        }

        val request = buildPaymentRequest()
        presenter.setQualaLin(request)
    }

    /**
     * Fields that do not apply to codeLineType come back from the readers as looked-up strings.
     * accountHolderAddress is the lastLayout text, which showCreditorNameHint may have filled.
     * Note the crossing: signingCaption comes from secondaryLayout, signingIntro from
     * referenceLayout and signingText from noteLayout.
     */
    private fun buildPaymentRequest(): QualaLin {
        return QualaLin(
            amount = readAmount(),
            account = fromAccount,
            codeLineType = codeLineType,
            paymentId = readPaymentId(),
            creditorName = readCreditorName(),
            selectedDate = selectedDate,
            accountHolderAddress = binding.lastLayout.editText?.text.toString(),
            customerNumber = readCustomerNumber(),
            signingEnabled = signingEnabled,
            signingCaption = readThirdSigningField(),
            signingIntro = readSecondSigningField(),
            signingText = readFirstSigningField(),
            signingIds = selectedSigningIds,
            userLocale = SigningActivity.userLocale(this@QualaLinActivity),
            deepLinkUrl = DeepLinkDefaults.instance.url()
        )
    }

    private fun readAmount(): BigDecimal {
        return NumberFormatHelper.parseToBigDecimal(
            binding.amountInput.text.toString()
        )
    }

    /**
     * hasCreditorNumber is tested first, so phoneLayout wins if a type reports both kinds of
     * creditor number. A type with neither yields the looked-up string, which onSubmitClick and
     * onCreditorNumberFocusChanged compare against.
     */
    private fun readCreditorName(): String {
        return when {
            codeLineType.hasCreditorNumber() -> {
                binding.phoneLayout.editText?.text.toString()
            }

            codeLineType.hasNamedCreditorNumber() -> {
                binding.nameLayout.editText?.text.toString()
            }

            else -> StringLookup.a(315)
        }
    }

    private fun readPaymentId(): String {
        return when {
            codeLineType.hasPaymentId() -> {
                binding.emailLayout.editText?.text.toString()
            }

            else -> StringLookup.a(317)
        }
    }

    private fun readCustomerNumber(): String {
        return when {
            codeLineType.hasReference() -> {
                binding.countryLayout.editText?.text.toString()
            }

            else -> StringLookup.a(319)
        }
    }

    private fun readFirstSigningField(): String {
        return when {
            // Both a payment service type and a checked termsCheckBox are required; hidden signing
            // text is not sent otherwise. The same rule applies to the next two readers.
            codeLineType.hasPaymentService() && signingEnabled -> {
                binding.noteLayout.editText?.text.toString()
            }

            else -> StringLookup.a(321)
        }
    }

    private fun readSecondSigningField(): String {
        return when {
            codeLineType.hasPaymentService() && signingEnabled -> {
                binding.referenceLayout.editText?.text.toString()
            }

            else -> StringLookup.a(323)
        }
    }

    private fun readThirdSigningField(): String {
        return when {
            codeLineType.hasPaymentService() && signingEnabled -> {
                binding.secondaryLayout.editText?.text.toString()
            }

            else -> StringLookup.a(325)
        }
    }

    /**
     * The lookup only runs when focus leaves the field and the creditor value differs from the
     * looked-up string.
     */
    private fun onCreditorNumberFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && readCreditorName() != StringLookup.a(309)) {
            presenter.fetchCreditorName(CreditorNameRequest(readCreditorName()))
        }
    }

    /**
     * The subtitle follows nameLayout's visibility, and its text is only replaced when a string
     * resource is given.
     */
    private fun setHelperAndCaption(errorText: String?, resolvedText: Int?) {
        binding.nameLayout.helperText = errorText
        binding.subtitleText.visibility = if (binding.nameLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        resolvedText?.let { binding.subtitleText.setText(it) }
    }

    /**
     * Skipped while the user has emptied lastLayout. isPrefilled is set before writing, and
     * because setAccountNameText detaches fieldWatcher, the write does not reset the flag.
     */
    private fun showCreditorNameHint(creditorName: String) {
        if (!helperState.isCleared) {
            helperState.isPrefilled = true
            val replacementText = getString(StringIds.creditorNameMessage, creditorName)
            setAccountNameText(replacementText)
        }
    }

    /**
     * Only text this class prefilled, and that the user has not touched since, is replaced.
     * Setting isCleared also blocks later hints until the user edits the field again.
     */
    private fun showCreditorNameError() {
        if (!helperState.isCleared && helperState.isPrefilled) {
            helperState.isCleared = true
            setAccountNameText(StringLookup.a(249))
        }
    }

    /**
     * Acts only after a lookup returned a name. It puts the missing-name texts back and clears
     * awaitingCreditorResponse, so the next submit performs a fresh lookup.
     */
    private fun clearCreditorNameError() {
        if (creditorNameError) {
            binding.phoneLayout.helperText = getString(StringIds.creditorNameMissing)
            binding.nameLayout.helperText = null
            binding.subtitleText.text = getString(StringIds.creditorNameMissing)
            binding.subtitleText.visibility = if (binding.nameLayout.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            creditorNameError = false
            awaitingCreditorResponse = false
        }
    }

    /**
     * The watcher is detached during setText so that programmatic text does not change
     * helperState.
     */
    private fun setAccountNameText(text: String) {
        binding.lastLayout.editText?.removeTextChangedListener(fieldWatcher)
        binding.lastLayout.editText?.setText(text)
        binding.lastLayout.editText?.addTextChangedListener(fieldWatcher)
    }

    /**
     * Does nothing when the given type equals the current codeLineType. Otherwise it blanks the
     * fields tied to the new type's payment id layout and withdraws any prefilled creditor name.
     */
    private fun updateCodeLineFields(newCodeLineType: CodeLineType) {
        if (codeLineType != newCodeLineType) {
            val replacementText = StringLookup.a(303)
            when {
                newCodeLineType.hasPaymentId() -> {
                    binding.inputI.setText(replacementText)
                    binding.inputE.setText(replacementText)
                }

                else -> {
                    binding.inputG.setText(replacementText)
                }
            }
            showCreditorNameError()
        }
    }

    /**
     * Toggles the same four views as onTermsToggleChanged but leaves signingEnabled unchanged.
     */
    private fun setSigningFieldsVisible(isVisible: Boolean) {
        binding.noteLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.referenceLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.secondaryLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.titleText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun applyFieldHelperTexts() {
        TextFieldHelper.setFieldHint(binding.nameLayout, getString(StringIds.creditorNumberHint))
        TextFieldHelper.setFieldHint(binding.phoneLayout, getString(StringIds.creditorNumberHint))
        TextFieldHelper.setFieldHint(binding.secondaryLayout, getString(StringIds.secondaryHint))
        TextFieldHelper.setFieldHint(binding.referenceLayout, getString(StringIds.referenceHint))
        TextFieldHelper.setFieldHint(binding.noteLayout, getString(StringIds.noteHint))
        TextFieldHelper.setFieldHint(binding.emailLayout, getString(StringIds.paymentIdHint))
        // The reference field's length limit and helper text are set separately, in
        // updateReferenceHelperText.
        TextFieldHelper.setupField(binding.countryLayout)
    }

    private fun launchScanner() {
        try {
            // The scanner opens with a shared-element transition on the status bar background
            // view.
            scanLauncher.launch(
                Unit,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    androidx.core.util.Pair(findViewById<View>(android.R.id.statusBarBackground), StringLookup.a(332))
                )
            )
        } catch (exception: IllegalArgumentException) {
            // Launch without the shared element transition
            scanLauncher.launch(Unit)
        }
    }

    private fun focusFirstField() {
        binding.amountInput.requestFocus()
    }

    /**
     * Stores the option, shows its label in cityLayout and hides the keyboard.
     */
    private fun setSelectedDate(date: ScheduleOption) {
        selectedDate = date
        binding.cityLayout.editText?.setText(date.label)
        hideKeyboard()
    }

    /**
     * A manual edit after a scan is recorded as SCANNED_BUT_CHANGED_MANUALLY. Examples: SCANNED
     * then MANUALLY gives SCANNED_BUT_CHANGED_MANUALLY; SCANNED_BUT_CHANGED_MANUALLY then MANUALLY
     * keeps it; MANUALLY then SCANNED gives SCANNED; any other pair takes the new value.
     */
    private fun setCodeLineMethod(newCodeLineMethod: CodeLineMethod) {
        codeLineMethod = if ((CodeLineMethod.SCANNED == codeLineMethod ||
                CodeLineMethod.SCANNED_BUT_CHANGED_MANUALLY == codeLineMethod) &&
            CodeLineMethod.MANUALLY == newCodeLineMethod
        ) {
            CodeLineMethod.SCANNED_BUT_CHANGED_MANUALLY
        } else {
            newCodeLineMethod
        }
    }

    /**
     * Called on every NonBankingDaysState, with callbacks back into onDateSelected and
     * onDateDialogCancelled.
     */
    private fun setupDatePicker(nonBankingDays: List<String>) {
        datePicker.setup(
            ThemeIds.datePicker,
            datePicker.blockedDayPredicate,
            true,
            { onDateSelected(it) },
            { onDateDialogCancelled() },
            nonBankingDays
        )
    }

    private fun showDatePicker() {
        val constraints = MaterialDatePicker.INPUT_MODE_CALENDAR
        // The current selection is preselected; for the today option its date is null, so the
        // picker gets null.
        val selectedMillis = selectedDate?.date?.time
        val picker = datePicker.createPicker(constraints, selectedMillis)
        picker.show(supportFragmentManager, TAG)
    }

    private fun showCodeLineTypePicker() {
        if (!actionGuard.tryAcquire()) return
        val types = QualaLinPresenter.codeLineTypeNames()
        val subtitle = getString(StringIds.codeLineTypeTitle)
        // The chosen entry comes back as a fragment result, handled by onCodeLineTypeResult.
        val picker = SelectionSheet.newInstance(types, subtitle)
        picker.show(supportFragmentManager, SelectionSheet.tag)
    }

    private fun openScanner() {
        if (!actionGuard.tryAcquire()) return
        // The scanner only opens from permissionCallback.onGranted.
        ownAccountPicker.requestPermissionType2(this, permissionCallback)
    }

    /** The user's answer to the camera request: a grant opens the scanner. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ownAccountPicker.onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun setupResultListeners() {
        // Both listeners are bound to this activity's lifecycle, so results are delivered while it
        // is started.
        supportFragmentManager.setFragmentResultListener(StringLookup.a(1018), this) { _, bundle ->
            onAccountResult(bundle)
        }

        supportFragmentManager.setFragmentResultListener(StringLookup.a(24243), this) { _, bundle ->
            onCodeLineTypeResult(bundle)
        }
    }

    /**
     * If the bundle holds no account, the current fromAccount is passed again, which still
     * refreshes the field and refetches the holder address.
     */
    private fun onAccountResult(bundle: Bundle) {
        hideKeyboard()
        updateFromAccount(
            account = BundleCompat.getParcelable(bundle, StringLookup.a(1017), MobileBankAccount::class.java)?.let {
                FromAccount(it.accountId, it.accountName)
            } ?: fromAccount
        )
    }

    private fun onCodeLineTypeResult(bundle: Bundle) {
        // A missing or unmatched code leaves codeLineType as it is. A real change also marks the
        // code line as typed manually.
        val selected = bundle.getString(StringLookup.a(24242))?.let { CodeLineType.fromCode(it) }

        if (selected != null) {
            if (selected != codeLineType) {
                setCodeLineMethod(CodeLineMethod.MANUALLY)
            }
            codeLineType = selected
        }

        hideKeyboard()
        // codeLineType has already been set to the selection by this point, so
        // updateCodeLineFields receives the current type.
        updateCodeLineFields(selected ?: codeLineType)
        updateCodeLineType(selected ?: codeLineType)
    }

    private fun onDateSelected(dateTimeStampInMillis: Long) {
        val option: ScheduleOption
        // Example: picking today reuses pendingDate with its null date, while a later day becomes
        // a ScheduleOption holding that Date and its formatted label.
        if (DateUtils.isToday(dateTimeStampInMillis)) {
            option = pendingDate
        } else {
            val date = Date(dateTimeStampInMillis)
            option = ScheduleOption(date, DateFormats.formatDate(date))
        }
        setSelectedDate(option)
    }

    private fun onDateDialogCancelled() {
        hideKeyboard()
    }

    /**
     * Besides hiding the keyboard, focus is cleared from six fields so none of them reopens it.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(StringLookup.a(305)) as InputMethodManager?
        imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

        binding.amountInput.clearFocus()
        binding.lastLayout.editText?.clearFocus()
        binding.countryLayout.editText?.clearFocus()
        binding.cityLayout.editText?.clearFocus()
        binding.zipInput.clearFocus()
        binding.lastInput.clearFocus()
    }

    private fun attachFieldWatcher(inputLayout: TextInputLayout, fieldValueWithState: FieldHelperState) {
        // These filters replace any already on the field: the symbol filter plus a limit of 20
        // characters.
        inputLayout.editText?.filters = arrayOf(
            SymbolCharFilter.instance.getFilter(),
            InputFilter.LengthFilter(20)
        )
        // The watcher is kept in fieldWatcher so setAccountNameText can detach it later.
        fieldWatcher = FieldValueWatcher(fieldValueWithState)
        inputLayout.editText?.addTextChangedListener(fieldWatcher)
    }

    private fun handleViewState(viewState: QualaLinViewState) {
        when (viewState) {
            is QualaLinViewState.ErrorState -> showError(viewState)

            // IdleState is the only state that shows the loader; most other states hide it.
            QualaLinViewState.IdleState -> {
                ViewAccessibility.showLoading(binding.progressBar)
            }

            is QualaLinViewState.NonBankingDaysState -> {
                ViewAccessibility.hideLoading(binding.progressBar)
                // A null response or list keeps the previous days, yet the picker is reconfigured
                // either way.
                viewState.response?.nonBankingDays?.let { nonBankingDays = it }
                setupDatePicker(nonBankingDays)
            }

            is QualaLinViewState.AccountState -> {
                ViewAccessibility.hideLoading(binding.progressBar)
                // An account id equal to the looked-up string is treated as no account.
                if (viewState.account.accountId != StringLookup.a(338)) {
                    updateFromAccount(viewState.account)
                } else {
                    updateFromAccount(null)
                }
            }

            is QualaLinViewState.ValidationState -> {
                ViewAccessibility.hideLoading(binding.progressBar)
                // Every answer, with or without a name, marks the lookup as done, so a later
                // submit goes straight to setQualaLin.
                awaitingCreditorResponse = true

                // A returned name is offered in lastLayout and shown as helper text, and
                // creditorNameError is set so the next creditor edit resets these texts. Without a
                // name, any prefilled text is withdrawn and the missing-name message is shown.
                if (viewState.creditorName != null) {
                    showCreditorNameHint(viewState.creditorName)
                    binding.phoneLayout.helperText = viewState.creditorName
                    setHelperAndCaption(viewState.creditorName, null)
                    creditorNameError = true
                } else {
                    showCreditorNameError()
                    binding.phoneLayout.helperText = getString(StringIds.creditorNameMissing)
                    setHelperAndCaption(null, StringIds.creditorNameMissing)
                    creditorNameError = false
                }

                // Only a nameless answer completes a pending submit on its own. With a name,
                // submitPending stays set and the user confirms with another tap.
                if (submitPending && viewState.creditorName == null) {
                    submitPending = false
                    awaitingCreditorResponse = false
                    val request = buildPaymentRequest()
                    presenter.setQualaLin(request)
                }
            }

            is QualaLinViewState.ApprovalRequiredState -> {
                // The outcome comes back through approvalLauncher.
                approvalLauncher.launch(Pair(viewState.flowType, viewState.validationResponse))
            }

            is QualaLinViewState.DefaultState -> {
                ViewAccessibility.hideLoading(binding.progressBar)
                // Stored for the next request built.
                selectedSigningIds = viewState.signingIds
            }
        }
    }

    private fun updateFromAccount(account: FromAccount?) {
        // The account is stored even when it fails the check below.
        fromAccount = account
        // accountId must be non-null when this branch is taken, or the !! throws. An id or name
        // equal to the looked-up string empties the field and skips the address fetch.
        if (account != null &&
            account.accountId != StringLookup.a(349) &&
            account.accountName != StringLookup.a(349)
        ) {
            binding.fromAccountLayout.editText?.setText(account.accountName)
            presenter.fetchAccountHolderAddress(
                QualaLinAccountHolderRequest(account.accountId!!)
            )
        } else {
            binding.fromAccountLayout.editText?.setText(null)
        }
    }

    /**
     * Sets the type and then rebuilds the form for it: field visibility, keyboard focus order and
     * length limits. paymentIdLength must be non-null for types with a payment id, and
     * referenceLength for types with a reference, or the !! throws.
     */
    private fun updateCodeLineType(newCodeLineType: CodeLineType) {
        codeLineType = newCodeLineType
        binding.addressLayout.editText!!.setText(newCodeLineType.displayName)

        binding.emailLayout.visibility = if (newCodeLineType.hasPaymentId()) View.VISIBLE else View.GONE

        if (newCodeLineType.hasPaymentId()) {
            binding.zipInput.nextFocusDownId = SlotGroupH.paymentIdInput
            binding.creditorSection.nextFocusUpId = SlotGroupH.paymentIdCreditorInput
        } else {
            binding.zipInput.nextFocusDownId = SlotGroupH.creditorInput
            binding.creditorSection.nextFocusUpId = SlotGroupH.creditorInput
        }

        binding.phoneLayout.visibility = if (newCodeLineType.hasCreditorNumber()) View.VISIBLE else View.GONE

        binding.nameLayout.visibility = if (newCodeLineType.hasNamedCreditorNumber()) View.VISIBLE else View.GONE
        // The subtitle only shows for named creditor types while nameLayout has no helper text.
        val helperEmpty = binding.nameLayout.helperText.isNullOrEmpty()
        binding.subtitleText.visibility =
            if (newCodeLineType.hasNamedCreditorNumber() && helperEmpty) View.VISIBLE else View.GONE

        binding.countryLayout.visibility = if (newCodeLineType.hasReference()) View.VISIBLE else View.GONE

        if (newCodeLineType.hasReference()) {
            binding.beforeReferenceInput.nextFocusDownId = SlotGroupH.referenceInput
        } else {
            binding.beforeReferenceInput.nextFocusDownId = SlotGroupH.messageInput
        }

        binding.optionsLayout.visibility = if (newCodeLineType.hasPaymentService()) View.VISIBLE else View.GONE

        // Types without a payment service hide the signing fields and uncheck the box. After
        // setupListeners this fires onTermsToggleChanged when the box was checked, which clears
        // signingEnabled.
        if (newCodeLineType.hasPaymentService()) {
            setSigningFieldsVisible(binding.termsCheckBox.isChecked)
        } else {
            setSigningFieldsVisible(false)
            binding.termsCheckBox.isChecked = false
        }

        if (newCodeLineType.hasPaymentId()) {
            // Replaces all filters on inputI with just the length limit for this type.
            binding.inputI.filters = arrayOf(
                InputFilter.LengthFilter(newCodeLineType.paymentIdLength!!)
            )
        }

        if (newCodeLineType.hasReference()) {
            updateReferenceHelperText()
        }
    }

    /**
     * Caps the reference field at referenceLength and builds its helper text from referenceName,
     * adding the suffix text when the type asks for it.
     */
    private fun updateReferenceHelperText() {
        setMaxLength(binding.countryLayout, codeLineType.referenceLength!!)
        var text = getString(StringIds.countryHint, codeLineType.referenceName)
        if (codeLineType.hasReferenceSuffix()) {
            text += getString(StringIds.countryHintSuffix)
        }
        binding.countryLayout.helperText = text
    }

    /**
     * Replaces existing filters, keeping the symbol filter together with the new length limit.
     */
    private fun setMaxLength(inputLayout: TextInputLayout, length: Int) {
        inputLayout.editText?.filters = arrayOf(
            SymbolCharFilter.instance.getFilter(),
            InputFilter.LengthFilter(length)
        )
    }

    /**
     * A throwable takes precedence: its dialog is shown and any validation error is ignored. With
     * neither set, only the progress bar is hidden.
     */
    private fun showError(error: QualaLinViewState.ErrorState) {
        binding.progressBar.visibility = View.GONE

        error.throwable?.let { throwable ->
            ContactDetailsDialog.newInstance(
                Notice(StringLookup.a(335), Notice.Action.ErrorAction(throwable))
            ).show(supportFragmentManager, null)
            return
        }

        if (error.validationError != null) {
            val action = toValidationMessage(error.validationError, codeLineType)
            ContactDetailsDialog.newInstance(
                Notice(StringLookup.a(336), action)
            ).show(supportFragmentManager, null)
        }
    }

    private fun toValidationMessage(
        error: ValidationError,
        codeLineType: CodeLineType
    ): Notice.Action {
        // Used as an expression over ValidationError with no else branch, so any new enum value
        // must be added here or the code does not compile.
        return when (error) {
            // This error needs an accessible text and formats both strings with the type's
            // referenceName; a missing accessible text throws IllegalStateException.
            ValidationError.EMPTY_TEXT_OWN_ACCOUNT -> {
                val text = getString(error.errorText, codeLineType.referenceName)
                val accessibleText = error.errorAccessibleText
                    ?: throw IllegalStateException(StringLookup.a(312))
                Notice.Action.LabelAction(text, getString(accessibleText, codeLineType.referenceName))
            }

            ValidationError.PAYMENT_NOTIFICATION_TOO_LONG,
            ValidationError.EMPTY_AMOUNT,
            ValidationError.EMPTY_FROM_ACCOUNT,
            ValidationError.EMPTY_CODE_LINE_PAYMENT_ID,
            ValidationError.EMPTY_CODE_LINE_CREDITOR_NUMBER,
            ValidationError.EMPTY_PAYMENT_NOTIFICATION,
            ValidationError.EMPTY_PAYMENT_SERVICE_PBS_NO,
            ValidationError.EMPTY_PAYMENT_SERVICE_DEBTOR_GROUP_NO,
            ValidationError.EMPTY_PAYMENT_SERVICE_CUSTOMER_NO -> Notice.Action.LabelAction(
                getString(error.errorText),
                error.errorAccessibleText?.let { getString(it) }
            )
        }
    }

    /**
     * Example: emptying lastLayout sets isCleared, which blocks later hints. Typing text clears
     * isCleared and isPrefilled, so hints may write again but showCreditorNameError leaves the
     * typed text alone.
     */
    private class FieldValueWatcher(
        private val fieldValueWithState: FieldHelperState
    ) : TextWatcherAdapter() {

        override fun afterTextChanged(s: Editable) {
            fieldValueWithState.isCleared = s.isEmpty()
            fieldValueWithState.isPrefilled = false
        }
    }

    /**
     * The result is null unless the scanner returns RESULT_OK with an intent.
     */
    private class ScanContract : ActivityResultContract<Unit, SlipKey?>() {

        override fun createIntent(context: Context, input: Unit): Intent {
            return QualaLinScanActivity.newIntent(context)
        }

        @Suppress("DEPRECATION")
        override fun parseResult(resultCode: Int, intent: Intent?): SlipKey? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra(StringLookup.a(18969))
            } else {
                null
            }
        }
    }

    /**
     * Passes the raw result code back. The validation response must carry a url, or the !! in
     * createIntent throws.
     */
    private class ApprovalContract : ActivityResultContract<Pair<FlowType, ValidationResponse>, Int>() {

        override fun createIntent(
            context: Context,
            input: Pair<FlowType, ValidationResponse>
        ): Intent {
            return ApproveTransactionActivity.newIntent(
                context,
                input.first,
                input.second.url!!,
                input.second,
                null
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
    }

    /**
     * A null result, as after a cancelled scan, only hides the keyboard.
     */
    private fun onScannedResult(slipKey: SlipKey?) {
        hideKeyboard()

        if (slipKey != null) {
            // Set before the fields are written. Their watchers are detached during each write, so
            // the method stays SCANNED and creditorNameError is not reset by the programmatic
            // text.
            setCodeLineMethod(CodeLineMethod.SCANNED)
            updateCodeLineType(CodeLineType.fromCode(slipKey.typeCode))

            binding.emailLayout.editText?.removeTextChangedListener(paymentIdWatcher)
            val replacementText = StringLookup.a(329)
            // Fields that do not apply to the scanned type get the looked-up string instead of
            // scanned data.
            binding.emailLayout.editText?.setText(
                if (codeLineType.hasPaymentId()) slipKey.paymentId else replacementText
            )
            binding.emailLayout.editText?.addTextChangedListener(paymentIdWatcher)

            binding.phoneLayout.editText?.removeTextChangedListener(accountWatcher)
            binding.phoneLayout.editText?.setText(
                if (codeLineType.hasCreditorNumber()) slipKey.creditorNumber else replacementText
            )
            binding.phoneLayout.editText?.addTextChangedListener(accountWatcher)

            binding.nameLayout.editText?.removeTextChangedListener(accountWatcher)
            binding.nameLayout.editText?.setText(
                if (codeLineType.hasNamedCreditorNumber()) slipKey.creditorNumber else replacementText
            )
            binding.nameLayout.editText?.addTextChangedListener(accountWatcher)
            // The lookup uses the scanned creditor number whatever the type, and its
            // ValidationState then fills in the name.
            presenter.fetchCreditorName(CreditorNameRequest(slipKey.creditorNumber))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Escape closes the form, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            finish()
        }

        return super.onKeyDown(keyCode, event)
    }

    companion object {

        /**
         * Used as the log tag and as the fragment tag for the date picker.
         */
        private val TAG: String = QualaLinActivity::class.java.simpleName
    }
}
