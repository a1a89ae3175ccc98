package res;

import com.google.android.material.datepicker.MaterialDatePicker;

/**
 * Input modes for the date picker.
 */
public abstract class DateInputMode {
    public static final int CALENDAR = MaterialDatePicker.INPUT_MODE_CALENDAR;
}
