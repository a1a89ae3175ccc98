package app.remote2;

import app.availability.ScopeDescriptor;

import belnora.StringLookup;

public abstract class PrimaryScopes {
    /**
     * Single scope with version 1, also exposed as a one-element array.
     */
    public static final ScopeDescriptor primaryScope = new ScopeDescriptor(StringLookup.resolveString(6173), 1L);
    public static final ScopeDescriptor[] primaryScopes = new ScopeDescriptor[]{primaryScope};
}
