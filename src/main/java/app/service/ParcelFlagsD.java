/*
 * Holds static int FLAG_E, zero until assigned, and registers the class with StringLookup when
 * initialized.
 */
package app.service;

import belnora.StringLookup;

public abstract class ParcelFlagsD {
    public static int FLAG_E;

    static {
        StringLookup.registerClass(ParcelFlagsD.class, 161);
    }
}
