package app.res;

import belnora.StringLookup;

/**
 * Holds two integer ids whose values are assigned when the class loads.
 */
public abstract class ResourceIdPair {
    public static int a;

    public static int b;

    static {
        // Field values are filled in when the class loads.
        StringLookup.registerClass(ResourceIdPair.class, 108);
    }
}
