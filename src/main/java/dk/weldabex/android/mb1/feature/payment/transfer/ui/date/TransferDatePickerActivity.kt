/*
 * Shows a transparent list of transfer fee and date options for one account and returns the chosen
 * FeeDetail to the caller. onCreate reads the account number and AccountItem from the intent,
 * observes TransferFeesViewModel and then calls select, so each state it emits goes through
 * applyViewState. DaysLoadedState fills the list and builds the date picker. A fee option returns
 * its detail right away, while a date chosen in the picker is sent to refreshForDate, and a later
 * FeeLoadedState returns that detail. showDatePicker needs the picker that only DaysLoadedState
 * creates.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui.date

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import app.core.DateRangePicker
import app.core.ViewSpacing
import app.core.hide
import app.core.show
import app.payment.transfer.AccountItem
import app.payment.transfer.FeeDetail
import app.fees.TransferItem
import app.logging.AppLog
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.res.ResIds
import app.res.StringIds
import app.result.ViewModelFactory
import app.transfer.DaysLoadedState
import app.transfer.ErrorState
import app.transfer.FeeAdapter
import app.transfer.FeeLoadedState
import app.transfer.IdleState
import app.transfer.TransferFeesViewModel
import app.transfer.ViewState
import app.ui.binding.ProgressListBinding
import com.google.android.material.datepicker.MaterialDatePicker
import dk.weldabex.android.mb1.feature.payment.transfer.model.Fee
import dk.weldabex.android.mb1.feature.payment.transfer.model.TransferType
import java.time.LocalDate
import belnora.StringLookup

/**
 * Activity used to select money transfer dates.
 */
class TransferDatePickerActivity : BaseActivity() {
    private lateinit var binding: ProgressListBinding
    private lateinit var viewModel: TransferFeesViewModel
    /**
     * Set only in setupDatePicker; the list item that opens the picker is added in the same
     * DaysLoadedState branch, so it exists before that item can be tapped.
     */
    private lateinit var datePicker: MaterialDatePicker<Long>

    companion object {
        private val TAG = TransferDatePickerActivity::class.java.simpleName

        // The two extras written here are read back in onCreate with non-null assertions, so both
        // must be present or onCreate throws.
        fun createIntent(
            context: Context,
            accountNumber: String,
            account: AccountItem
        ): Intent {
            val intent = Intent(context, TransferDatePickerActivity::class.java)
            intent.putExtra(StringLookup.get(2225), accountNumber)
            intent.putExtra(StringLookup.get(2226), account)
            return intent
        }

        /** createIntent under the name the transfer screen calls it by. */
        fun newIntent(context: Context, accountNumber: String, account: AccountItem): Intent =
            createIntent(context, accountNumber, account)
    }

    /**
     * Returns the selected transfer date to the caller and closes the screen.
     */
    private fun returnSelectedDate(transferDate: FeeDetail) {
        // The chosen detail goes back under its key with RESULT_OK; closeScreen runs only after
        // the result is set, so the caller receives it.
        val result = Intent()
        result.putExtra(StringLookup.get(8906), transferDate)
        setResult(Activity.RESULT_OK, result)
        closeScreen()
    }

    /**
     * Handler for the resolved view-state
     */
    private fun applyViewState(viewState: ViewState) {
        when (viewState) {
            is DaysLoadedState -> {
                // Progress is hidden before the list and picker are built, so the options appear
                // without the spinner.
                binding.progressBar.hide()
                showFeeOptions(viewState.fees)
                setupDatePicker(viewState.days)
            }
            is FeeLoadedState -> {
                // The single detail from this state is returned straight away and never shown in
                // the list.
                returnSelectedDate(viewState.detail)
            }
            // IdleState is a singleton, so it is matched by equality rather than by type, and it
            // means work is in progress.
            IdleState.INSTANCE -> {
                binding.progressBar.show()
            }
            is ErrorState -> {
                // On error the spinner is hidden and a dialog shows the error, but the screen
                // stays open and the list stays as it was.
                binding.progressBar.hide()
                ContactDetailsDialog.newInstance(
                    Notice(
                        StringLookup.get(8908),
                        Notice.Action.ErrorAction(viewState.error)
                    )
                ).show(supportFragmentManager, null)
            }
        }
    }

    private fun onDatePickerDismissed() {
        // Nothing to do when the date picker is dismissed
    }

    /**
     * Called back by the picker with the selected day as epoch milliseconds.
     */
    private fun setSelectedDate(dateTimeStampInMillis: Long) {
        AppLog.logDebug(TAG, StringLookup.get(8909) + dateTimeStampInMillis)

        // Refresh the transfer fee lookup for the new date
        viewModel.refreshForDate(dateTimeStampInMillis)
    }

    /**
     * Converts the resolved fee options into list items and shows them in the recycler view.
     */
    private fun showFeeOptions(dateOptions: List<Fee>?) {

        val feeOptions = mutableListOf<TransferItem>()

        // A null or empty list still gives one item, the date-picker entry added below.
        dateOptions?.forEach { option ->
            feeOptions.add(
                TransferItem(
                    key = option.feeType,
                    label = option.feeText,
                    onClikc = {
                        returnSelectedDate(it!!)
                    },
                    showIcon = false
                )
            )
        }

        // Add an additional date option to get the date picker
        feeOptions.add(
            TransferItem(
                key = TransferType.STANDARD.code,
                label = getString(StringIds.additionalDateDescription),
                onClikc = {
                    showDatePicker()
                },
                showIcon = true
            )
        )


        val feeOptionAdapter = FeeAdapter(this, feeOptions)

        binding.recyclerView.adapter = feeOptionAdapter
    }

    /**
     * Configures a material design date picker
     */
    private fun setupDatePicker(nonBankingDays: List<LocalDate>?) {
        // The range's own blocked-day predicate and the non-banking days are passed together, and
        // the selection and dismiss callbacks are wired to this activity.
        val range = DateRangePicker()
        range.setup(
            StringIds.addMoneyTransfer,
            range.blockedDayPredicate,
            true,
            this::setSelectedDate,
            this::onDatePickerDismissed,
            nonBankingDays
        )
        datePicker = range.createPicker(ResIds.MB_DatePicker_Theme_WhiteTitleText)
    }

    /**
     * Display the configured material design date picker to the user
     */
    private fun showDatePicker() {
        datePicker.show(supportFragmentManager, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enable content transitions for this window
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        super.onCreate(savedInstanceState)

        binding = ProgressListBinding.inflate(LayoutInflater.from(this))

        binding.frameContainer.setOnClickListener { closeScreen() }

        // If the extras or either value is missing, the assertion throws and the activity fails to
        // start.
        val accountNumber = intent.extras?.getString(StringLookup.get(2225))!!
        val account = intent.extras?.getParcelable<AccountItem>(StringLookup.get(2226))!!

        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(TransferFeesViewModel::class.java)
        // The non-null assertion throws if the view-model ever posts null.
        viewModel.state.observe(this) { value ->
            val viewState = value!!
            applyViewState(viewState)
        }

        // Select the account for which the transfer fees are loaded
        viewModel.select(accountNumber, account)

        // Make the activity use a transparent background
        window.setBackgroundDrawableResource(android.R.color.transparent)

        setContentView(binding.root)

        // The recycler view is passed twice, as both the content view and the last padded view.
        ViewSpacing.applyPaddings(
            binding.root,
            binding.frameContainer,
            binding.recyclerView,
            binding.recyclerView,
        )
    }

    /**
     * Escape closes the screen but still passes the event to super, whose result is returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_ESCAPE -> closeScreen()
        }
        return super.onKeyDown(keyCode, event)
    }
}
