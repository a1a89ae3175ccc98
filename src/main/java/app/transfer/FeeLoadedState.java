/*
 * View state carrying the FeeDetail for one chosen date.
 */
package app.transfer;

import app.payment.transfer.FeeDetail;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class FeeLoadedState extends ViewState {

    private final FeeDetail detail;

    public FeeLoadedState(FeeDetail detail) {
        super(null);
        // Throws on a null detail, so getDetail never returns null.
        Intrinsics.checkNotNullParameter(detail, StringLookup.resolveString(11341));
        this.detail = detail;
    }

    public final FeeDetail getDetail() {
        return detail;
    }
}
