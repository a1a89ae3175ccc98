package app.res;

import belnora.StringLookup;

/**
 * Holds a single integer id whose value is assigned when the class loads.
 */
public abstract class ResourceIdA {
    public static int a;

    static {
        // Field values are filled in when the class loads.
        StringLookup.registerClass(ResourceIdA.class, 137);
    }
}
