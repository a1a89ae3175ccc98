/*
 * Holds three static null checks on a Continuation receiver. Each passes its argument to
 * Intrinsics.checkNotNullParameter with its own looked-up parameter name, so a null argument
 * throws at once.
 */
package app.coroutine.trace;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import belnora.StringLookup;

public abstract class ContinuationsKt {
    public static final Continuation requireContinuation(Continuation $this$requireContinuation) {
        Intrinsics.checkNotNullParameter($this$requireContinuation, StringLookup.resolveString(3985));
        // Returns the same instance unchanged, so the check can be used inline where a non-null
        // continuation is needed.
        return $this$requireContinuation;
    }

    public static final void checkContinuation(Continuation $this$checkContinuation) {
        Intrinsics.checkNotNullParameter($this$checkContinuation, StringLookup.resolveString(3986));
    }

    public static final void verifyContinuation(Continuation $this$verifyContinuation) {
        Intrinsics.checkNotNullParameter($this$verifyContinuation, StringLookup.resolveString(3987));
    }
}
