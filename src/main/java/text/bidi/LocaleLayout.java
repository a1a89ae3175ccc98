/*
 * Returns the platform layout direction for a locale, via TextUtils.
 */
package text.bidi;

import android.text.TextUtils;

import java.util.Locale;

public abstract class LocaleLayout {
    public static int layoutDirectionOf(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
