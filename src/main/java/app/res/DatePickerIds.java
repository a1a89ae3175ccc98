package app.res;

import dk.weldabex.android.mb1.R;

/**
 * Style and theme resources, named as in R.
 */
public abstract class DatePickerIds {
    public static final int title = R.style.title;
}
