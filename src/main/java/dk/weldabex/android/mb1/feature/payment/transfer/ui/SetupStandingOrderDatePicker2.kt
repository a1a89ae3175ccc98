/*
 * A bound reference with no arguments that calls onDismissKeyboard on its TransferActivity
 * receiver.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import belnora.StringLookup

/**
 * The arity is 0, unlike the date-selection reference, which takes one Long argument.
 */
private class SetupStandingOrderDatePicker2(receiver: Any) : FunctionReferenceImpl(0, receiver, TransferActivity::class.java, StringLookup.resolveString(9762), StringLookup.resolveString(9761), 0), () -> Unit {
    override fun invoke() {
        (this.receiver as TransferActivity).onDismissKeyboard()
    }
}
