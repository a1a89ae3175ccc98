/*
 * Starts a suspending function as a coroutine and resumes it with Unit through DispatchedResume on
 * an intercepted continuation. startCoroutine creates and dispatches a new coroutine, while
 * resumeIntercepted resumes a continuation that already exists. In both, a throwable from creating
 * or resuming is handed to the completion continuation as a failed Result and then rethrown
 * unchecked.
 */
package app.coroutines.start;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import dispatch.DispatchedResume;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

public abstract class CoroutineLauncher {
    /**
     * The continuation is completed with the failure before the rethrow, so the continuation's
     * outcome and the caller's exception carry the same throwable.
     */
    private static final void resumeWithFailure(Continuation continuation, Throwable th) {
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(ResultKt.createFailure(th));
        throw sneakyThrow(th);
    }

    public static final void startCoroutine(Function2 postingActionListener, Object obj, Continuation continuation, Function1 callback) {
        try {
            // createCoroutineUnintercepted binds the function to obj and the completion
            // continuation, and intercepted wraps it with the context's dispatcher before the
            // first resume with Unit.
            DispatchedResume.resume(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(postingActionListener, obj, continuation)), Unit.INSTANCE, callback);
        } catch (Throwable th) {
            resumeWithFailure(continuation, th);
        }
    }

    public static void startCoroutine$default(Function2 postingActionListener, Object obj, Continuation continuation, Function1 callback, int i, Object obj2) {
        // When the mask has bit value 4 set, callback is replaced by null before delegating.
        if ((i & 4) != 0) {
            callback = null;
        }
        startCoroutine(postingActionListener, obj, continuation, callback);
    }

    public static final void resumeIntercepted(Continuation continuation, Continuation continuation2) {
        try {
            // Resumes with Unit and no callback, through the defaulting overload.
            DispatchedResume.resume$default(IntrinsicsKt.intercepted(continuation), Unit.INSTANCE, null, 2, null);
        } catch (Throwable th) {
            resumeWithFailure(continuation2, th);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
