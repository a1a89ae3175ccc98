/*
 * Collects search criteria for one account's transactions and opens the result screen with them.
 * onCreate reads the account and flag from the intent, fills defaults through resetFields and
 * wires the fields and buttons. The two date fields open pickers whose bounds come from the other
 * stored date, so the chosen range cannot invert. The search button turns the amounts, dates,
 * sender and radio choice into a PostingRequest, with withdrawal amounts negated, and starts
 * TransactionsSearchResultActivity.
 */
package dk.weldabex.android.mb1.feature.transaction.search.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.RadioFormBinding
import app.ui.clicks.ClickListeners
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import app.core.CalendarUtils
import app.core.CurrencyTextUtils
import app.core.DateFormats
import app.core.FeatureFlags
import app.core.NumberFormatter
import app.core.TextFieldHelper
import app.core.ViewAccessibility
import core.InsetsHelper as ViewSpacing
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingRequest
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingRequest.PostingType
import dk.weldabex.android.mb1.feature.transaction.searchresult.ui.TransactionsSearchResultActivity
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Calendar
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import res.DateInputMode
import app.res.StringIds
import res.ViewIds
import belnora.StringLookup

internal class TransactionsSearchActivity : BaseActivity() {
    companion object {
        /**
         * The two extra keys must match the ones onCreate reads, or the account lookup fails and
         * onCreate throws.
         */
        fun createIntent(context: Context, account: MobileBankAccount, includeAllLediggoerFlag: Boolean): Intent {
            val intent = Intent(context, TransactionsSearchActivity::class.java)
            intent.putExtra(StringLookup.resolveString(21923), account)
            intent.putExtra(StringLookup.resolveString(21924), includeAllLediggoerFlag)

            return intent
        }
    }

    /**
     * Inflated in onCreate before resetFields runs, because resetFields writes into its text
     * fields.
     */
    private lateinit var binding: RadioFormBinding

    private lateinit var account: MobileBankAccount
    /**
     * Stays true when the intent carries no flag, matching the default onCreate passes to
     * getBooleanExtra.
     */
    private var includeAllLediggoer = true

    /**
     * Both dates are set first by resetFields in onCreate and then only by the picker callbacks,
     * so clicks never see them uninitialized.
     */
    private lateinit var fromDateValue: Calendar
    private lateinit var toDateValue: Calendar

    private lateinit var dialogHelper: FeatureFlags

    /**
     * Builds a single-date picker bounded by the optional min and max and reports the picked day
     * as a fresh Calendar.
     */
    private fun createDatePicker(
        minDate: Calendar?,
        maxDate: Calendar?,
        defaultSelection: Calendar,
        callback: (Calendar) -> Unit
    ): MaterialDatePicker<*> {
        // With neither bound the list stays empty and the composite validator accepts every date.
        val dateValidators = ArrayList<DateValidator>()
        if (minDate != null) {
            dateValidators.add(DateValidatorPointForward.from(minDate.timeInMillis))
        }
        if (maxDate != null) {
            dateValidators.add(DateValidatorPointBackward.before(maxDate.timeInMillis))
        }

        val constraints = CalendarConstraints.Builder()
            .setValidator(CompositeDateValidator.allOf(dateValidators))
            .build()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(StringIds.dateRangeTitle)
            .setPositiveButtonText(StringIds.positiveButtonText)
            .setInputMode(DateInputMode.CALENDAR)
            .setSelection(defaultSelection.timeInMillis)
            .setCalendarConstraints(constraints)
            .build()

        // A new Calendar is created per pick, so the caller receives a separate object rather than
        // a shared one it could change by accident.
        val internalListener: (Long) -> Unit = { value ->
            val endCal = Calendar.getInstance()
            endCal.timeInMillis = value
            callback(endCal)
        }

        picker.addOnPositiveButtonClickListener { selection -> internalListener(selection) }
        return picker
    }

