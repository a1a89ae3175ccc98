/*
 * Handles work that needs the CONNECTED network type, and a matches only that type. Method f casts
 * the tracked value to NetworkFlags and blocks the work unless the network is both connected and
 * validated. Its constraint id, 7, is shared with the other network controllers in this package.
 */
package app.work.constraint;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.controllers.BaseConstraintController;

import constraints.NetworkFlags;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.model.WorkSpec;

import belnora.StringLookup;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

public final class NetworkConnectedController extends BaseConstraintController {
    private final int constraintId;

    public NetworkConnectedController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, StringLookup.resolveString(23469));
        this.constraintId = 7;
    }

    @Override
    public boolean a(WorkSpec work) {
        Intrinsics.checkNotNullParameter(work, StringLookup.resolveString(23470));
        return work.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    protected int e() {
        return this.constraintId;
    }

    @Override
    public boolean f(Object obj) {
        // A value of any other type throws ClassCastException. A null passes the cast and then
        // fails the null check below.
        return isConstrainedValue((NetworkFlags) obj);
    }

    // Constrained unless the network is both connected and validated.
    protected boolean isConstrainedValue(NetworkFlags networkFlags) {
        Intrinsics.checkNotNullParameter(networkFlags, StringLookup.resolveString(23471));
        return !networkFlags.isConnected() || !networkFlags.isValidated();
    }
}
