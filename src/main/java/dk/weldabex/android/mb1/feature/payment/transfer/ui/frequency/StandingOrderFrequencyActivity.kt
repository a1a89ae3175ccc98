/*
 * Shows the standing-order frequency options loaded by a view model, lets the user pick one and
 * returns the choice to the caller as an activity result. onCreate reads the fee detail and extra
 * dates from the intent, prepares a date picker, then observes the view model state. renderState
 * switches the progress indicator, fills the list, shows an error dialog or finishes, depending on
 * the state. Picking a row stores the frequency, then either asks the view model for the upcoming
 * date from the fee date or first opens the date picker.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui.frequency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window

import androidx.lifecycle.ViewModelProvider

import app.core.DateFormats
import app.core.DateRangePicker
import app.core.ViewSpacing
import app.core.hide
import app.core.show
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.res.DatePickerThemes
import app.res.DrawableIds
import app.res.StringIds
import app.result.ViewModelFactory
import app.ui.binding.ProgressRecyclerBinding

import com.google.android.material.datepicker.MaterialDatePicker

import dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequency
import dk.weldabex.android.mb1.feature.payment.transfer.model.UpcomingPaymentDate

import fee.FeeDetail

import standingorder.StandingOrderAdapter

import belnora.StringLookup

import java.util.ArrayList
import java.util.Date

class StandingOrderFrequencyActivity : BaseActivity() {
    private var feeDetail: FeeDetail? = null
    private val dateRangePicker: DateRangePicker = DateRangePicker()
    private lateinit var datePicker: MaterialDatePicker<Long>
    /**
     * Overwritten in onCreate by the intent extra, so it becomes null when the caller sent no
     * list, and the picker setup is then skipped.
     */
    private var extraDates: ArrayList<String>? = ArrayList()

    private lateinit var selectedFrequency: StandingOrderFrequency
    private lateinit var viewModel: FrequencyViewModel
    private lateinit var binding: ProgressRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        binding = ProgressRecyclerBinding.inflate(LayoutInflater.from(this))

        // Closing here sets no result, so the caller receives the default cancelled result.
        binding.frame.setOnClickListener { closeScreen() }

        // These keys must match the ones used in newIntent for the extras to be read back.
        feeDetail = intent.getParcelableExtra(StringLookup.get(190))
        extraDates = intent.getStringArrayListExtra(StringLookup.get(191))

        // The picker is built up front so that showDatePicker can display it as soon as a row
        // without a fee detail is tapped.
        setupStandingOrderDatePicker()

        viewModel = ViewModelProvider(this, ViewModelFactory(this))[FrequencyViewModel::class.java]
        viewModel.state.observe(this) { renderState(it) }

        window.setBackgroundDrawableResource(DrawableIds.windowBackground)
        setContentView(binding.root)
        ViewSpacing.applyPaddings(binding.root, binding.frame, binding.recycler, binding.recycler)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key event is still passed on to the superclass after the screen is closed.
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            closeScreen()
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private val TAG = StandingOrderFrequencyActivity::class.java.simpleName

        /**
         * The extra keys here pair with those read in onCreate.
         */
        fun newIntent(context: Context, feeDetail: FeeDetail?, extraDates: ArrayList<String>): Intent {
            return Intent(context, StandingOrderFrequencyActivity::class.java)
                .putExtra(StringLookup.get(190), feeDetail)
                .putExtra(StringLookup.get(191), extraDates)
        }
    }

    private fun renderState(viewState: FrequencyState) {
        when (viewState) {
            FrequencyState.Idle.INSTANCE -> {
                binding.progress.show()
            }
            is FrequencyState.Loaded -> {
                binding.progress.hide()
                showFrequencies(viewState.options)
            }
            is FrequencyState.Error -> {
                binding.progress.hide()
                ContactDetailsDialog.newInstance(
                    Notice(title = StringLookup.get(22430), action = Notice.Action.ErrorAction(viewState.error)),
                ).show(supportFragmentManager, null)
            }
            is FrequencyState.Selected -> {
                // Reads selectedFrequency, which is only assigned in selectFrequency, so a
                // Selected state must follow a row tap.
                finishWithResult(selectedFrequency, viewState.date)
            }
        }
    }

    private fun finishWithResult(
        frequency: StandingOrderFrequency,
        upcomingPaymentDate: UpcomingPaymentDate,
    ) {
        // The caller reads the frequency, the upcoming payment date and the current fee detail
        // under these three keys.
        val intent = Intent().apply {
            putExtra(StringLookup.get(22426), frequency)
            putExtra(StringLookup.get(22427), upcomingPaymentDate)
            putExtra(StringLookup.get(22428), feeDetail)
        }
        setResult(RESULT_OK, intent)
        closeScreen()
    }

    private fun showFrequencies(frequencies: List<StandingOrderFrequency>) {
        // Each Loaded state replaces the adapter, and its click callback casts the item back to a
        // frequency.
        binding.recycler.adapter = StandingOrderAdapter(this, frequencies) { selectFrequency(it as StandingOrderFrequency) }
    }

    private fun selectFrequency(frequency: StandingOrderFrequency) {
        selectedFrequency = frequency
        // With a fee detail, the upcoming date is fetched from its date, and nothing happens when
        // that date is null.
        if (feeDetail != null) {
            feeDetail!!.date?.let {
                viewModel.fetchUpcomingDate(it, frequency.frequencyId)
            }
        } else {
            // No fee selected yet => go and get one
            showDatePicker()
        }
    }

    private fun setupStandingOrderDatePicker() {
        // Setup runs only when extra dates exist, but a picker is created in either case.
        extraDates?.let { extrasDates ->
            dateRangePicker.setup(
                StringIds.datePickerTitle,
                dateRangePicker.blockedDayPredicate,
                true,
                ::onDateSelected,
                ::onDatePickerDismissed,
                extrasDates,
            )
        }
        datePicker = dateRangePicker.createDatePicker(DatePickerThemes.standard)
    }

    private fun showDatePicker() {
        datePicker.show(supportFragmentManager, TAG)
    }

    private fun onDateSelected(timeInMillis: Long) {
        // The picked day replaces any earlier fee detail, built from the date and its formatted
        // text, and the fetch runs only when that detail has a fee.
        feeDetail = FeeDetail(Date(timeInMillis), DateFormats.formatDate(Date(timeInMillis)))
        if (feeDetail!!.fee != null) {
            viewModel.fetchUpcomingDate(Date(timeInMillis), selectedFrequency.frequencyId)
        }
    }

    /**
     * Dismissing the picker changes neither the stored frequency nor the fee detail.
     */
    private fun onDatePickerDismissed() {
    }

}
