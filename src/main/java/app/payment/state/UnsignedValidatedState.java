/*
 * Transfer state wrapping a ValidateUnsignedTransferResponse that is checked for null at
 * construction. No shown method reassigns the field afterwards, so getResponse and getRequest both
 * return that same non-null object.
 */
package app.payment.state;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateUnsignedTransferResponse;

import belnora.StringLookup;

public final class UnsignedValidatedState extends TransferState {

    private ValidateUnsignedTransferResponse response;

    public UnsignedValidatedState(ValidateUnsignedTransferResponse validateUnsignedTransferResponse) {
        super(null);
        Intrinsics.checkNotNullParameter(validateUnsignedTransferResponse, StringLookup.resolveString(4656));
        this.response = validateUnsignedTransferResponse;
    }

    public final ValidateUnsignedTransferResponse getResponse() {
        return this.response;
    }

    /** What the approval screen is started with. */
    public final ValidateUnsignedTransferResponse getRequest() {
        return getResponse();
    }
}
