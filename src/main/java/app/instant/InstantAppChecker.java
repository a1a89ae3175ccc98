/*
 * Answers whether the app runs as an instant app, caching one answer per application context in
 * two static fields that all callers share under the class lock.
 */
package app.instant;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

import belnora.StringLookup;

public abstract class InstantAppChecker {

    private static Context cachedContext;
    private static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context previousContext = cachedContext;
        // The cached answer is reused only when the very same application context instance comes
        // back; any other instance recomputes the answer and replaces both cached fields.
        if (previousContext != null && previousContext == applicationContext && cachedInstantApp != null) {
            return cachedInstantApp;
        }
        cachedInstantApp = null;
        if (PlatformVersion.isAtLeastO()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // before the platform API existed, instant apps are detected by a runtime class being present
            try {
                context.getClassLoader().loadClass(StringLookup.resolveString(17675));
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        // The context is stored only after the answer is set, so the next call with this context
        // finds a complete cache entry.
        cachedContext = applicationContext;
        return cachedInstantApp;
    }
}
