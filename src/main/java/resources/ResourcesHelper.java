package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Drawables by resource id, for the theme of the given context; null for an id that names none.
 */
public final class ResourcesHelper {
    private ResourcesHelper() {
    }

    public static Drawable getDrawable(Context context, int id) {
        if (id == 0) {
            return null;
        }
        return AppCompatResources.getDrawable(context, id);
    }
}
