/*
 * Holds one bank account's amounts, display texts and flags, and lets Android pass it between
 * components as a Parcel. writeToParcel writes the fields in constructor order, and AccountCreator
 * reads them back in that same order, so both methods must change together. Amounts travel as
 * serialized BigDecimal values and booleans as ints. The nullable boolean and role are each
 * preceded by a presence int. UserAccountRole maps numeric JSON codes to roles.
 */
package dk.weldabex.android.mb1.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belnora.StringLookup
import util.HashUtils
import java.math.BigDecimal

@Keep
data class MobileBankAccount(
    var accountId: String = StringLookup.lookup(25585),
    var accountUuid: String = StringLookup.lookup(25585),
    var accountIdForDisplay: String? = null,
    var accountName: String? = null,
    var balance: BigDecimal? = null,
    var balanceTxt: String? = null,
    var availableAmount: BigDecimal? = null,
    var availableAmountTxt: String? = null,
    var availableBalance: BigDecimal? = null,
    var availableBalanceTxt: String? = null,
    var dateLastRecord: String? = null,
    var maximum: BigDecimal? = null,
    var maximumTxt: String? = null,
    var currency: String? = null,
    @get:JvmName("hasExpenditureOverview")
    var hasExpenditureOverview: Boolean? = null,
    @get:JvmName("isStd")
    var std: Boolean = false,
    val marketValue: BigDecimal? = null,
    val marketValueTxt: String? = null,
    val totalValue: BigDecimal? = null,
    val totalValueTxt: String? = null,
    val isNemKonto: Boolean = false,
    val isShared: Boolean = false,
    val userAccountRole: UserAccountRole? = null,
) : Parcelable {

    /**
     * Recomputed from accountId on every read, so it follows any reassignment of accountId.
     */
    val accountHash
        get() = HashUtils.hash(accountId)

    /**
     * Falls back to availableAmountTxt only when availableBalanceTxt is null, so an empty
     * availableBalanceTxt is still returned.
     */
    val availableBalanceText get() = availableBalanceTxt ?: availableAmountTxt

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(accountId)
            writeString(accountUuid)
            writeString(accountIdForDisplay)
            writeString(accountName)
            writeSerializable(balance)
            writeString(balanceTxt)
            writeSerializable(availableAmount)
            writeString(availableAmountTxt)
            writeSerializable(availableBalance)
            writeString(availableBalanceTxt)
            writeString(dateLastRecord)
            writeSerializable(maximum)
            writeString(maximumTxt)
            writeString(currency)
            // Nullable values are preceded by a presence flag
            if (hasExpenditureOverview == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The second int carries the value, e.g. true is written as 1 then 1, and null as
                // a single 0.
                writeInt(if (hasExpenditureOverview!!) 1 else 0)
            }
            writeInt(if (std) 1 else 0)
            writeSerializable(marketValue)
            writeString(marketValueTxt)
            writeSerializable(totalValue)
            writeString(totalValueTxt)
            writeInt(if (isNemKonto) 1 else 0)
            writeInt(if (isShared) 1 else 0)
            if (userAccountRole == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The role travels by constant name and is restored with valueOf, so both sides
                // need the same constant names or reading throws.
                writeString(userAccountRole.name)
            }
        }
    }

    fun isCurrencyDanishKrone(): Boolean {
        // The looked-up constant is on the left of a null-safe equality, so a null currency simply
        // yields false.
        return StringLookup.lookup(25588) == currency
    }

    /**
     * With no generated adapter, Moshi's built-in enum handling uses the Json names, so the JSON
     * codes "1", "2" and "3" become OWN, SHARED and POWER_OF_ATTORNEY.
     */
    @JsonClass(generateAdapter = false)
    enum class UserAccountRole {
        @Json(name = "1")
        OWN,

        @Json(name = "2")
        SHARED,

        @Json(name = "3")
        POWER_OF_ATTORNEY
    }

    class AccountCreator : Parcelable.Creator<MobileBankAccount> {
        override fun createFromParcel(parcel: Parcel): MobileBankAccount {
            return parcel.run {
                // Arguments are positional and are read in write order. The two ids use !! because
                // they were written from non-null fields. For hasExpenditureOverview, a leading 0
                // gives null without reading a second int.
                MobileBankAccount(
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    readSerializable() as BigDecimal?,
                    readString(),
                    readSerializable() as BigDecimal?,
                    readString(),
                    readSerializable() as BigDecimal?,
                    readString(),
                    readString(),
                    readSerializable() as BigDecimal?,
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    readInt() != 0,
                    readSerializable() as BigDecimal?,
                    readString(),
                    readSerializable() as BigDecimal?,
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    if (readInt() != 0) UserAccountRole.valueOf(readString()!!) else null,
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<MobileBankAccount>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MobileBankAccount> = AccountCreator()
    }
}
