package dialog;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * A date picker dialog whose month runs 1 to 12 both ways, as java.time counts it (the platform's
 * picker counts 0 to 11).
 */
public final class DatePickerDialogBuilder {
    private final DatePickerDialog dialog;

    public DatePickerDialogBuilder(Context context, DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        dialog = new DatePickerDialog(context, (view, y, m, d) -> listener.onDateSet(view, y, m + 1, d), year, month - 1, day);
    }

    public DatePickerDialog show() {
        dialog.show();
        return dialog;
    }
}
