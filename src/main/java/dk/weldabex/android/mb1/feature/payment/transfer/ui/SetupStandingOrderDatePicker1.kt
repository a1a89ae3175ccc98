/*
 * A bound reference with one argument that hands a Long value to onDateSelected on a
 * TransferActivity receiver.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import belnora.StringLookup

private class SetupStandingOrderDatePicker1(receiver: Any) : FunctionReferenceImpl(1, receiver, TransferActivity::class.java, StringLookup.resolveString(9600), StringLookup.resolveString(9599), 0), (Long) -> Unit {
    override fun invoke(p1: Long) {
        (this.receiver as TransferActivity).onDateSelected(p1)
    }
}
