/*
 * Wraps a context in the theme overlay named by a view's materialThemeOverlay attribute. It then
 * re-applies the view's own theme attribute on top, so the view's theme wins over the overlay.
 */
package app.theme;

import com.google.android.material.R.attr;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
    private static final int[] THEME_ATTRS;
    private static final int[] DIALOG_ATTRS;

    static {
        THEME_ATTRS = new int[] {
                android.R.attr.theme, attr.theme
        };
        DIALOG_ATTRS = new int[] {
                attr.materialThemeOverlay
        };
    }

    /**
     * Prefers android:theme and uses the library theme attribute only when the first is unset. For
     * example, values 0 and X give X.
     */
    private static int getThemeResourceId(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeId = ta.getResourceId(0, 0);
        int fallbackThemeId = ta.getResourceId(1, 0);
        ta.recycle();
        return themeId == 0 ? fallbackThemeId : themeId;
    }

    /**
     * Resolves materialThemeOverlay from the XML attributes, then the default style attribute,
     * then the style resource. A result of 0 means none was set.
     */
    private static int getStyleResourceId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int r;
        TypedArray ta = context.obtainStyledAttributes(attrs, DIALOG_ATTRS, defStyleAttr, defStyleRes);
        r = ta.getResourceId(0, 0);
        ta.recycle();
        return r;
    }

    public static Context wrapWithOverlayTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overrideId = getStyleResourceId(context, attrs, defStyleAttr, defStyleRes);
        // Skips wrapping when the context already carries this overlay, so repeated calls do not
        // stack it. Only the AppCompat ContextThemeWrapper is recognised by this check.
        boolean alreadyThemed = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overrideId;
        if (overrideId != 0 && !alreadyThemed) {
            Context wrapped = new ContextThemeWrapper(context, overrideId);
            int themeId = getThemeResourceId(context, attrs);
            if (themeId != 0) {
                // Passing true forces the view's theme values to replace any the overlay set.
                wrapped.getTheme().applyStyle(themeId, true);
            }
            return wrapped;
        }
        return context;
    }
}
