/*
 * Maps integer status codes to user-facing titles, body messages and button labels. Codes 1–3 use
 * strings bundled with the app. Most other codes look up a named string in the resources from
 * GooglePlayServicesUtil.getRemoteResource through getStringResource, which caches hits per locale
 * under a lock. Null titles and missing templates fall back to bundled ticker or unknown-issue
 * text, and most messages insert the label found by getAppName.
 */
package app.auth2;

import com.google.android.gms.base.R.string;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import belnora.StringLookup;

import java.util.Locale;

public abstract class ErrorStringUtils {

    // Cache that maps a name to the resolved string
    private static final androidx.collection.SimpleArrayMap resourceCache = new androidx.collection.SimpleArrayMap();

    /**
     * Holds the primary locale the cache was filled for. It is null until the first lookup, and
     * since equals against null is false, that first call resets the cache and records the locale.
     */
    private static Locale currentLocale;

    /**
     * Returns a short title for a code, or null. Codes 1–3 read bundled strings without logging,
     * and 4, 6 and 18 return null silently. Codes 5, 7, 17 and 20 log an error and then try a
     * remote string, which can itself be null. Codes 8–11 and 16 only log. For example, code 7
     * logs, then returns the remote string for its key, or null if the remote resources lack it.
     */
    public static String getErrorString(Context context, int errorCode) {
        Resources resources = context.getResources();
        String logTag =
                StringLookup.resolveString(11019);
        switch (errorCode) {
            case 1:
                return resources.getString(string.common_google_play_services_install_title);
            case 2:
                return resources.getString(string.common_google_play_services_update_title);
            case 3:
                return resources.getString(string.common_google_play_services_enable_title);
            case 4:
                return null; // No string available
            case 5:
                Log.e(
                        logTag,
                        StringLookup.resolveString(11032));
                return getStringResource(context,
                        StringLookup.resolveString(11033));
            case 6:
                return null;
            case 7:
                Log.e(
                        logTag,
                        StringLookup.resolveString(11030));
                return getStringResource(
                        context,
                        StringLookup.resolveString(11031));
            case 8:
                Log.e(
                        logTag,
                        StringLookup.resolveString(11029));
                return null;
            case 9:
                Log.e(
                        logTag,
                        StringLookup.resolveString(11028));
                return null;
            case 10:
                Log.e(
                        logTag,
                        StringLookup.resolveString(11027));
                return null;
            case 11:
                Log.e(
                        logTag,
                        StringLookup.resolveString(11026));
                return null;
            case 16:
                Log.e(
                        logTag,
                        StringLookup.resolveString(11025));
                return null;
            case 17:
                Log.e(
                        logTag,
                        StringLookup.resolveString(11023));
                return getStringResource(
                        context,
                        StringLookup.resolveString(11024));
            case 18:
                return null;
            case 20:
                Log.e(
                        logTag,
                        StringLookup.resolveString(11021));
                return getStringResource(context,
                        StringLookup.resolveString(11022));
            default:
                // Unlisted codes such as 12 or 19 log a fixed prefix followed by the code and
                // yield null. The builder capacity is only a size hint.
                String codeText = String.valueOf(errorCode);
                Log.e(
                        logTag,
                        new StringBuilder(codeText.length() + 22).append(
                                        StringLookup.resolveString(
                                                11020))
                                .append(errorCode).toString());
                return null;
        }
    }

    /**
     * Code 6 reads its own remote key instead of the null from getErrorString. Any null result,
     * for example for code 8, becomes the bundled notification ticker string.
     */
    public static String getErrorStringOrDefault(Context context, int errorCode) {
        String errorString = errorCode == 6 ? getStringResource(context, StringLookup.resolveString(11034)) : getErrorString(context, errorCode);
        return errorString == null ? context.getResources().getString(string.common_google_play_services_notification_ticker) : errorString;
    }

