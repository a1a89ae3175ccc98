/*
 * Holds two mutable static ints. Loading the class registers it with StringLookup under 58.
 */
package codes;

import belnora.StringLookup;

public abstract class DimensionCodes {
    public static int first;
    public static int second;

    static {
        StringLookup.registerClass(DimensionCodes.class, 58);
    }
}
