package vision.config;

import dk.weldabex.android.mb1.R;

/**
 * The text view inside a snackbar.
 */
public abstract class SnackbarIds {
    public static final int snackbarText = R.id.snackbar_text;
}
