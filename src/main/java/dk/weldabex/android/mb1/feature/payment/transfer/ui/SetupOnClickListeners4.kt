/*
 * A bound reference with no arguments that invokes onFrequencyRequested on the TransferActivity it
 * was created with.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import belnora.StringLookup

private class SetupOnClickListeners4(receiver: Any) : FunctionReferenceImpl(0, receiver, TransferActivity::class.java, StringLookup.resolveString(4191), StringLookup.resolveString(4190), 0), () -> Unit {
    override fun invoke() {
        (this.receiver as TransferActivity).onFrequencyRequested()
    }
}
