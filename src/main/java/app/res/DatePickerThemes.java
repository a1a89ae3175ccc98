package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Style and theme resources, named as in R.
 */
public abstract class DatePickerThemes {
    public static final int standard = R.style.standard;
}
