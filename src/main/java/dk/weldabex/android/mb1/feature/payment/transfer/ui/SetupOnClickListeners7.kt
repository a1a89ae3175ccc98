/*
 * Binds onAccountsRefresh on a TransferActivity as a callable with no arguments and a fixed
 * receiver.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import belnora.StringLookup

private class SetupOnClickListeners7(receiver: Any) : FunctionReferenceImpl(0, receiver, TransferActivity::class.java, StringLookup.resolveString(4169), StringLookup.resolveString(4168), 0), () -> Unit {
    override fun invoke() {
        (this.receiver as TransferActivity).onAccountsRefresh()
    }
}
