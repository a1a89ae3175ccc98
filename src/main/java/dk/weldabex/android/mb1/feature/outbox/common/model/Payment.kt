/*
 * Holds one outbox payment as a mutable record: a display date string next to a LocalDate for
 * sorting, amounts as BigDecimal next to their text forms, recipient details, a status and flags
 * for which actions are allowed.
 */
package dk.weldabex.android.mb1.feature.outbox.common.model

import androidx.annotation.Keep
import belnora.StringLookup
import java.math.BigDecimal
import java.time.LocalDate

@Keep
data class Payment(
        var id: String,
        var text: String?,
        var date: String?,
        var dateSort: LocalDate?,
        var amountInDKK: BigDecimal?,
        var amountInDKKTxt: String?,
        var amountInCurrency: BigDecimal?,
        var amountInCurrencyTxt: String?,
        var currency: String?,
        var recepientAccount: String?,
        var recepientName: String?,
        var paymentStatus: String,
        var isRejected: Boolean?,
        var canApprovePayment: Boolean?,
        var canEditPayment: Boolean?,
        var canDeletePayment: Boolean?,
        var error: Boolean?,
        var urlDetail: String?
) {
    /**
     * Replaces the data-class toString. It joins each field, in declared order, between fixed
     * pieces of text from StringLookup entries 27188 to 27206, and null fields print as "null".
     */
    override fun toString(): String {
        return StringLookup.get(27188) + id + StringLookup.get(27189) + text + StringLookup.get(27190) + date + StringLookup.get(27191) + dateSort + StringLookup.get(27192) + amountInDKK + StringLookup.get(27193) + amountInDKKTxt +
                StringLookup.get(27194) + amountInCurrency + StringLookup.get(27195) + amountInCurrencyTxt + StringLookup.get(27196) + currency +
                StringLookup.get(27197) + recepientAccount + StringLookup.get(27198) + recepientName + StringLookup.get(27199) + paymentStatus +
                StringLookup.get(27200) + isRejected + StringLookup.get(27201) + canApprovePayment + StringLookup.get(27202) + canEditPayment + StringLookup.get(27203) + canDeletePayment +
                StringLookup.get(27204) + error + StringLookup.get(27205) + urlDetail + StringLookup.get(27206)
    }
}