    /**
     * Validerer beløbsintervallet og starter søgningen.
     */
    private fun validateAndSearch() {
        // Any radio choice other than withdrawals counts as deposit.
        val showWithdrawals = binding.optionGroup.checkedRadioButtonId == ViewIds.radioWithdrawals
        val fromAmount = parseAmount(binding.firstLayout.editText?.text.toString())
        val toAmount = parseAmount(binding.fourthLayout.editText?.text.toString())

        // Only a range with both ends set is checked; a single bound or none passes straight
        // through.
        if (fromAmount != null && toAmount != null) {
            if (fromAmount.compareTo(toAmount) > 0) {
                showError(getString(StringIds.error_start_after_end))
                return
            }
        }

        // LocalDate.parse expects ISO text such as 2024-01-31, so formatDateDefault must yield
        // that form or parse throws.
        val mobilebankFromDate =
            DateFormats.formatter.formatDateDefault(fromDateValue.time)
        val mobilebankToDate =
            DateFormats.formatter.formatDateDefault(toDateValue.time)
        val sender = binding.thirdLayout.editText?.text.toString()
        val accountUuid = account.accountUuid

        // For withdrawals the typed positive range is negated and swapped, so from 100 to 500
        // becomes min -500 and max -100.
        val request = PostingRequest(
            accountUuid,
            null,
            null,
            LocalDate.parse(mobilebankFromDate),
            LocalDate.parse(mobilebankToDate),
            if (showWithdrawals) toAmount?.negate() else fromAmount,
            if (showWithdrawals) fromAmount?.negate() else toAmount,
            if (sender.isBlank()) null else sender,
            includeAllLediggoer,
            if (showWithdrawals) PostingType.WITHDRAW else PostingType.DEPOSIT
        )

        startActivity(TransactionsSearchResultActivity.newIntent(this, account, request))
    }

    /**
     * Returns null for empty text, and also after a parse failure, which shows an error dialog;
     * the caller then treats that bound as unset.
     */
    private fun parseAmount(raw: String): BigDecimal? {
        var result: BigDecimal? = null
        if (raw.isNotEmpty()) {
            try {
                result = NumberFormatter.parse(raw)
            } catch (e: NumberFormatException) {
                val viewModel = Notice(
                    title = StringLookup.resolveString(1048),
                    action = Notice.Action.ExceptionAction(e)
                )
                ContactDetailsDialog.factory.newInstance(viewModel).show(supportFragmentManager, null)
            }

        }
        return result
    }

    private fun cancel(view: View) {
        finish()
    }

    /**
     * Strips dots from the node text with CurrencyTextUtils.removeDots; the to-amount field gets
     * the same treatment below.
     */
    private fun fromAmountAfterTextChanged(source: AccessibilityNodeInfoCompat) {
        source.text = CurrencyTextUtils.removeDots(source.text)
    }

    private fun toAmountAfterTextChanged(source: AccessibilityNodeInfoCompat) {
        source.text = CurrencyTextUtils.removeDots(source.text)
    }

    /**
     * The current to-date is passed as max, so the from-date can't be picked after it; the picker
     * opens on the current from-date.
     */
    private fun fromDateClick() {
        val picker = createDatePicker(
            null as Calendar?,
            toDateValue,
            fromDateValue
        ) { value -> fromDateChanged(value) }
        picker.show(supportFragmentManager, null)
    }

    private fun fromDateChanged(newStart: Calendar) {
        fromDateValue = newStart
        // The stored Calendar feeds the request; the field text only shows it.
        binding.secondLayout.editText?.setText(
            DateFormats.formatter.formatDateTimeDefault(
                fromDateValue.time
            )
        )
    }

    private fun toDateClick() {
        // The from-date is the min bound here, mirroring fromDateClick.
        val picker = createDatePicker(fromDateValue, null as Calendar?, toDateValue)
        { value -> toDateChanged(value) }
        picker.show(supportFragmentManager, null)
    }

