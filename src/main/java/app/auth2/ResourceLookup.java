/*
 * Looks up string resources by name in the package that owns a known resource id, and returns null
 * when no string of that name exists.
 */
package app.auth2;

import android.content.Context;
import android.content.res.Resources;

import app.availability.AvailabilityConstants;
import belnora.StringLookup;

public class ResourceLookup {
    private final Resources resources;
    private final String packageName;

    public ResourceLookup(final Context context) {
        Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        // The package is taken from the owner of the AvailabilityConstants.version resource.
        this.packageName = this.resources.getResourcePackageName(AvailabilityConstants.version);
    }

    public String getStringByName(final String s) {
        final int identifier = this.resources.getIdentifier(s, StringLookup.resolveString(11361), this.packageName);
        // getIdentifier returns 0 for an unknown name, so null here means not found.
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }
}
