/*
 * Each entry point null-checks its arguments and then calls cancel on the Canceller unless the
 * state is State.Kind.ABORTED. continueUnlessAbortedFor reads the descriptor's name and the
 * session id, null-checks both, and delegates to continueUnlessAbortedWith. Whether cancel runs
 * depends only on the state.
 */
package app.coroutines.state;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import descriptors.ClassifierRef;

import states.Canceller;
import states.State;

import sessions.Session;

import belnora.StringLookup;

public abstract class StateDispatch {

    public static final void continueUnlessAborted(State state, Canceller canceller, ClassDescriptor ctx, Session session) {
        Intrinsics.checkNotNullParameter(state, StringLookup.string(3059));
        Intrinsics.checkNotNullParameter(canceller, StringLookup.string(3060));
        Intrinsics.checkNotNullParameter(ctx, StringLookup.string(3061));
        Intrinsics.checkNotNullParameter(session, StringLookup.string(3062));
        // This is an identity comparison, so only the ABORTED constant itself suppresses cancel;
        // any other non-null state triggers it.
        if (state != State.Kind.ABORTED) {
            canceller.cancel();
        }
    }

    public static final void continueUnlessAbortedFor(State state, Canceller canceller, ClassifierRef ensure, Session session) {
        Intrinsics.checkNotNullParameter(state, StringLookup.string(3063));
        Intrinsics.checkNotNullParameter(canceller, StringLookup.string(3064));
        Intrinsics.checkNotNullParameter(ensure, StringLookup.string(3065));
        Intrinsics.checkNotNullParameter(session, StringLookup.string(3066));
        String simpleName = ensure.getDescriptor().getName();
        // The same message string serves both null checks that follow.
        String checkMessage = StringLookup.string(3067);
        Intrinsics.checkNotNullExpressionValue(simpleName, checkMessage);
        String id = session.getId();
        Intrinsics.checkNotNullExpressionValue(id, checkMessage);
        continueUnlessAbortedWith(state, canceller, simpleName, id);
    }

    public static final void continueUnlessAbortedWith(State state, Canceller canceller, String name, String sessionId) {
        Intrinsics.checkNotNullParameter(state, StringLookup.string(3068));
        Intrinsics.checkNotNullParameter(canceller, StringLookup.string(3069));
        Intrinsics.checkNotNullParameter(name, StringLookup.string(3070));
        Intrinsics.checkNotNullParameter(sessionId, StringLookup.string(3071));
        // The same rule as continueUnlessAborted applies: every state except ABORTED cancels.
        if (state != State.Kind.ABORTED) {
            canceller.cancel();
        }
    }
}
