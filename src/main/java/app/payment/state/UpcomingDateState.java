/*
 * Transfer state wrapping an UpcomingPaymentDate. The constructor throws when it is null, so
 * getDate always returns the non-null value it was given.
 */
package app.payment.state;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.payment.transfer.model.UpcomingPaymentDate;

import belnora.StringLookup;

public final class UpcomingDateState extends TransferState {

    private final UpcomingPaymentDate date;

    public UpcomingDateState(UpcomingPaymentDate upcomingPaymentDate) {
        super(null);
        Intrinsics.checkNotNullParameter(upcomingPaymentDate, StringLookup.resolveString(1248));
        this.date = upcomingPaymentDate;
    }

    public final UpcomingPaymentDate getDate() {
        return this.date;
    }
}
