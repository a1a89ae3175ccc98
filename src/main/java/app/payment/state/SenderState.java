/*
 * Transfer state wrapping a Sender. A null sender is rejected in the constructor, so getSender
 * always returns the object passed in.
 */
package app.payment.state;

import dk.weldabex.android.mb1.feature.payment.common.model.Sender;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class SenderState extends TransferState {

    private final Sender sender;

    public SenderState(Sender sender) {
        super(null);
        Intrinsics.checkNotNullParameter(sender, StringLookup.resolveString(4974));
        this.sender = sender;
    }

    public final Sender getSender() {
        return this.sender;
    }
}
