/*
 * Static checks that decide whether a target package, named through StringLookup, is installed,
 * genuinely signed, recent enough and enabled, and report the outcome as an int code.
 * checkAvailability does the work. It first compares the manifest-declared version with
 * clientVersion. It then loads package info for the target package, and for the store package when
 * the device checks allow. Signatures are verified through PackageSignatureVerifier before version
 * codes and the enabled flag are compared. isTransientError and isPackageEnabled refine a result
 * of 1 by looking at pending installer sessions, and notificationFlag is shared state that
 * ServiceErrorHandler clears.
 */
package app.availability;

import app.auth2.ManifestMetadata;
import app.auth2.Preconditions;

import belnora.StringLookup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.UserManager;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException;
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AvailabilityChecks {
    /**
     * Version code compiled into the client library; checkAvailability requires the manifest value
     * to equal it exactly, and ErrorResolver uses it as the default minimum version.
     */
    public static final int clientVersion;

    /**
     * While false, checkAvailability enforces the manifest version check for every caller package
     * other than the target package itself.
     */
    private static final AtomicBoolean manifestCheckDisabled;

    /**
     * Package-visible flag that postErrorNotification sets to false whenever it posts a
     * notification for codes 1, 2 or 3.
     */
    static final AtomicBoolean notificationFlag;

    static {
        clientVersion = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        StringLookup.registerClass(AvailabilityChecks.class, 150);
        notificationFlag = new AtomicBoolean();
        manifestCheckDisabled = new AtomicBoolean();
    }

    /**
     * Returns 0 when the package manager cannot find the target package, so 0 means not installed
     * rather than a real version code.
     */
    public static int getGmsVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(StringLookup.resolveString(20245), 0).versionCode;
        } catch (PackageManager.NameNotFoundException unused) {
            Log.w(StringLookup.resolveString(20246), StringLookup.resolveString(20247));
            return 0;
        }
    }

    public static String getErrorString(int errorCode) {
        return ResolvableResult.getStatusString(errorCode);
    }

    /**
     * Returns null instead of throwing when the package is absent, so callers must check for null.
     */
    public static Resources getRemoteResources(Context context) {
        try {
            return context.getPackageManager().getResourcesForApplication(StringLookup.resolveString(20248));
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }

    /**
     * Returns 0 when the target package is present, signed with a known certificate, not older
     * than minApkVersion and enabled. It returns 1 when the package or its application info is
     * missing, 2 when too old, 3 when disabled, and 9 when a signature check fails or the store
     * package is missing. Manifest problems are thrown rather than returned, and minApkVersion
     * must be non-negative.
     */
    public static int checkAvailability(Context context, int minApkVersion) {
        String resolveString = StringLookup.resolveString(20249);
        // Only probes that the library resource exists; a failure is logged and the check goes on.
        try {
            context.getResources().getString(AvailabilityConstants.version);
        } catch (Throwable unused) {
            Log.e(resolveString, StringLookup.resolveString(20250));
        }
        String packageName = context.getPackageName();
        String resolveString2 = StringLookup.resolveString(20251);
        // A manifest value of 0 means no value and throws the missing-value exception; any other
        // value must equal clientVersion exactly, so a value one lower than clientVersion throws
        // the incorrect-value exception carrying that value.
        if (!resolveString2.equals(packageName) && !manifestCheckDisabled.get()) {
            int manifestVersion = ManifestMetadata.readVersion(context);
            if (manifestVersion == 0) {
                throw new GooglePlayServicesMissingManifestValueException();
            }
            if (manifestVersion != clientVersion) {
                throw new GooglePlayServicesIncorrectManifestValueException(manifestVersion);
            }
        }
        // The store package is only inspected when neither device check applies.
        boolean checkStore = false;
        if (!com.google.android.gms.common.util.DeviceProperties.isWearableWithoutPlayStore(context) && !com.google.android.gms.common.util.DeviceProperties.zzb(context)) {
            checkStore = true;
        }
        Preconditions.checkArgument(minApkVersion >= 0);
        String packageName2 = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        // A missing store package yields 9 before the target package is even looked up.
        if (checkStore) {
            try {
                packageInfo = packageManager.getPackageInfo(StringLookup.resolveString(20252), 134225984);
            } catch (PackageManager.NameNotFoundException unused2) {
                Log.w(resolveString, String.valueOf(packageName2).concat(StringLookup.resolveString(20253)));
                return 9;
            }
        }
        try {
            // Failure of this lookup falls to the outer catch and yields 1.
            PackageInfo packageInfo2 = packageManager.getPackageInfo(resolveString2, 134217792);
            // Called for its side effect: the first call creates the singleton and hands the
            // context to CertificateRegistry before the static signature checks below run.
            PackageSignatureVerifier.getInstance(context);
            if (!PackageSignatureVerifier.matchesKnownSignature(packageInfo2, true)) {
                Log.w(resolveString, String.valueOf(packageName2).concat(StringLookup.resolveString(20254)));
                return 9;
            }
            if (checkStore) {
                Preconditions.checkNotNull(packageInfo);
                if (!PackageSignatureVerifier.matchesKnownSignature(packageInfo, true)) {
                    Log.w(resolveString, String.valueOf(packageName2).concat(StringLookup.resolveString(20255)));
                    return 9;
                }
            }
            // Both packages must share the same first signature; a mismatch counts as an invalid
            // install and yields 9.
            if (checkStore && packageInfo != null && !packageInfo.signatures[0].equals(packageInfo2.signatures[0])) {
                Log.w(resolveString, String.valueOf(packageName2).concat(StringLookup.resolveString(20256)));
                return 9;
            }
            int installedVersion = packageInfo2.versionCode;
            // Both version codes pass through zza.zza before they are compared, so the raw values
            // are not compared directly.
            if (com.google.android.gms.common.util.zza.zza(installedVersion) >= com.google.android.gms.common.util.zza.zza(minApkVersion)) {
                ApplicationInfo applicationInfo = packageInfo2.applicationInfo;
                // When the package info lacks application info, a separate lookup is made; if that
                // fails the package is reported missing with 1.
                if (applicationInfo == null) {
                    try {
                        applicationInfo = packageManager.getApplicationInfo(resolveString2, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.wtf(resolveString, String.valueOf(packageName2).concat(StringLookup.resolveString(20260)), e);
                        return 1;
                    }
                }
                // A valid, recent install that is disabled yields 3.
                return !applicationInfo.enabled ? 3 : 0;
            }
            // Logs the caller package, the required minimum and the installed version before
            // returning 2.
            Log.w(resolveString, StringLookup.resolveString(20257) + packageName2 + StringLookup.resolveString(20258) + minApkVersion + StringLookup.resolveString(20259) + installedVersion);
            return 2;
        } catch (PackageManager.NameNotFoundException unused3) {
            Log.w(resolveString, String.valueOf(packageName2).concat(StringLookup.resolveString(20261)));
            return 1;
        }
    }

    /**
     * Code 18 is always transient; code 1 becomes transient when isPackageEnabled finds the
     * package in an installer session or installed and enabled, and ErrorResolver then reports 18
     * instead of 1.
     */
    public static boolean isTransientError(Context context, int errorCode) {
        if (errorCode == 18) {
            return true;
        }
        return errorCode == 1 && isPackageEnabled(context, StringLookup.resolveString(20262));
    }

    public static boolean isUserRestricted(Context context) {
        // True only when this app's restrictions bundle exists and the string under the resolved
        // key equals the expected value; a missing bundle or key gives false.
        BaseBundle applicationRestrictions = ((UserManager) Preconditions.checkNotNull(context.getSystemService(StringLookup.resolveString(20263)))).getApplicationRestrictions(context.getPackageName());
        return applicationRestrictions != null && StringLookup.resolveString(20264).equals(applicationRestrictions.getString(StringLookup.resolveString(20265)));
    }

    /**
     * Codes 1, 2, 3 and 9 count as resolvable by the user; any other code, including 0 and 18,
     * returns false.
     */
    public static boolean isRecoverableCode(int code) {
        return code == 1 || code == 2 || code == 3 || code == 9;
    }

    /**
     * An active installer session for packageName counts as available even before the package is
     * installed. Otherwise the package must be found with the 8192 lookup flag and be enabled. Any
     * package other than the one compared into equals must also not be user-restricted.
     */
    static boolean isPackageEnabled(Context context, String packageName) {
        ApplicationInfo applicationInfo;
        boolean equals = packageName.equals(StringLookup.resolveString(20266));
        List<PackageInstaller.SessionInfo> allSessions;
        // Any failure while listing sessions returns false at once and skips the installed-package
        // check below.
        try {
            allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        } catch (Exception unused) {
            return false;
        }
        for (PackageInstaller.SessionInfo sessionInfo : allSessions) {
            if (packageName.equals(sessionInfo.getAppPackageName())) {
                return true;
            }
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 8192);
        } catch (PackageManager.NameNotFoundException unused2) {
            applicationInfo = null;
        }
        if (applicationInfo != null) {
            return equals ? applicationInfo.enabled : applicationInfo.enabled && !isUserRestricted(context);
        }
        return false;
    }
}
