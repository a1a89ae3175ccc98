/*
 * Holds a shared, mutable timeoutCode and registers this class with StringLookup when it is
 * initialised.
 */
package app.flags;

import belnora.StringLookup;

public abstract class TimeoutSettings {
    public static int timeoutCode;

    static {
        StringLookup.registerClass(TimeoutSettings.class, 90);
    }
}
