/*
 * Returns an identifier kept in private shared preferences. The first time, it is created from 16
 * SecureRandom bytes; afterwards the stored value is returned. A null context or preferences
 * object gives null.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

import app.logging.AppLog;
import belnora.StringLookup;

public abstract class DeviceIdProvider {
    private static final String cachedId = null;

    public static String getOrCreateDeviceId(Context context) {
        String deviceId = null;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(StringLookup.resolveString(667), Context.MODE_PRIVATE);
            if (prefs != null) {
            String key = StringLookup.resolveString(668);
            String cached = prefs.getString(key, null);

            if (cached == null) {
                // first call: store 16 random bytes, encoded
                SharedPreferences.Editor edit = prefs.edit();
                SecureRandom random = new SecureRandom();
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                cached = String.valueOf(CodecUtils.encode(bytes));
                edit.putString(key, cached);
                edit.apply();
            }

            // apply() writes in the background, but the new value is returned at once, so this
            // call already uses it.
            deviceId = cached;
            }
        }
        AppLog.logDebug(cachedId, StringLookup.resolveString(669));
        return deviceId;
    }

    static {
        StringLookup.registerClass(DeviceIdProvider.class, 117);
    }
}
