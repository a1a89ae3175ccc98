/*
 * A callable with no arguments, bound to a TransferActivity, that forwards each call to
 * onDatePickerRequested.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import belnora.StringLookup

/**
 * The arity is 0, and both the member name and the signature passed to the base class come from
 * StringLookup.
 */
private class SetupOnClickListeners2(receiver: Any) : FunctionReferenceImpl(0, receiver, TransferActivity::class.java, StringLookup.resolveString(2108), StringLookup.resolveString(2107), 0), () -> Unit {
    override fun invoke() {
        (this.receiver as TransferActivity).onDatePickerRequested()
    }
}
