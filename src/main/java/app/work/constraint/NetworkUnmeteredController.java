/*
 * Handles work that needs an unmetered network, and a accepts both the UNMETERED and
 * TEMPORARILY_UNMETERED types. Method f casts the tracked value to NetworkFlags and blocks the
 * work when the network is disconnected or metered. Its constraint id, 7, matches the other
 * network controllers.
 */
package app.work.constraint;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.controllers.BaseConstraintController;

import constraints.NetworkFlags;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.model.WorkSpec;

import belnora.StringLookup;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

public final class NetworkUnmeteredController extends BaseConstraintController {
    private final int constraintId;

    public NetworkUnmeteredController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, StringLookup.resolveString(23488));
        this.constraintId = 7;
    }

    @Override
    public boolean a(WorkSpec work) {
        Intrinsics.checkNotNullParameter(work, StringLookup.resolveString(23489));
        NetworkType networkType = work.constraints.getRequiredNetworkType();
        return networkType == NetworkType.UNMETERED || networkType == NetworkType.TEMPORARILY_UNMETERED;
    }

    @Override
    protected int e() {
        return this.constraintId;
    }

    @Override
    public boolean f(Object obj) {
        return isConstrainedValue((NetworkFlags) obj);
    }

    protected boolean isConstrainedValue(NetworkFlags networkFlags) {
        Intrinsics.checkNotNullParameter(networkFlags, StringLookup.resolveString(23490));
        // Here the metered flag blocks, the reverse of the metered controller. Connected and
        // unmetered is the only case that returns false.
        return !networkFlags.isConnected() || networkFlags.isMetered();
    }
}
