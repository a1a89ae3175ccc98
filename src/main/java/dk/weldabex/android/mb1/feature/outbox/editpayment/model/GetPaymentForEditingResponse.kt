/*
 * Pairs a PaymentForEditing with a list of AccountForEditing entries. toString embeds both through
 * their own toString implementations, between looked-up texts.
 */
package dk.weldabex.android.mb1.feature.outbox.editpayment.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class GetPaymentForEditingResponse(
        var payment: PaymentForEditing,
        var accounts: List<AccountForEditing>
) {
    override fun toString(): String {
        return StringLookup.lookup(13298) + payment +
                StringLookup.lookup(13299) + accounts +
                StringLookup.lookup(13300)
    }
}
