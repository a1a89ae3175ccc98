package vision.config;

import dk.weldabex.android.mb1.R;

/**
 * Attribute arrays and indices read for the line height of text views.
 */
public abstract class LineHeightStyleable {
    public static final int[] APPEARANCE_ATTRS = R.styleable.MaterialTextAppearance;
    public static final int LINE_HEIGHT = R.styleable.MaterialTextAppearance_android_lineHeight;
    public static final int LINE_HEIGHT_FALLBACK = R.styleable.MaterialTextAppearance_lineHeight;
    public static final int LINE_HEIGHT_PRIMARY = R.styleable.MaterialTextView_android_lineHeight;
    public static final int LINE_HEIGHT_SECONDARY = R.styleable.MaterialTextView_lineHeight;
    public static final int[] STYLE_ATTRS = R.styleable.MaterialTextView;
    public static final int STYLE_RES_ID = R.styleable.MaterialTextView_android_textAppearance;
}
