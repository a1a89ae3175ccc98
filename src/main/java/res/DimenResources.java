package res;

import dk.weldabex.android.mb1.R;

/**
 * Dimension resources, named as in R.
 */
public abstract class DimenResources {
    public static final int indent_with_icon = R.dimen.indent_with_icon;
    public static final int indent_without_icon = R.dimen.indent_without_icon;
}