    /**
     * Remote-keyed codes go through getFormattedString, so a missing remote template falls back to
     * the unknown-issue text. Unlisted codes such as 4 or 6 use the bundled unknown-issue message
     * with the app label.
     */
    public static String getErrorMessage(Context context, int errorCode) {
        Resources resources = context.getResources();
        String appName = getAppName(context);

        switch (errorCode) {
            case 1:
                return resources.getString(string.common_google_play_services_install_text, appName);
            case 2:
                // On a wearable without a Play Store, the update text takes no app name.
                return com.google.android.gms.common.util.DeviceProperties.isWearableWithoutPlayStore(context) ? resources.getString(string.common_google_play_services_wear_update_text) : resources.getString(string.common_google_play_services_update_text, appName);
            case 3:
                return resources.getString(string.common_google_play_services_enable_text, appName);
            case 5:
                return getFormattedString(context, StringLookup.resolveString(11039), appName);
            case 7:
                return getFormattedString(context, StringLookup.resolveString(11038), appName);
            case 9:
                return resources.getString(string.common_google_play_services_unsupported_text, appName);
            case 16:
                return getFormattedString(context, StringLookup.resolveString(11036), appName);
            case 17:
                return getFormattedString(context, StringLookup.resolveString(11035), appName);
            case 18:
                return resources.getString(string.common_google_play_services_updating_text, appName);
            case 20:
                return getFormattedString(context, StringLookup.resolveString(11037), appName);
            default:
                return resources.getString(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue, appName);
        }
    }

    public static String getErrorDetailMessage(Context context, int errorCode) {
        // Codes 6 and 19 share one remote template formatted with the app label. Every other code
        // defers to getErrorMessage.
        return errorCode != 6 && errorCode != 19 ? getErrorMessage(context, errorCode) : getFormattedString(context, StringLookup.resolveString(11040), getAppName(context));
    }

    /**
     * Only codes 1–3 get action labels. Every other value shows the platform OK label.
     */
    public static String getButtonLabel(Context context, int errorCode) {
        Resources resources = context.getResources();
        switch (errorCode) {
            case 1:
                return resources.getString(string.common_google_play_services_install_button);
            case 2:
                return resources.getString(string.common_google_play_services_update_button);
            case 3:
                return resources.getString(string.common_google_play_services_enable_button);
            default:
                return resources.getString(android.R.string.ok);
        }
    }

    /**
     * Prefers the label from the package manager wrapper. If the package is not found or a null is
     * hit, it falls back to ApplicationInfo.name, and then to the package name when that is null
     * or empty.
     */
    public static String getAppName(Context context) {
        String packageName = context.getPackageName();
        try {
            return com.google.android.gms.common.wrappers.Wrappers.packageManager(context).getApplicationLabel(packageName)
                    .toString();
        } catch (PackageManager.NameNotFoundException | NullPointerException unused) {
            String str = context.getApplicationInfo()
                    .name;
            return TextUtils.isEmpty(str) ? packageName : str;
        }
    }

    /**
     * When the remote template is missing, the bundled unknown-issue string becomes the template.
     * Formatting uses the configuration locale with one argument, so a template with one %s gets
     * the replacement in that place.
     */
    private static String getFormattedString(Context context, String key, String replacement) {
        Resources resources = context.getResources();
        String stringResource = getStringResource(context, key);
        if (stringResource == null) {
            stringResource = resources.getString(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        }
        return String.format(resources.getConfiguration().locale, stringResource, replacement);
    }

    /**
     * The locale check, cache read and cache write all run inside one synchronized block, so a
     * locale switch on another thread cannot mix strings from two locales.
     */
    private static String getStringResource(Context context, String key) {
        synchronized (resourceCache) {
            Locale best = androidx.core.os.ConfigurationCompat.getLocales(context.getResources().getConfiguration())
                    .get(0);
            if (!best.equals(currentLocale)) {
                resourceCache.clear();
                currentLocale = best;
            }
            String str = (String) resourceCache.get(key);
            if (str != null) {
                return str;
            }
            // With no remote resources no lookup is possible, and this null is not cached.
            Resources remoteResources = com.google.android.gms.common.GooglePlayServicesUtil.getRemoteResource(context);
            if (remoteResources == null) {
                return null;
            }

            String emptyPrefix =
                    StringLookup.resolveString(11041);
            String missingPrefix =
                    StringLookup.resolveString(11042);

            String resourceType =
                    StringLookup.resolveString(11043);

            int identifier = remoteResources
                    .getIdentifier(key, resourceType,
                            StringLookup.resolveString(11044));
            // getIdentifier returns 0 when no resource of that name exists for the given type and
            // package.
            if (identifier == 0) {
                Log.w(
                        StringLookup.resolveString(11045),
                        new StringBuilder(key.length() + 18).append(missingPrefix)
                                .append(key).toString());
                return null;
            }
            String string = remoteResources.getString(identifier);
            // An empty value is treated like a missing one and is also kept out of the cache.
            if (TextUtils.isEmpty(string)) {
                Log.w(
                        StringLookup.resolveString(11046),
                        new StringBuilder(key.length() + 20).append(emptyPrefix)
                                .append(key).toString());
                return null;
            }
            resourceCache.put(key, string);
            return string;
        }
    }
}
