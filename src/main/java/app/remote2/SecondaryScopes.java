package app.remote2;

import app.availability.ScopeDescriptor;

import belnora.StringLookup;

public abstract class SecondaryScopes {
    /**
     * Single scope with version 7, also exposed as a one-element array.
     */
    public static final ScopeDescriptor secondaryScope = new ScopeDescriptor(StringLookup.resolveString(6039), 7L);
    public static final ScopeDescriptor[] secondaryScopes = new ScopeDescriptor[]{secondaryScope};
}
