/*
 * Effect that carries the PridaViaObject loaded for an auth-only flow. Equality and hashing both
 * go through that object, so two AuthEffects are equal exactly when their objects are equal. The
 * view model emits this when the loaded auth type is PSD2_AUTH_ONLY.
 */
package app.pridavia;

import dk.weldabex.android.mb1.feature.tpp.common.model.PridaViaObject;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class AuthEffect extends Effect {
    private final PridaViaObject authObject;

    public AuthEffect(PridaViaObject authObject) {
        super(null);
        // A null object is rejected here, which is what lets hashCode call authObject.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(authObject, StringLookup.resolveString(17644));
        this.authObject = authObject;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthEffect)) {
            return false;
        }
        AuthEffect authEffect = (AuthEffect) obj;
        if (!Intrinsics.areEqual(this.authObject, authEffect.authObject)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.authObject.hashCode();
    }

    @Override
    public String toString() {
        return StringLookup.resolveString(17645) + this.authObject + StringLookup.resolveString(17646);
    }
}
