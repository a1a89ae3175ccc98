package dk.weldabex.android.mb1.feature.payment.transfer.ui.duration

import app.core.DateRangePicker
import com.google.android.material.datepicker.MaterialDatePicker

/*
 * The date range picker under the names the duration screen calls it by: its set-up with named
 * arguments (a Kotlin form of DateRangePicker.setup), the rule for a selectable end date and the
 * picker made in a theme, which the screen shows later.
 */

internal fun DateRangePicker.setup(
    labelId: Int,
    selectableDayPredicate: Function2<*, *, *>,
    useEndDate: Boolean,
    onDatePicked: (Long) -> Unit,
    onDismissed: () -> Unit,
    disabledDates: List<String>
) = setup(labelId, selectableDayPredicate, useEndDate, onDatePicked, onDismissed, disabledDates)

internal fun DateRangePicker.selectableDayPredicate(): Function2<*, *, *> = selectableDayPredicate

internal fun DateRangePicker.show(theme: Int): MaterialDatePicker<Long> = createPicker(theme)
