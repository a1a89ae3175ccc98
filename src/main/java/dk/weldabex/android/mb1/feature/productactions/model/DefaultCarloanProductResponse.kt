/*
 * Holds one car-loan product action response and moves it through an Android Parcel. It carries
 * identifiers, price and deposit limits each paired with a text field, manufacture years, an
 * optional fellow applicant and contact details, plus a description it overrides from
 * SelectedProductActionResponse. Equality and hashing use every constructor field, and toString
 * joins looked-up label strings with the field values. writeToParcel and the nested creator are a
 * matched pair: the creator reads values back in exactly the order they are written, so adding,
 * removing or reordering a field means changing both in step.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

import belnora.StringLookup

/**
 * The class keeps its name and members through code shrinking, so by-name access such as Android's
 * lookup of the static CREATOR field still finds them.
 */
@Keep
data class DefaultCarloanProductResponse(
    val actionId: String?,
    val productId: String?,
    override val productActionDescription: String?,
    val minCarPrice: BigDecimal?,
    val minCarPriceTxt: String?,
    val maxCarPrice: BigDecimal?,
    val maxCarPriceTxt: String?,
    val minDepositPct: BigDecimal?,
    val minDepositPctTxt: String?,
    val maxDepositPct: BigDecimal,
    val maxDepositPctTxt: String?,
    val fellowApplicantPossible: Boolean = false,
    val manufactureYear: List<ManufactureYear>?,
    val fellowApplicant: FellowApplicant?,
    val message: String?,
    val telephoneno: String?,
    val bankPlace: String?,
    val name: String?
) : SelectedProductActionResponse(), Parcelable {

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcelled data.
     */
    override fun describeContents(): Int { return 0 }

    /**
     * Each field is compared with ==, which is null-aware, and the first mismatch returns false;
     * for the BigDecimal fields this is scale-sensitive, so a minCarPrice of 1.0 does not equal
     * one of 1.00.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultCarloanProductResponse) return false

        if (actionId != other.actionId) return false
        if (productId != other.productId) return false
        if (productActionDescription != other.productActionDescription) return false
        if (minCarPrice != other.minCarPrice) return false
        if (minCarPriceTxt != other.minCarPriceTxt) return false
        if (maxCarPrice != other.maxCarPrice) return false
        if (maxCarPriceTxt != other.maxCarPriceTxt) return false
        if (minDepositPct != other.minDepositPct) return false
        if (minDepositPctTxt != other.minDepositPctTxt) return false
        if (maxDepositPct != other.maxDepositPct) return false
        if (maxDepositPctTxt != other.maxDepositPctTxt) return false
        if (fellowApplicantPossible != other.fellowApplicantPossible) return false
        // Lists are compared element by element in order, so this relies on ManufactureYear's own
        // equals.
        if (manufactureYear != other.manufactureYear) return false
        if (fellowApplicant != other.fellowApplicant) return false
        if (message != other.message) return false
        if (telephoneno != other.telephoneno) return false
        if (bankPlace != other.bankPlace) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Folds every field into the hash with the multiplier 31 in the same order equals checks them,
     * with null fields contributing 0, so objects that compare equal always hash equal.
     */
    override fun hashCode(): Int {
        var result = actionId?.hashCode() ?: 0
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (productActionDescription?.hashCode() ?: 0)
        result = 31 * result + (minCarPrice?.hashCode() ?: 0)
        result = 31 * result + (minCarPriceTxt?.hashCode() ?: 0)
        result = 31 * result + (maxCarPrice?.hashCode() ?: 0)
        result = 31 * result + (maxCarPriceTxt?.hashCode() ?: 0)
        result = 31 * result + (minDepositPct?.hashCode() ?: 0)
        result = 31 * result + (minDepositPctTxt?.hashCode() ?: 0)
        result = 31 * result + (maxDepositPct.hashCode() ?: 0)
        result = 31 * result + (maxDepositPctTxt?.hashCode() ?: 0)
        // On the JVM true hashes to 1231 and false to 1237, so two instances differing only in
        // this flag differ at this step.
        result = 31 * result + fellowApplicantPossible.hashCode()
        result = 31 * result + (manufactureYear?.hashCode() ?: 0)
        result = 31 * result + (fellowApplicant?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (telephoneno?.hashCode() ?: 0)
        result = 31 * result + (bankPlace?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    /**
     * Alternates a label from StringLookup.resolveString with each field value; string
     * concatenation prints null fields as "null", and one more label after name closes the text.
     */
    override fun toString(): String {
        return (""
                + StringLookup.resolveString(10909) + actionId
                + StringLookup.resolveString(10910) + productId
                + StringLookup.resolveString(10911) + productActionDescription
                + StringLookup.resolveString(10912) + minCarPrice
                + StringLookup.resolveString(10913) + minCarPriceTxt
                + StringLookup.resolveString(10914) + maxCarPrice
                + StringLookup.resolveString(10915) + maxCarPriceTxt
                + StringLookup.resolveString(10916) + minDepositPct
                + StringLookup.resolveString(10917) + minDepositPctTxt
                + StringLookup.resolveString(10918) + maxDepositPct
                + StringLookup.resolveString(10919) + maxDepositPctTxt
                + StringLookup.resolveString(10920) + fellowApplicantPossible
                + StringLookup.resolveString(10921) + manufactureYear
                + StringLookup.resolveString(10922) + fellowApplicant
                + StringLookup.resolveString(10923) + message
                + StringLookup.resolveString(10924) + telephoneno
                + StringLookup.resolveString(10925) + bankPlace
                + StringLookup.resolveString(10926) + name
                + StringLookup.resolveString(10927) + ""
                )
    }

    /**
     * Fields go out in constructor order, with BigDecimal values written as serializables, which
     * accepts null, and the boolean written as the int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionId)
        dest.writeString(productId)
        dest.writeString(productActionDescription)
        dest.writeSerializable(minCarPrice)
        dest.writeString(minCarPriceTxt)
        dest.writeSerializable(maxCarPrice)
        dest.writeString(maxCarPriceTxt)
        dest.writeSerializable(minDepositPct)
        dest.writeString(minDepositPctTxt)
        dest.writeSerializable(maxDepositPct)
        dest.writeString(maxDepositPctTxt)
        dest.writeInt(if (fellowApplicantPossible) 1 else 0)
        // The list is written as a presence flag and, when present, its size followed by each
        // element's own parcel data; for example, two years write 1, 2 and then two element
        // blocks, while an empty list writes 1, 0 and reads back as empty rather than null.
        if (manufactureYear == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(manufactureYear.size)
                manufactureYear.forEach {
                    it.writeToParcel(dest, flags)
                }
        }
        // Uses the same presence flag as the list but writes no length, because at most one
        // applicant follows.
        if (fellowApplicant == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            fellowApplicant?.writeToParcel(dest, flags)
        }
        dest.writeString(message)
        dest.writeString(telephoneno)
        dest.writeString(bankPlace)
        dest.writeString(name)
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them; any mismatch
     * shifts every later read.
     */
    class CarloanProductResponseCreator : Parcelable.Creator<DefaultCarloanProductResponse> {
        override fun createFromParcel(source: Parcel): DefaultCarloanProductResponse {
            val actionId = source.readString()
            val productId = source.readString()
            val productActionDescription = source.readString()
            // A value written as null reads back as null, so the cast targets the nullable type.
            val minCarPrice = source.readSerializable() as BigDecimal?
            val minCarPriceTxt = source.readString()
            val maxCarPrice = source.readSerializable() as BigDecimal?
            val maxCarPriceTxt = source.readString()
            val minDepositPct = source.readSerializable() as BigDecimal?
            val minDepositPctTxt = source.readString()
            val maxDepositPct = source.readSerializable() as BigDecimal
            val maxDepositPctTxt = source.readString()
            // Any nonzero int reads as true, matching the 1 or 0 that writeToParcel writes.
            val fellowApplicantPossible = source.readInt() != 0
            // Rebuilds the list only when the presence flag is nonzero; each element comes from
            // ManufactureYear.CREATOR, which must consume exactly the data that element's
            // writeToParcel produced.
            var manufactureYear: ArrayList<ManufactureYear>? = null
            if (source.readInt() != 0) {
                val len = source.readInt()
                manufactureYear = ArrayList(len)
                for (i in 0 until len) {
                    manufactureYear.add(ManufactureYear.CREATOR.createFromParcel(source))
                }
            }
            var fellowApplicant: FellowApplicant? = null
            if (source.readInt() != 0) {
                fellowApplicant = FellowApplicant.CREATOR.createFromParcel(source)
            }
            val message = source.readString()
            val telephoneno = source.readString()
            val bankPlace = source.readString()
            val name = source.readString()

            // Arguments are positional and must follow the constructor's parameter order.
            return DefaultCarloanProductResponse(actionId, productId, productActionDescription, minCarPrice, minCarPriceTxt, maxCarPrice, maxCarPriceTxt, minDepositPct, minDepositPctTxt, maxDepositPct, maxDepositPctTxt, fellowApplicantPossible, manufactureYear, fellowApplicant, message, telephoneno, bankPlace, name)
        }

        /**
         * Gives the Parcelable framework a typed array of the requested size, with every slot
         * null.
         */
        override fun newArray(size: Int): Array<DefaultCarloanProductResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DefaultCarloanProductResponse> = CarloanProductResponseCreator()
    }
}
