/*
 * Effect naming which route step comes next, wrapping one Next constant. The view model emits it
 * from onSuccess, onNothing, onNetbank, onTppFailure, onError and for PSD2_AUTH_NONE.
 */
package app.pridavia;

import dk.weldabex.android.mb1.feature.tpp.route.ui.Next;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class NextStep extends Effect {
    private final Next next;

    public NextStep(Next next) {
        super(null);
        // A null is rejected here, so hashCode can dereference next without a check.
        Intrinsics.checkNotNullParameter(next, StringLookup.resolveString(17602));
        this.next = next;
    }

    public final Next getNext() {
        return this.next;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NextStep)) {
            return false;
        }
        NextStep nextStep = (NextStep) obj;
        // Next is used as a switch constant type, so it is an enum, and reference comparison is
        // the same as value equality here.
        if (this.next != nextStep.next) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.next.hashCode();
    }

    @Override
    public String toString() {
        return StringLookup.resolveString(17603) + this.next + StringLookup.resolveString(17604);
    }
}
