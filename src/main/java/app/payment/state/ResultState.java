package app.payment.state;

import kotlin.jvm.internal.Intrinsics;

import app.payment.transfer.FeeDetail;

import belnora.StringLookup;

/**
 * State holding the fee detail result, which is required to be non-null.
 */
public final class ResultState extends TransferState {

    private final FeeDetail result;

    public ResultState(FeeDetail feeDetail) {
        super(null);
        Intrinsics.checkNotNullParameter(feeDetail, StringLookup.resolveString(5065));
        this.result = feeDetail;
    }

    public final FeeDetail getResult() {
        return this.result;
    }

    /** The first payment date's fee detail, under the name the transfer screen reads it by. */
    public final FeeDetail getDate() {
        return getResult();
    }
}
