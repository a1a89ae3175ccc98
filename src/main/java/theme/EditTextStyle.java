package theme;

import dk.weldabex.android.mb1.R;

/**
 * Default style attribute for edit texts.
 */
public abstract class EditTextStyle {
    public static final int defStyleAttr = R.attr.editTextStyle;
}
