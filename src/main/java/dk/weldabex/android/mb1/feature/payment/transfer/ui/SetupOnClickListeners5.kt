/*
 * Wraps onConfirmTransfer of a TransferActivity receiver as a callable with no arguments, bound to
 * that specific instance.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import belnora.StringLookup

private class SetupOnClickListeners5(receiver: Any) : FunctionReferenceImpl(0, receiver, TransferActivity::class.java, StringLookup.resolveString(4207), StringLookup.resolveString(4206), 0), () -> Unit {
    override fun invoke() {
        (this.receiver as TransferActivity).onConfirmTransfer()
    }
}
