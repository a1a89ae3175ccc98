package app.work.constraint;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.controllers.BaseConstraintController;

import constraints.NetworkFlags;

import runtime.NullChecks;

import spec.WorkDescriptor;

import belnora.StringLookup;

import tracker.StateTracker;

public final class NetworkConnectedController extends BaseConstraintController {
    private final int constraintId;

    public NetworkConnectedController(StateTracker tracker) {
        super(tracker);
        NullChecks.checkParameter(tracker, StringLookup.resolveString(23469));
        // Id 7 is shared with every network controller here, so the id alone does not tell them
        // apart.
        this.constraintId = 7;
    }

    /**
     * Only an exact CONNECTED request matches. Other network types belong to sibling controllers.
     */
    @Override
    public boolean a(WorkDescriptor work) {
        NullChecks.checkParameter(work, StringLookup.resolveString(23470));
        return work.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    protected int e() {
        return this.constraintId;
    }

    /**
     * The tracked value must be NetworkFlags. Null is rejected by the check below.
     */
    @Override
    public boolean f(Object obj) {
        return isConstrainedValue((NetworkFlags) obj);
    }

    // Constrained unless the network is both connected and validated.
    protected boolean isConstrainedValue(NetworkFlags networkFlags) {
        NullChecks.checkParameter(networkFlags, StringLookup.resolveString(23471));
        return !networkFlags.isConnected() || !networkFlags.isValidated();
    }
}
