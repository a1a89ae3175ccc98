/*
 * Lets the user choose how long a standing order runs (unlimited, a count of payments, or an end
 * date) and returns it to the caller as a TransferStandingOrderDuration under RESULT_OK. The
 * DurationViewModel state drives the screen. Idle shows progress, Loaded builds the date picker
 * with the given non-banking days disabled, and Error shows a notice. Click handlers live in the
 * companion object and take the activity explicitly. The picker can only open once a Loaded state
 * has been rendered.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui.duration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FormInputBinding
import com.google.android.material.datepicker.MaterialDatePicker
import app.core.DateFormats
import app.core.DateRangePicker
import app.core.TextFieldHelper
import app.core.ViewAccessibility
import app.core.ViewSpacing
import dk.weldabex.android.mb1.feature.payment.transfer.model.TransferStandingOrderDuration
import app.ui.input.RangeInputFilter
import java.util.Date
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import res.Drawables
import app.res.StringIds
import res.Styles
import app.result.ViewModelFactory
import belnora.StringLookup

class StandingOrderDurationActivity : BaseActivity() {
    private lateinit var viewModel: DurationViewModel
    private lateinit var binding: FormInputBinding
    /**
     * Assigned only in setupDatePicker, so any read must come after a Loaded state.
     */
    private lateinit var datePickerDialog: MaterialDatePicker<*>
    /**
     * Written just before each finish so the returned extra and this field agree.
     */
    private var selectedDuration : TransferStandingOrderDuration? = null

    override fun onCreate(savedInstanceState:Bundle?){
        // A window feature must be requested before content is added, so this precedes
        // super.onCreate and setContentView. It also lets supportFinishAfterTransition animate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(DurationViewModel::class.java)
        // Observing with the activity as owner means states arrive only while it is active, and
        // the latest state is redelivered after recreation.
        viewModel.getState().observe(this) { state -> handleState(this, state) }

        binding = FormInputBinding.inflate(LayoutInflater.from(this))

        // Typed text is limited to the range 1 to 99. Submit then accepts only 2 to 98, so an
        // entry of 1 or 99 reaches the out-of-range notice.
        binding.inputLayout.editText?.filters = arrayOf<InputFilter>(RangeInputFilter(1,99))

        // hintText, secondaryText and primaryText map to unlimited, typing a count, and picking a
        // date respectively.
        binding.hintText.setOnClickListener { view -> onUnlimitedClicked(this, view) }
        binding.secondaryText.setOnClickListener { view -> onEditTextFocused(this, view) }
        binding.primaryText.setOnClickListener { view -> onResetClicked(this, view) }

        window.setBackgroundDrawableResource(Drawables.windowBackground)

        setContentView(binding.root)

        setupSubmitButton()
        setupToolbar()
        setupInputLayout()

        // The toolbar is padded for the top inset and the action row for the bottom, so content
        // stays clear of system bars.
        ViewSpacing.applyPaddings(binding.root, binding.toolbar, binding.actionRow, binding.actionRow, listOf(binding.toolbar))
    }


    private fun finishWithDuration(duration : TransferStandingOrderDuration?){
        // RESULT_OK is sent even if duration is null. The caller reads the extra under the
        // looked-up key.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra(StringLookup.get(10304), duration) })
        supportFinishAfterTransition()
    }

    private fun renderState(viewState: DurationState){
        when(viewState){
            // Progress stays visible until a Loaded or Error state arrives.
            DurationState.Idle.INSTANCE -> ViewAccessibility.show(binding.progress)
            is DurationState.Loaded -> {
                ViewAccessibility.hide(binding.progress)
                // Each Loaded emission builds a fresh picker and replaces the stored dialog.
                setupDatePicker(viewState.response.nonBankingDays)
            }
            is DurationState.Error -> {
                ViewAccessibility.hide(binding.progress)
                // The request error is carried into the notice's action, and progress is hidden
                // first so the spinner does not linger behind it.
                ContactDetailsDialog.factory.newInstance(Notice(StringLookup.get(10306), Notice.Action.ErrorAction(viewState.error)))
                        .show(supportFragmentManager, null)
            }
        }
    }

    private fun finishWithDate(dateTimeStampInMillis: Long) {
        val date =
            getString(StringIds.durationUntilDate, DateFormats.formatDateTime(Date(dateTimeStampInMillis)))
        // With 99 as count and the date kept, choosing a day yields a label from the until-date
        // template, count 99 and that Date.
        selectedDuration = TransferStandingOrderDuration(date, 99, Date(dateTimeStampInMillis))
        finishWithDuration(selectedDuration)
    }

    private fun setupInputLayout() {
        TextFieldHelper.setPlaceholder(binding.inputLayout, getString(StringIds.durationCountPlaceholder), false)
    }

    private fun setupSubmitButton() {
        binding.button.setOnClickListener { view -> onSubmitClicked(this, view) }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationOnClickListener { view -> onNavigationClicked(this@StandingOrderDurationActivity, view) }
        }

        setSupportActionBar(binding.toolbar)
    }

    private fun showPicker(){
        datePickerDialog.show(supportFragmentManager, TAG)
    }

    private fun setupDatePicker(nonBankingDays: List<String>) {
        val datePicker = DateRangePicker()
        datePicker.setup(
                    labelId = StringIds.durationDatePickerTitle,
                    selectableDayPredicate = datePicker.selectableDayPredicate(),
                    useEndDate = false,
                    onDatePicked = ::finishWithDate,
                    onDismissed = ::onDismissed,
                    disabledDates = nonBankingDays)

        // The returned dialog is kept so showPicker can reopen it without rebuilding.
        datePickerDialog = datePicker.show(Styles.datePickerTheme)
    }

    /**
     * Dismissing without a pick keeps the activity open. The input stays hidden until
     * secondaryText is tapped again.
     */
    private fun onDismissed(){}

    companion object {
        private val TAG = StandingOrderDurationActivity::class.java.simpleName

        fun newIntent(context: Context): Intent = Intent(context, StandingOrderDurationActivity::class.java)

        private fun handleState(activity: StandingOrderDurationActivity, state : DurationState){
            activity.renderState(state)
        }

        private fun onUnlimitedClicked(activity: StandingOrderDurationActivity, view: View){
            activity.selectedDuration =
                TransferStandingOrderDuration(activity.getString(StringIds.durationUnlimited), 99)
            activity.finishWithDuration(activity.selectedDuration)
        }

        private fun onEditTextFocused(activity: StandingOrderDurationActivity, view: View){
            // The input is shown before focus is requested, since a hidden view cannot hold focus.
            ViewAccessibility.show(activity.binding.inputLayout)
            activity.binding.inputLayout.editText?.requestFocus()
            // The cast is nullable, so a missing service just skips showing the keyboard.
            val imm = activity.getSystemService(StringLookup.get(10309)) as InputMethodManager?
            imm?.showSoftInput(activity.binding.inputLayout.editText, InputMethodManager.SHOW_IMPLICIT)
        }

        private fun onResetClicked(activity: StandingOrderDurationActivity, view: View){
            // This reads datePickerDialog, which is set only in setupDatePicker after the Loaded
            // state. A click before then does nothing.
            if (!activity::datePickerDialog.isInitialized) return
            activity.showPicker()
            // The count field is hidden and its text replaced, so a count typed earlier is not
            // kept alongside the date choice.
            ViewAccessibility.hide(activity.binding.inputLayout)
            activity.binding.inputLayout.editText?.setText(StringLookup.get(10311))
        }

        private fun onSubmitClicked(activity: StandingOrderDurationActivity, view: View){
            // A null or non-numeric field gives null here. For example "12" becomes 12, while ""
            // or "abc" becomes null and takes the invalid branch.
            val editText = activity.binding.inputLayout.editText?.text.toString().toIntOrNull()

            if (editText != null) {
                if (editText in 2..98){
                    // The raw text plus the suffix forms the label. For example "12" becomes "12"
                    // followed by the count suffix string, with the end date left null.
                    val endDate = activity.binding.inputLayout.editText?.text.toString() +
                        activity.getString(StringIds.durationCountSuffix)
                    activity.selectedDuration = TransferStandingOrderDuration(endDate, editText, null)
                    activity.finishWithDuration(activity.selectedDuration)
                }
                else{
                    // Numbers outside 2 to 98, such as 1 or 99, get the out-of-range notice, and
                    // the screen stays open.
                    ContactDetailsDialog.factory.newInstance(Notice(StringLookup.get(10319), Notice.Action.LabelAction(activity.getString(StringIds.durationCountOutOfRange))))
                        .f0(activity.supportFragmentManager, null)
                }
            }
                else
                {
                    // Reached when the field holds no parsable integer.
                    ContactDetailsDialog.factory.newInstance(Notice(StringLookup.get(10320), Notice.Action.LabelAction(activity.getString(StringIds.durationCountInvalid))))
                        .f0(activity.supportFragmentManager, null)
                }
        }

        private fun onNavigationClicked(
            activity: StandingOrderDurationActivity,
            view: View
        ) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no duration
            // extra.
            activity.finish()
        }
    }
}
