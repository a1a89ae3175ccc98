package app.work.constraint;

import androidx.work.impl.constraints.controllers.BaseConstraintController;

import runtime.NullChecks;

import spec.WorkDescriptor;

import belnora.StringLookup;

import tracker.StateTracker;

/**
 * Work stays blocked while the tracked flag is false.
 */
public final class BatteryNotLowController extends BaseConstraintController {
    private final int constraintId;

    public BatteryNotLowController(StateTracker tracker) {
        super(tracker);
        NullChecks.checkParameter(tracker, StringLookup.resolveString(23390));
        this.constraintId = 6;
    }

    @Override
    public boolean a(WorkDescriptor work) {
        NullChecks.checkParameter(work, StringLookup.resolveString(23391));
        return work.constraints.requiresBatteryNotLow();
    }

    @Override
    protected int e() {
        return this.constraintId;
    }

    /**
     * The tracked value must be a Boolean. Null fails on unboxing, and any other type throws
     * ClassCastException.
     */
    @Override
    public boolean f(Object obj) {
        return isConstrainedValue(((Boolean) obj).booleanValue());
    }

    protected boolean isConstrainedValue(boolean z) {
        return !z;
    }
}
