/*
 * Holds an account offered when editing a payment, with its balance kept both as a number and as
 * preformatted text. getAsMobileBankAccount copies each field into a new MobileBankAccount.
 * toString joins the fields with text fetched from StringLookup by number.
 */
package dk.weldabex.android.mb1.feature.outbox.editpayment.model

import androidx.annotation.Keep
import belnora.StringLookup
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import java.math.BigDecimal

@Keep
data class AccountForEditing(
        var id: String,
        var accountIdForDisplay: String?,
        var name: String,
        var balance: BigDecimal,
        var balanceTxt: String, // Saldoen, dvs. BigDecimal, formateret som tekst
        var currency: String
) {

    /**
     * Udtræk som MobileBankAccount-objekt
     */
    fun getAsMobileBankAccount() : MobileBankAccount {

        // A new object is built on each call, so reassigning fields on the result leaves this
        // instance unchanged.
        val account = MobileBankAccount()

        account.accountId = id
        account.accountIdForDisplay = accountIdForDisplay
        account.accountName = name
        account.balance = balance
        account.balanceTxt = balanceTxt
        account.currency = currency

        return account
    }

    override fun toString(): String {
        return StringLookup.lookup(2668) + id +
                StringLookup.lookup(2669) + accountIdForDisplay +
                StringLookup.lookup(2670) + name +
                StringLookup.lookup(2671) + balance +
                StringLookup.lookup(2672) + balanceTxt +
                StringLookup.lookup(2673) + currency +
                StringLookup.lookup(2674)
    }
}
