/*
 * Transfer state carrying a NonBankingDaysResponse. The response may be null, since the
 * constructor does not check it.
 */
package app.payment.state;

import dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NonBankingDaysState extends TransferState {

    private final NonBankingDaysResponse response;

    public NonBankingDaysState(NonBankingDaysResponse nonBankingDaysResponse) {
        super(null);
        this.response = nonBankingDaysResponse;
    }

    /**
     * Kotlin default-argument constructor. When bit 1 of i is set, the given response is dropped
     * and null is stored instead.
     */
    public NonBankingDaysState(NonBankingDaysResponse nonBankingDaysResponse, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : nonBankingDaysResponse);
    }

    public final NonBankingDaysResponse getResponse() {
        return this.response;
    }
}