    private fun toDateChanged(newDate: Calendar) {
        toDateValue = newDate
        binding.fifthLayout.editText?.setText(
            DateFormats.formatter.formatDateTimeDefault(
                toDateValue.time
            )
        )
    }

    private fun resetClick(view: View) {
        resetFields()
    }

    private fun searchClick(view: View) {
        validateAndSearch()
    }

    /**
     * Initialisere alle indtastningsfelter til deres default værdier.
     */
    private fun resetFields() {
        // Default range: the from-date is today with its time fields cleared, moved three months
        // back; the to-date is now.
        fromDateValue = Calendar.getInstance()
        CalendarUtils.resetTimeFields(fromDateValue)

        toDateValue = Calendar.getInstance()
        fromDateValue.add(Calendar.MONTH, -3)
        // compareTo returns 1 only when the from-date is later; it is then pulled back to the
        // to-date's day with time cleared.
        if (fromDateValue.compareTo(toDateValue) == 1) {
            fromDateValue.time = toDateValue.time
            CalendarUtils.resetTimeFields(fromDateValue)
        }
        binding.secondLayout.editText?.setText(
            DateFormats.formatter.formatDateTimeDefault(
                fromDateValue.time
            )
        )
        binding.fifthLayout.editText?.setText(
            DateFormats.formatter.formatDateTimeDefault(
                toDateValue.time
            )
        )

        // The same text fills the sender and both amount fields.
        val resetText = StringLookup.resolveString(1074)
        binding.thirdLayout.editText?.setText(resetText)
        binding.firstLayout.editText?.setText(resetText)
        binding.fourthLayout.editText?.setText(resetText)
        // Withdrawals is the default radio choice, which makes validateAndSearch negate and swap
        // the amounts.
        binding.optionGroup.check(ViewIds.radioWithdrawals)
    }

    private fun showError(message: String) {
        // The message is the action label, and the dialog opens collapsed because expanded is
        // false.
        val viewModel = Notice(
            title = StringLookup.resolveString(1075),
            action = Notice.Action.LabelAction(message),
            expanded = false
        )
        val dialog = ContactDetailsDialog.factory.newInstance(viewModel)
        dialog.show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RadioFormBinding.inflate(LayoutInflater.from(this))

        setContentView(binding.root)

        // A missing account extra ends creation with IllegalArgumentException instead of leaving
        // the lateinit field unset.
        account = intent.getParcelableExtra(StringLookup.resolveString(21923))
            ?: throw IllegalArgumentException(StringLookup.resolveString(1087))
        includeAllLediggoer = intent.getBooleanExtra(StringLookup.resolveString(21924), true)
        dialogHelper = FeatureFlags(this)

        binding.toolbar.setNavigationOnClickListener { v -> cancel(v) }
        setSupportActionBar(binding.toolbar)

        // Must follow binding and account setup and come before the picker handlers, which read
        // the dates it sets.
        resetFields()

        ViewAccessibility.setTextInputDelegate(
            binding.firstLayout
        ) { node ->
            fromAmountAfterTextChanged(node as AccessibilityNodeInfoCompat)
        }

        ViewAccessibility.setTextInputDelegate(binding.fourthLayout) { node ->
            toAmountAfterTextChanged(node as AccessibilityNodeInfoCompat)
        }

        TextFieldHelper.attachEditTextHandlers(
            binding.secondLayout
        ) { fromDateClick() }

        TextFieldHelper.attachEditTextHandlers(
            binding.fifthLayout
        ) { toDateClick() }

        // The primary button resets the form and the secondary button searches, both through
        // debounced click listeners.
        ClickListeners.setDebouncedOnClickListener(binding.primaryButton) { v -> resetClick(v as View) }
        ClickListeners.setDebouncedOnClickListener(binding.secondaryButton) { v -> searchClick(v as View) }

        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.scrollView,
            binding.scrollView,
            listOf(binding.toolbar)
        )

    }
}
