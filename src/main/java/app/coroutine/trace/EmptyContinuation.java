/*
 * Provides one shared placeholder Continuation that must never be resumed or asked for its
 * context. Both of those operations throw IllegalStateException with a looked-up message, and only
 * toString returns a value.
 */
package app.coroutine.trace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import belnora.StringLookup;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    /**
     * The private constructor keeps INSTANCE as the only object.
     */
    private EmptyContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException(StringLookup.resolveString(3833));
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException(StringLookup.resolveString(3832));
    }

    @Override
    public String toString() {
        return StringLookup.resolveString(3834);
    }
}
