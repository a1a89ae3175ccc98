/*
 * Wraps the edit URL used to fetch a payment for editing; toString places it between two looked-up
 * texts.
 */
package dk.weldabex.android.mb1.feature.outbox.editpayment.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class GetPaymentForEditingRequest(
    val urlEdit: String
) {
    override fun toString(): String {
        return StringLookup.lookup(7696) + urlEdit + StringLookup.lookup(7697)
    }
}
