/*
 * Binds onDurationRequested on a TransferActivity receiver as a callable with no arguments that
 * can be passed as a click action.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import belnora.StringLookup

private class SetupOnClickListeners3(receiver: Any) : FunctionReferenceImpl(0, receiver, TransferActivity::class.java, StringLookup.resolveString(2110), StringLookup.resolveString(2109), 0), () -> Unit {
    override fun invoke() {
        (this.receiver as TransferActivity).onDurationRequested()
    }
}
