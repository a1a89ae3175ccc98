/*
 * Transfer state carrying the SmsInfo passed to its constructor. The constructor throws on null,
 * so getSmsInfo never yields null.
 */
package app.payment.state;

import dk.weldabex.android.mb1.feature.payment.transfer.model.SmsInfo;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class SmsState extends TransferState {

    private final SmsInfo smsInfo;

    public SmsState(SmsInfo smsInfo) {
        super(null);
        Intrinsics.checkNotNullParameter(smsInfo, StringLookup.resolveString(5066));
        this.smsInfo = smsInfo;
    }

    public final SmsInfo getSmsInfo() {
        return this.smsInfo;
    }
}
