/*
 * TextView that takes its line height from text appearance styles, both when it is built and
 * whenever setTextAppearance is called. This is skipped when the theme boolean
 * ConfigKeys.LINE_HEIGHT_ENABLED resolves to false; it defaults to true. At construction, a line
 * height that is already given by the view's attributes or style wins. Otherwise the referenced
 * text appearance resource is read and its line height is applied.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.ThemeOverlayUtils;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import vision.config.ConfigKeys;
import vision.config.LineHeightStyleable;

public class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with the overlay theme before it reaches the superclass, so
        // getContext() later returns the wrapped context.
        super(ThemeOverlayUtils.wrapWithOverlayTheme(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyStyleFromAttrs(attrs, defStyleAttr, 0);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The check runs after super, so the base appearance is applied even when line heights are
        // disabled.
        if (!shouldApplyAppearance(context)) {
            return;
        }
        applyAppearance(context.getTheme(), resId);
    }

    private void applyAppearance(Resources.Theme theme, int resId) {
        TypedArray ta = theme.obtainStyledAttributes(resId, LineHeightStyleable.APPEARANCE_ATTRS);
        // LINE_HEIGHT is tried before LINE_HEIGHT_FALLBACK. If LINE_HEIGHT is unset (-1) and the
        // fallback is 24px, the result is 24.
        int mode = resolveLineHeight(getContext(), ta, LineHeightStyleable.LINE_HEIGHT, LineHeightStyleable.LINE_HEIGHT_FALLBACK);
        ta.recycle();
        // A negative result means the appearance sets no line height, and the current one is kept.
        if (mode >= 0) setLineHeight(mode);
    }

    private static boolean shouldApplyAppearance(Context context) {
        return MaterialAttributes.resolveBoolean(context, ConfigKeys.LINE_HEIGHT_ENABLED, true);
    }

    private void applyStyleFromAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (!shouldApplyAppearance(context)) {
            return;
        }
        Resources.Theme theme = context.getTheme();
        // An explicit line height in the attributes or style is not overridden by the appearance's
        // value.
        if (hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }
        int resId = resolveStyleResId(theme, attrs, defStyleAttr, defStyleRes);
        // -1 means no appearance resource is referenced.
        if (resId == -1) return;
        applyAppearance(theme, resId);
    }

    // Returns the first non-negative value among the given attributes, or -1 if none is set
    private static int resolveLineHeight(Context context, TypedArray ta, int ...ids) {
        int mode = -1;
        for (int i = 0; i < ids.length && mode < 0; i++) {
            mode = MaterialResources.getDimensionPixelSize(context, ta, ids[i], -1);
        }
        return mode;
    }
    private static boolean hasLineHeightAttr(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, LineHeightStyleable.STYLE_ATTRS, defStyleAttr, defStyleRes);
        int mode = resolveLineHeight(context, ta, LineHeightStyleable.LINE_HEIGHT_PRIMARY, LineHeightStyleable.LINE_HEIGHT_SECONDARY);
        ta.recycle();
        // Any non-negative value counts as set, zero included.
        return mode == -1 ? false : true;
    }
    private static int resolveStyleResId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, LineHeightStyleable.STYLE_ATTRS, defStyleAttr, defStyleRes);
        int resId = ta.getResourceId(LineHeightStyleable.STYLE_RES_ID, -1);
        ta.recycle();
        return resId;
    }
}
