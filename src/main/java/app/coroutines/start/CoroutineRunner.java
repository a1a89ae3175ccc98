/*
 * Runs a suspending block directly on the current thread against a given continuation and turns
 * its outcome into a result. runAndResume calls the block under the continuation's thread context
 * and resumes the continuation itself when the block returns without suspending.
 * runAndCompleteDirect and runWithTimeoutCheck instead pass a non-suspended result to a
 * CancellableContinuation through tryResume, then return the unboxed value or COROUTINE_SUSPENDED,
 * or throw the recorded cause. The timeout variant lets a TimeoutCancellationException raised for
 * that same continuation give way to the block's own result.
 */
package app.coroutines.start;

import kotlin.jvm.functions.Function2;

import dispatch.CancellableContinuation;

import completion.CompletedExceptionally;
import completion.Markers;

import app.coroutine.trace.ContinuationsKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class CoroutineRunner {
    public static final void runAndResume(Function2 postingActionListener, Object obj, Continuation continuation) {
        // The block receives this continuation rather than the raw one, and it is also the one
        // resumed below.
        Continuation requireContinuation = ContinuationsKt.requireContinuation(continuation);
        Object invoke;
        try {
            CoroutineContext context = continuation.getContext();
            // The thread context is installed only around the block call and restored in finally,
            // so it is undone even when the block throws.
            Object updateThreadContext = ThreadContextKt.updateThreadContext(context, null);
            try {
                // The block is checked to take two arguments before it is cast and invoked.
                invoke = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(postingActionListener, 2)).invoke(obj, requireContinuation);
            } finally {
                ThreadContextKt.restoreThreadContext(context, updateThreadContext);
            }
        } catch (Throwable th2) {
            // A throwing block resumes the continuation with a failed Result instead of
            // propagating the throwable to the caller.
            Result.Companion companion = Result.Companion;
            requireContinuation.resumeWith(Result.b(ResultKt.createFailure(th2)));
            return;
        }
        // If the block suspended, nothing is resumed here, because a suspended block resumes the
        // continuation itself later.
        if (invoke != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            requireContinuation.resumeWith(Result.b(invoke));
            return;
        }
    }

    public static final Object runAndCompleteDirect(CancellableContinuation cancellableContinuation, Object obj, Function2 postingActionListener) {
        Object invoke;
        Object unbox;
        try {
            invoke = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(postingActionListener, 2)).invoke(obj, cancellableContinuation);
        } catch (Throwable th) {
            // Wrapping the throwable as CompletedExceptionally sends failures down the same
            // tryResume path as normal values.
            invoke = new CompletedExceptionally(th, false, 2, null);
        }
        if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            unbox = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        } else {
            Object tryResume = cancellableContinuation.tryResume(invoke);
            // A PENDING answer from tryResume is reported to the caller as COROUTINE_SUSPENDED.
            if (tryResume == Markers.PENDING) {
                unbox = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            } else if (tryResume instanceof CompletedExceptionally) {
                // An exceptional final state rethrows its cause unchecked.
                throw sneakyThrow(((CompletedExceptionally) tryResume).cause);
            } else {
                unbox = Markers.unbox(tryResume);
            }
        }
        return unbox;
    }

    public static final Object runWithTimeoutCheck(CancellableContinuation cancellableContinuation, Object obj, Function2 postingActionListener) {
        Object invoke;
        Object obj2;
        try {
            invoke = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(postingActionListener, 2)).invoke(obj, cancellableContinuation);
        } catch (Throwable th) {
            invoke = new CompletedExceptionally(th, false, 2, null);
        }
        if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            obj2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        } else {
            Object tryResume = cancellableContinuation.tryResume(invoke);
            if (tryResume == Markers.PENDING) {
                obj2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            } else if (tryResume instanceof CompletedExceptionally) {
                Throwable th2 = ((CompletedExceptionally) tryResume).cause;
                // A TimeoutCancellationException counts as this continuation's own timeout only
                // when its coroutine field is this exact continuation. Any other cause, including
                // a timeout raised for another coroutine, is rethrown. For its own timeout, the
                // block's outcome wins: a block that threw rethrows its original cause, and
                // otherwise the block's plain value is returned.
                if (!(th2 instanceof TimeoutCancellationException) || ((TimeoutCancellationException) th2).coroutine != cancellableContinuation) {
                    throw sneakyThrow(th2);
                } else if (invoke instanceof CompletedExceptionally) {
                    throw sneakyThrow(((CompletedExceptionally) invoke).cause);
                } else {
                    obj2 = invoke;
                }
            } else {
                // With no failure, the value tryResume settled on is unboxed and returned.
                obj2 = Markers.unbox(tryResume);
            }
        }
        return obj2;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
