/*
 * Holds shared, mutable retryCode and retryLimit values and registers this class with StringLookup
 * when it is initialised.
 */
package app.flags;

import belnora.StringLookup;

public abstract class RetrySettings {
    public static int retryCode;
    public static int retryLimit;

    static {
        StringLookup.registerClass(RetrySettings.class, 54);
    }
}
