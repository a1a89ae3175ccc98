/*
 * Holds the two account lists a payment offers: source accounts and destination accounts.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import androidx.annotation.Keep
import dk.weldabex.android.mb1.common.model.MobileBankAccount

@Keep
data class AccountsForPayments(
    val accountsFrom: List<MobileBankAccount>,
    val accountsTo: List<MobileBankAccount>
)
