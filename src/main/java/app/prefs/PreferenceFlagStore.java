/*
 * Resolves one boolean flag once, at construction, from a private preference file in
 * device-protected storage named by a fixed prefix plus storeId. A stored value wins; otherwise a
 * manifest meta-data entry is used; otherwise the flag is true. isEnabled returns that cached
 * value under the object lock.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import n3.c_2;

import belnora.StringLookup;

public class PreferenceFlagStore {
    private final Context context;

    private final SharedPreferences preferences;
    private final c_2 logger;
    private boolean enabled;

    public PreferenceFlagStore(Context context, String storeId, c_2 logger) {
        // Device-protected storage lets these preferences be read before the user unlocks the
        // device.
        this.context = getApplicationContext(context);
        this.preferences = this.context.getSharedPreferences(StringLookup.resolveString(23378) + storeId, Context.MODE_PRIVATE);
        this.logger = logger;
        // readStoredFlag uses preferences and context, so it must run after both fields are set.
        this.enabled = readStoredFlag();
    }

    private static Context getApplicationContext(Context context) {
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }

    private boolean readStoredFlag() {
        if (this.preferences.contains(StringLookup.resolveString(23379))) {
            return this.preferences.getBoolean(StringLookup.resolveString(23379), true);
        }
        // With no stored key the manifest decides: meta-data false yields false, even though the
        // preference default is true.
        return this.readMetaDataFlag();
    }

    private boolean readMetaDataFlag() {
        ApplicationInfo info;

        try {
            PackageManager manager = this.context.getPackageManager();
            if (manager != null && (info = manager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA)) != null && info.metaData != null) {
                if (info.metaData.containsKey(StringLookup.resolveString(23380))) {
                    return info.metaData.getBoolean(StringLookup.resolveString(23380));
                }
                return true;
            }
            return true;
        }
        catch (PackageManager.NameNotFoundException ignored) {
            // An unknown package name, a null package manager, no meta-data or no matching key all
            // fall back to true.
            return true;
        }
    }

    public synchronized boolean isEnabled() {
        return this.enabled;
    }
}
