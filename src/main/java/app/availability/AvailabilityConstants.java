/*
 * Holds the resource id that checkAvailability reads to confirm the library's resources are
 * present.
 */
package app.availability;

import belnora.StringLookup;

public abstract class AvailabilityConstants {
    public static int version;

    static {
        StringLookup.registerClass(AvailabilityConstants.class, 151);
    }
}
