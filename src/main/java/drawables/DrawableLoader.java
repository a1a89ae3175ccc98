package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import appcompat.DrawableHelper;

/**
 * Another name of {@link DrawableHelper} that some callers use.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable load(Context context, int drawableRes) {
        return DrawableHelper.getDrawable(context, drawableRes);
    }
}
