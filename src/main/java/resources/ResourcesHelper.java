package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import appcompat.DrawableHelper;

/**
 * Another name of {@link DrawableHelper} that some callers use.
 */
public final class ResourcesHelper {
    private ResourcesHelper() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return DrawableHelper.getDrawable(context, drawableRes);
    }
}
