/*
 * Defines one Play services Feature at version 1, plus a one-element array containing it for APIs
 * that take feature arrays.
 */
package app.remote2;

import com.google.android.gms.common.Feature;

import belnora.StringLookup;

/**
 * Both fields hold the same Feature instance, so the array element and primaryScope are one
 * object.
 */
public abstract class PrimaryScopes {
    public static final Feature primaryScope = new Feature(StringLookup.resolveString(6173), 1L);
    public static final Feature[] primaryScopes = new Feature[]{primaryScope};
}
