/*
 * Scan state carrying the recognized slip key. The constructor rejects a null key before storing
 * it.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import payment.slip.SlipKey;

import belnora.StringLookup;

public final class ParsedSlip extends ScanState {
    private final SlipKey slip;

    public ParsedSlip(SlipKey slip) {
        super(null);
        Intrinsics.checkNotNullParameter(slip, StringLookup.resolveString(12056));
        this.slip = slip;
    }

    public final SlipKey getSlip() {
        return this.slip;
    }
}
