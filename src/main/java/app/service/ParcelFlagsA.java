/*
 * Holds static int FLAG_A, zero until assigned, and registers the class with StringLookup when
 * initialized.
 */
package app.service;

import belnora.StringLookup;

public abstract class ParcelFlagsA {
    public static int FLAG_A;

    static {
        StringLookup.registerClass(ParcelFlagsA.class, 159);
    }
}
