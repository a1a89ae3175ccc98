/*
 * Holds static ints FLAG_B and FLAG_C, zero until assigned, and registers the class with
 * StringLookup.
 */
package app.service;

import belnora.StringLookup;

public abstract class ParcelFlagsB {
    public static int FLAG_B;
    public static int FLAG_C;

    static {
        StringLookup.registerClass(ParcelFlagsB.class, 138);
    }
}
