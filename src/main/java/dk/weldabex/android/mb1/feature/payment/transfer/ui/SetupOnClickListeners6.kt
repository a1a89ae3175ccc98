/*
 * A bound reference with no arguments that forwards each invocation to onShowDialogRequested on
 * its TransferActivity receiver.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import belnora.StringLookup

private class SetupOnClickListeners6(receiver: Any) : FunctionReferenceImpl(0, receiver, TransferActivity::class.java, StringLookup.resolveString(4136), StringLookup.resolveString(4135), 0), () -> Unit {
    override fun invoke() {
        (this.receiver as TransferActivity).onShowDialogRequested()
    }
}
