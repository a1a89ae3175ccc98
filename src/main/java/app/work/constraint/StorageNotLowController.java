package app.work.constraint;

import androidx.work.impl.constraints.controllers.BaseConstraintController;

import runtime.NullChecks;

import spec.WorkDescriptor;

import belnora.StringLookup;

import tracker.StateTracker;

public final class StorageNotLowController extends BaseConstraintController {
    private final int constraintId;

    public StorageNotLowController(StateTracker tracker) {
        super(tracker);
        NullChecks.checkParameter(tracker, StringLookup.resolveString(23694));
        this.constraintId = 9;
    }

    @Override
    public boolean a(WorkDescriptor work) {
        NullChecks.checkParameter(work, StringLookup.resolveString(23695));
        return work.constraints.requiresStorageNotLow();
    }

    @Override
    protected int e() {
        return this.constraintId;
    }

    @Override
    public boolean f(Object obj) {
        return isConstrainedValue(((Boolean) obj).booleanValue());
    }

    protected boolean isConstrainedValue(boolean z) {
        return !z;
    }
}
