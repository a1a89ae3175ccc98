/*
 * Turns availability error codes into resolution intents and pending intents, and wraps the static
 * checks of AvailabilityChecks in an instance API that ServiceErrorHandler extends.
 * createResolutionIntent picks the intent by code: 3 gets an intent whose data URI is built from
 * parts, 1 and 2 get a package-bound intent, and any other code gets null. resolveAvailabilityCode
 * runs checkAvailability and reports 18 when isTransientError judges the failure temporary.
 */
package app.availability;

import appsupport.PendingIntentSupport;
import packages.PackageLookup;
import belnora.StringLookup;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class ErrorResolver {
    public static final int clientVersion = AvailabilityChecks.clientVersion;
    /**
     * Shared singleton; the package-private constructor lets subclasses such as
     * ServiceErrorHandler exist within this package.
     */
    private static final ErrorResolver instance = new ErrorResolver();

    ErrorResolver() {
    }

    public static ErrorResolver getInstance() {
        return instance;
    }

    public int getGmsVersionCode(Context context) {
        return AvailabilityChecks.getGmsVersionCode(context);
    }

    public Intent createResolutionIntent(Context context, int errorCode, String postExtras) {
        Intent intent;
        String resolveString = StringLookup.resolveString(20233);
        // Code 3 returns an intent for a URI built from the same resolved name that the other
        // branch sends as its first query value. Codes 1 and 2 fall through, and every other code
        // returns null, which buildPendingIntent passes on.
        if (errorCode != 1 && errorCode != 2) {
            if (errorCode != 3) {
                return null;
            }
            Uri fromParts = Uri.fromParts(StringLookup.resolveString(20234), resolveString, null);
            Intent intent2 = new Intent(StringLookup.resolveString(20235));
            intent2.setData(fromParts);
            return intent2;
        }
        // Wearables without the store get a fixed intent bound to a specific package, with no
        // tracking data.
        if (context != null && com.google.android.gms.common.util.DeviceProperties.isWearableWithoutPlayStore(context)) {
            intent = new Intent(StringLookup.resolveString(20236));
            intent.setPackage(StringLookup.resolveString(20237));
        } else {
            // Builds a separator-joined string of clientVersion, postExtras, caller package and
            // caller version code, leaving a slot empty when its value is missing. With a null
            // context and empty postExtras, only clientVersion and three separators remain.
            StringBuilder sb = new StringBuilder();
            sb.append(StringLookup.resolveString(20238));
            sb.append(clientVersion);
            String resolveString2 = StringLookup.resolveString(20239);
            sb.append(resolveString2);
            if (!TextUtils.isEmpty(postExtras)) {
                sb.append(postExtras);
            }
            sb.append(resolveString2);
            if (context != null) {
                sb.append(context.getPackageName());
            }
            sb.append(resolveString2);
            if (context != null) {
                // A failed lookup of the caller's own version is ignored, leaving the last slot
                // empty.
                try {
                    sb.append(PackageLookup.get(context).getPackageInfo(context.getPackageName(), 0).versionCode);
                } catch (PackageManager.NameNotFoundException unused) {
                }
            }
            String sb2 = sb.toString();
            intent = new Intent(StringLookup.resolveString(20240));
            // The query always carries the resolved name; the tracking string follows as a second
            // parameter.
            Uri.Builder appendQueryParameter = Uri.parse(StringLookup.resolveString(20241)).buildUpon().appendQueryParameter(StringLookup.resolveString(20242), resolveString);
            if (!TextUtils.isEmpty(sb2)) {
                appendQueryParameter.appendQueryParameter(StringLookup.resolveString(20243), sb2);
            }
            intent.setData(appendQueryParameter.build());
            intent.setPackage(StringLookup.resolveString(20244));
            intent.addFlags(524288);
        }
        return intent;
    }

    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        return buildPendingIntent(context, errorCode, requestCode, null);
    }

    /**
     * Returns null when the code has no resolution intent; otherwise it wraps the intent in an
     * activity PendingIntent for requestCode with flag value 134217728.
     */
    public PendingIntent buildPendingIntent(Context context, int errorCode, int requestCode, String postExtras) {
        Intent createResolutionIntent = createResolutionIntent(context, errorCode, postExtras);
        if (createResolutionIntent == null) {
            return null;
        }
        return PendingIntentSupport.getActivity(context, requestCode, createResolutionIntent, 134217728, false);
    }

    public String getErrorString(int errorCode) {
        return AvailabilityChecks.getErrorString(errorCode);
    }

    public int getAvailabilityCode(Context context) {
        return resolveAvailabilityCode(context, clientVersion);
    }

    /**
     * A result of 1 while an install session for the package is active becomes 18; all other codes
     * pass through unchanged.
     */
    public int resolveAvailabilityCode(Context context, int minVersionCode) {
        int checkAvailability = AvailabilityChecks.checkAvailability(context, minVersionCode);
        if (AvailabilityChecks.isTransientError(context, checkAvailability)) {
            return 18;
        }
        return checkAvailability;
    }

    public boolean isPackageAvailable(Context context, String packageName) {
        return AvailabilityChecks.isPackageEnabled(context, packageName);
    }

    public boolean isUserResolvable(int errorCode) {
        return AvailabilityChecks.isRecoverableCode(errorCode);
    }
}
