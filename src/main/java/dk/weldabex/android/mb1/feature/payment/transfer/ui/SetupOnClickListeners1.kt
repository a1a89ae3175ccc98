/*
 * A bound reference with no arguments that calls onShowOwnAccountSheet on the TransferActivity
 * held as its receiver.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import belnora.StringLookup

private class SetupOnClickListeners1(receiver: Any) : FunctionReferenceImpl(0, receiver, TransferActivity::class.java, StringLookup.resolveString(2151), StringLookup.resolveString(2150), 0), () -> Unit {
    override fun invoke() {
        (this.receiver as TransferActivity).onShowOwnAccountSheet()
    }
}
