/*
 * Requests one of two runtime permissions for an activity and reports success through a
 * PermissionCallback. A request call stores the callback and calls onGranted at once if the
 * permission is already held. Otherwise it asks the system, shows a rationale dialog, or, after
 * repeated refusals, shows a dialog leading to the app's settings. The system's answer has to be
 * passed to onRequestPermissionsResult, which calls the stored callback once every result is
 * granted. The instance keeps a refusal counter and a flag for an opened settings screen.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.res.StringIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public final class PermissionRequester {
    public static final Companion INSTANCE = new Companion(null);
    /**
     * Kept from the last request call so the asynchronous result can reach it; it is not cleared
     * after use.
     */
    private PermissionCallback callback;
    /**
     * Grows across calls and across both request codes, and is reset only when the settings dialog
     * is shown.
     */
    private int deniedCount;
    /**
     * Set when the user chooses the settings screen and cleared whenever the permission turns out
     * to be granted; isSettingsOpened exposes it.
     */
    private boolean settingsOpened;

    public final boolean isSettingsOpened() {
        return this.settingsOpened;
    }

    public final void requestPermissionType2(Activity activity, PermissionCallback callback) {
        Intrinsics.checkNotNullParameter(activity, StringLookup.resolveString(13252));
        Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(13253));
        this.callback = callback;
        String[] permissions = {StringLookup.resolveString(13254)};
        // checkAndRequest returns true only when every permission is already held. Otherwise the
        // answer arrives later through onRequestPermissionsResult or one of the dialogs.
        if (checkAndRequest(activity, permissions, 2)) {
            this.settingsOpened = false;
            callback.onGranted();
        }
    }

    public final void requestPermissionType3(Activity activity, PermissionCallback callback) {
        Intrinsics.checkNotNullParameter(activity, StringLookup.resolveString(13255));
        Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(13256));
        this.callback = callback;
        String[] permissions = {StringLookup.resolveString(13257)};
        if (checkAndRequest(activity, permissions, 3)) {
            this.settingsOpened = false;
            callback.onGranted();
        }
    }

    /**
     * The system's answer to a request made here: once every permission asked for is granted, the
     * kept callback is told, as when the permission was already held.
     */
    public final void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Other request codes, a result that arrives before any request, and an empty result array
        // are all ignored.
        if ((requestCode != 2 && requestCode != 3) || this.callback == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // Any value other than 0 (PackageManager.PERMISSION_GRANTED) is a refusal, so the
            // callback is not called.
            if (result != 0) {
                return;
            }
        }
        this.settingsOpened = false;
        this.callback.onGranted();
    }

    /**
     * Looks for the first permission not yet granted; if all are granted it returns true.
     */
    private final boolean checkAndRequest(Activity activity, String[] permissions, int requestCode) {
        for (String str : permissions) {
            Intrinsics.checkNotNull(str);
            if (ContextCompat.checkSelfPermission(activity, str) != 0) {
                for (String str2 : permissions) {
                    Intrinsics.checkNotNull(str2);
                    // If the system advises a rationale for any permission, the rationale dialog
                    // takes over and the counter is left unchanged.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, str2)) {
                        showRationaleDialog(requestCode, permissions, activity);
                        return false;
                    }
                    // Counts each permission checked without a rationale. With one permission, the
                    // first call brings the count to 1, which is below 2, so the system dialog is
                    // shown. The next call brings it to 2, so the settings dialog appears and the
                    // count goes back to 0.
                    this.deniedCount++;
                }
                if (this.deniedCount < 2) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                } else {
                    showSettingsDialog(requestCode, activity);
                    this.deniedCount = 0;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * The positive button repeats the system request with the same code, so the result again comes
     * through onRequestPermissionsResult.
     */
    private final void showRationaleDialog(final int requestCode, final String[] permissions, final Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        if (requestCode == 2) {
            builder.setTitle(activity.getString(StringIds.permission_type2_title));
            builder.setMessage(activity.getString(StringIds.permission_type2_rationale_message));
        } else if (requestCode == 3) {
            builder.setTitle(activity.getString(StringIds.permission_type3_title));
            builder.setMessage(activity.getString(StringIds.permission_type3_rationale_message));
        }
        builder.setCancelable(true);
        builder.setPositiveButton(StringIds.rationale_positive_button, (dialog, which) -> {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        });
        DialogTypefaces.showStyledDialog(builder);
    }

    /**
     * Shown once the system has been asked often enough. Choosing settings sets settingsOpened
     * before the app leaves for the settings screen.
     */
    private final void showSettingsDialog(final int requestCode, final Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        if (requestCode == 2) {
            builder.setTitle(activity.getString(StringIds.permission_type2_title));
            builder.setMessage(activity.getString(StringIds.permission_type2_settings_message));
        } else if (requestCode == 3) {
            builder.setTitle(activity.getString(StringIds.permission_type3_title));
            builder.setMessage(activity.getString(StringIds.permission_type3_settings_message));
        }
        builder.setCancelable(true);
        builder.setNegativeButton(StringIds.settings_negative_button, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton(StringIds.settings_positive_button, (dialog, which) -> {
            this.settingsOpened = true;
            openAppSettings(activity);
        });
        DialogTypefaces.showStyledDialog(builder);
    }

    /**
     * Builds an intent from a fixed action and fixed URI parts and starts it from the activity.
     */
    private final void openAppSettings(Activity activity) {
        Intent intent = new Intent(StringLookup.resolveString(13248));
        String schemeSpecificPart = StringLookup.resolveString(13249);
        Uri uri = Uri.fromParts(StringLookup.resolveString(13250), schemeSpecificPart, null);
        Intrinsics.checkNotNullExpressionValue(uri, StringLookup.resolveString(13251));
        intent.setData(uri);
        intent.setFlags(1342177280);
        activity.startActivity(intent);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
