package config;

import dk.weldabex.android.mb1.R;

/**
 * Attribute array and index for the typeface of compound buttons.
 */
public abstract class Styleable {
    public static final int[] STYLEABLE_ATTRIBUTES = R.styleable.CompoundButtonTypeface;
    public static final int TYPEFACE = R.styleable.CompoundButtonTypeface_fontFamily;
}
