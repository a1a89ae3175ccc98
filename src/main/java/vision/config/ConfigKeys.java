package vision.config;

import dk.weldabex.android.mb1.R;

/**
 * Theme attribute that turns the line height from text appearances on and off.
 */
public abstract class ConfigKeys {
    public static final int LINE_HEIGHT_ENABLED = R.attr.textAppearanceLineHeightEnabled;
}
