package res;

import dk.weldabex.android.mb1.R;

/**
 * Drawable resources, named as in R.
 */
public abstract class ImageResources {
    public static final int ic_group_header_icon = R.drawable.ic_group_header_icon;
}
