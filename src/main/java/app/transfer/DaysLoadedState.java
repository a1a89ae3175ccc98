/*
 * View state that carries the fee list and the non-banking days together, so the screen gets both
 * in one update.
 */
package app.transfer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class DaysLoadedState extends ViewState {

    private final List days;
    private final List fees;

    /**
     * Arguments come fees first, then days; only days is null-checked, so fees may be null.
     */
    public DaysLoadedState(List fees, List days) {
        super(null);
        Intrinsics.checkNotNullParameter(days, StringLookup.resolveString(11360));
        this.fees = fees;
        this.days = days;
    }

    public final List<java.time.LocalDate> getDays() {
        return days;
    }

    public final List<dk.weldabex.android.mb1.feature.payment.transfer.model.Fee> getFees() {
        return fees;
    }
}
