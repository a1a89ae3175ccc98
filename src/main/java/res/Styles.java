package res;

import dk.weldabex.android.mb1.R;

/**
 * Style and theme resources, named as in R.
 */
public abstract class Styles {
    public static final int datePickerTheme = R.style.datePickerTheme;
}
