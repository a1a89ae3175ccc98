/*
 * Subclass that re-exposes the client version and remote resource lookup of AvailabilityChecks;
 * getRemoteResources still returns null when the package is absent.
 */
package app.availability;

import android.content.Context;
import android.content.res.Resources;

public abstract class AvailabilityResources extends AvailabilityChecks {
    public static final int versionCode = AvailabilityChecks.clientVersion;

    public static Resources getRemoteResources(Context context) {
        return AvailabilityChecks.getRemoteResources(context);
    }
}
