/*
 * Defines one Play services Feature at version 7, plus a one-element array holding that same
 * instance for APIs that take feature arrays.
 */
package app.remote2;

import com.google.android.gms.common.Feature;

import belnora.StringLookup;

public abstract class SecondaryScopes {
    public static final Feature secondaryScope = new Feature(StringLookup.resolveString(6039), 7L);
    public static final Feature[] secondaryScopes = new Feature[]{secondaryScope};
}
