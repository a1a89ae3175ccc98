/*
 * Checks the charging requirement of a work item. Method a reports whether the item's constraints
 * require charging, and f treats a false tracked value as blocking. Its constraint id is 5.
 */
package app.work.constraint;

import androidx.work.impl.constraints.controllers.BaseConstraintController;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.model.WorkSpec;

import belnora.StringLookup;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;

public final class BatteryChargingController extends BaseConstraintController {
    private final int constraintId;

    public BatteryChargingController(BatteryChargingTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, StringLookup.resolveString(23392));
        this.constraintId = 5;
    }

    @Override
    public boolean a(WorkSpec work) {
        Intrinsics.checkNotNullParameter(work, StringLookup.resolveString(23393));
        return work.constraints.requiresCharging();
    }

    @Override
    protected int e() {
        return this.constraintId;
    }

    @Override
    public boolean f(Object obj) {
        // A null value throws when unboxed, and a non-Boolean value throws on the cast.
        return isConstrainedValue(((Boolean) obj).booleanValue());
    }

    protected boolean isConstrainedValue(boolean z) {
        // A true value gives false, so the work is blocked only while the tracked value is false.
        return !z;
    }
}
