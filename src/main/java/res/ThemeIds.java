package res;

import dk.weldabex.android.mb1.R;

/**
 * Style and theme resources, named as in R.
 */
public abstract class ThemeIds {
    public static final int datePicker = R.style.datePicker;
}
