package app.work.constraint;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.controllers.BaseConstraintController;

import constraints.NetworkFlags;

import runtime.NullChecks;

import spec.WorkDescriptor;

import belnora.StringLookup;

import tracker.StateTracker;

public final class NetworkUnmeteredController extends BaseConstraintController {
    private final int constraintId;

    public NetworkUnmeteredController(StateTracker tracker) {
        super(tracker);
        NullChecks.checkParameter(tracker, StringLookup.resolveString(23488));
        this.constraintId = 7;
    }

    /**
     * TEMPORARILY_UNMETERED requests are judged exactly like UNMETERED ones.
     */
    @Override
    public boolean a(WorkDescriptor work) {
        NullChecks.checkParameter(work, StringLookup.resolveString(23489));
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

    /**
     * Blocked when disconnected or metered. On a connected network this is the opposite of the
     * metered controller, but being disconnected blocks both.
     */
    protected boolean isConstrainedValue(NetworkFlags networkFlags) {
        NullChecks.checkParameter(networkFlags, StringLookup.resolveString(23490));
        return !networkFlags.isConnected() || networkFlags.isMetered();
    }
}
