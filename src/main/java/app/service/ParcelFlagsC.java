/*
 * Holds static int FLAG_D, zero until assigned, and registers the class with StringLookup when
 * initialized.
 */
package app.service;

import belnora.StringLookup;

public abstract class ParcelFlagsC {
    public static int FLAG_D;

    static {
        StringLookup.registerClass(ParcelFlagsC.class, 160);
    }
}
