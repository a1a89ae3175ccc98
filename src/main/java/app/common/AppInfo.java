/*
 * Static helpers that read the app's version code from the package manager and format a Locale as
 * a language tag, building the tag by hand on older platforms.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.auth2.TagLogger;

import java.util.Locale;

import belnora.StringLookup;

public abstract class AppInfo {
    private static final TagLogger LOGGER = new TagLogger(StringLookup.resolveString(21251), StringLookup.resolveString(21252));

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is logged and a fixed fallback string is
            // returned instead of throwing.
            String message = StringLookup.resolveString(21253).concat(e.toString());
            LOGGER.logError(StringLookup.resolveString(21254), message);
            return StringLookup.resolveString(21255);
        }
    }

    public static String localeTag(Locale locale) {
        // On Lollipop and later the platform's toLanguageTag builds the tag; below that the parts
        // are joined by hand.
        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastLollipop()) {
            return locale.toLanguageTag();
        }
        // Joins language, country and variant with one separator and skips empty parts; e.g. a
        // locale with language and country but no variant gives language, separator, country.
        StringBuilder builder = new StringBuilder(locale.getLanguage());
        boolean noCountry = TextUtils.isEmpty(locale.getCountry());
        String separator = StringLookup.resolveString(21256);
        if (!noCountry) {
            builder.append(separator);
            builder.append(locale.getCountry());
        }
        if (!TextUtils.isEmpty(locale.getVariant())) {
            builder.append(separator);
            builder.append(locale.getVariant());
        }
        return builder.toString();
    }
}
