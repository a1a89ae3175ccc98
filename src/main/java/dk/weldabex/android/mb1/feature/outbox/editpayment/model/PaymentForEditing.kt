/*
 * Holds one payment while it is being edited. Moshi maps JSON keys onto the mutable fields: five
 * fields are renamed through @Json, and the rest use their property names as keys. The three
 * Disabled flags and the three nullable warnings belong to the amount, the account and the date.
 * Equality, hashing and the text form are written out by hand over all sixteen fields, in
 * declaration order.
 */
package dk.weldabex.android.mb1.feature.outbox.editpayment.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import belnora.StringLookup
import java.math.BigDecimal

@Keep
data class PaymentForEditing(
        @Json(name = "p") var paymentId: String,
        @Json(name = "tid") var paymentType: String,
        @Json(name = "tidTxt") var paymentTypeTxt: String,
        @Json(name = "account") var accountId: String,
        var amount: BigDecimal,
        var amountTxt: String,
        var currency: String,
        @Json(name = "date") var paymentDate: String,
        var immediate: Boolean,
        var sumdebit: Boolean,
        var amountDisabled: Boolean,
        var accountDisabled: Boolean,
        var dateDisabled: Boolean,
        var amountWarning: String?,
        var accountWarning: String?,
        var dateWarning: String?) {

    /**
     * Two objects are equal only if all sixteen fields match. The checks stop at the first field
     * that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PaymentForEditing) return false

        if (paymentId != other.paymentId) return false
        if (paymentType != other.paymentType) return false
        if (paymentTypeTxt != other.paymentTypeTxt) return false
        if (accountId != other.accountId) return false
        // BigDecimal equality includes scale, so an amount of 10.0 does not equal 10.00, even
        // though compareTo would report them the same.
        if (amount != other.amount) return false
        if (amountTxt != other.amountTxt) return false
        if (currency != other.currency) return false
        if (paymentDate != other.paymentDate) return false
        if (immediate != other.immediate) return false
        if (sumdebit != other.sumdebit) return false
        if (amountDisabled != other.amountDisabled) return false
        if (accountDisabled != other.accountDisabled) return false
        if (dateDisabled != other.dateDisabled) return false
        if (amountWarning != other.amountWarning) return false
        if (accountWarning != other.accountWarning) return false
        if (dateWarning != other.dateWarning) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
     * objects get equal hashes. All fields are var, so changing one changes the hash. That matters
     * for an object already stored in a hash set or used as a map key.
     */
    override fun hashCode(): Int {
        var result = paymentId.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + paymentTypeTxt.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + amountTxt.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + paymentDate.hashCode()
        result = 31 * result + immediate.hashCode()
        result = 31 * result + sumdebit.hashCode()
        result = 31 * result + amountDisabled.hashCode()
        result = 31 * result + accountDisabled.hashCode()
        result = 31 * result + dateDisabled.hashCode()
        // A null warning contributes 0, so the nullable fields hash without throwing.
        result = 31 * result + (amountWarning?.hashCode() ?: 0)
        result = 31 * result + (accountWarning?.hashCode() ?: 0)
        result = 31 * result + (dateWarning?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Joins each field value with a fragment fetched from StringLookup. The keys are
        // consecutive, one before each field and one after the last.
        return StringLookup.get(17984) + paymentId + StringLookup.get(17985) + paymentType +
                StringLookup.get(17986) + paymentTypeTxt + StringLookup.get(17987) + accountId +
                StringLookup.get(17988) + amount + StringLookup.get(17989) + amountTxt +
                StringLookup.get(17990) + currency + StringLookup.get(17991) + paymentDate +
                StringLookup.get(17992) + immediate + StringLookup.get(17993) + sumdebit +
                StringLookup.get(17994) + amountDisabled + StringLookup.get(17995) + accountDisabled +
                StringLookup.get(17996) + dateDisabled + StringLookup.get(17997) + amountWarning +
                StringLookup.get(17998) + accountWarning + StringLookup.get(17999) + dateWarning +
                StringLookup.get(18000)
    }
}
