/*
 * Works out and caches, per instance, a looked-up package's version code and the way requests
 * reach it. MessagingClient reads both to choose between the cloud messaging client and intent
 * delivery, and between broadcasts and service starts. Both getters are synchronized, so
 * concurrent callers share one cached value.
 */
package messaging.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.List;

import belnora.StringLookup;
import wrappers.PackageWrappers;

public final class ClientInfo {

    public ClientInfo(Context context) {
        this.connectionType = CONNECTION_TYPE_NONE;
        this.context = context;
    }

    public final synchronized int getVersionCode() {
        // Zero means not yet known, and a failed lookup leaves it at zero, so the next call tries
        // again.
        if (versionCode == 0) {
            PackageInfo info = null;
            try {
                info = PackageWrappers.of(context).getPackageInfo(StringLookup.enhance(0x45c7), 0);
            } catch (PackageManager.NameNotFoundException e) {
                String valueOf = String.valueOf(e);
                Log.w(StringLookup.enhance(0x45c9), new StringBuilder().append(StringLookup.enhance(0x45c8)).append(valueOf).toString());
            }
            if (info != null) versionCode = info.versionCode;
        }
        return versionCode;
    }

    /**
     * Returns 0 when the permission check fails, 1 for delivery through a service and 2 for delivery by broadcast.
     */
    public final synchronized int getConnectionType() {
        // A found type is cached, but a failed permission check returns NONE without caching, so
        // the check runs again on the next call.
        if (connectionType != CONNECTION_TYPE_NONE) return connectionType;
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        if (PackageWrappers.of(context).checkPermission(StringLookup.enhance(0x45ca), StringLookup.enhance(0x45cb)) == -1) {
            Log.e(StringLookup.enhance(0x45cc), StringLookup.enhance(0x45cd));
            return CONNECTION_TYPE_NONE;
        }
        // Before Android O, a matching service wins and gives type 1; from O on, this step is
        // skipped.
        if (!com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
            Intent serviceIntent = new Intent(StringLookup.enhance(0x45ce));
            serviceIntent.setPackage(StringLookup.enhance(0x45cf));
            List services = packageManager.queryIntentServices(serviceIntent, 0);
            if (services != null && !services.isEmpty()) {
                connectionType = 1;
                return connectionType;
            }
        }
        Intent intent = new Intent(StringLookup.enhance(0x45d0));
        intent.setPackage(StringLookup.enhance(0x45d1));
        List receivers = packageManager.queryBroadcastReceivers(intent, 0);
        // With no receiver found, the type still falls back by platform: 2 on O and later, 1
        // before it.
        if (receivers == null || receivers.isEmpty()) {
            Log.w(StringLookup.enhance(0x45d2), StringLookup.enhance(0x45d3));
            connectionType = com.google.android.gms.common.util.PlatformVersion.isAtLeastO() ? 2 : 1;
        } else {
            connectionType = 2;
        }
        return connectionType;
    }

    private final Context context;
    private int connectionType;
    private int versionCode;

    public static final int CONNECTION_TYPE_BROADCAST = 2;
    public static final int CONNECTION_TYPE_NONE = 0;
}
