package theme;

import dk.weldabex.android.mb1.R;

/**
 * Default style attribute for edit texts.
 */
public abstract class ThemeAttrs {
    public static final int editTextStyle = R.attr.editTextStyle;
}
