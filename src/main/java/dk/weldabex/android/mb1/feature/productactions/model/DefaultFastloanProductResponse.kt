/*
 * Holds one fast-loan product action that is passed around as a SelectedProductActionResponse. Its
 * fields are the minimum and maximum loan amounts, each as a number and as text, the minimum and
 * maximum term in years, an aconto flag, and a message, telephone number, bank place and name.
 * writeToParcel writes the fields in declaration order, and DefaultFastloanProductResponseCreator
 * reads them back in the same order. Any field that is added, removed or reordered must be changed
 * in both places at once.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import belnora.StringLookup

@Keep
data class DefaultFastloanProductResponse(
    val actionId: String?,
    val productId: String?,
    override val productActionDescription: String?,

    val minLoanAmount: BigDecimal?,
    val minLoanAmountTxt: String?,
    val maxLoanAmount: BigDecimal?,
    val maxLoanAmountTxt: String?,
    val minTermYears: Int?,
    val maxTermYears: Int?,
    val isAconto: Boolean = false,
    val message: String?,
    val telephoneno: String?,
    val bankPlace: String?,
    val name: String?,
) : SelectedProductActionResponse(), Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String {
        // Puts a looked-up fragment before each field and one after the last. A null field shows
        // as the text null, because string concatenation turns null into that text.
        return StringLookup.resolveString(22892) + actionId + StringLookup.resolveString(22893) + productId + StringLookup.resolveString(
            22894
        ) + productActionDescription + StringLookup.resolveString(22895) + minLoanAmount +
                StringLookup.resolveString(22896) + minLoanAmountTxt + StringLookup.resolveString(22897) + maxLoanAmount + StringLookup.resolveString(22898) + maxLoanAmountTxt + StringLookup.resolveString(
            22899
        ) + minTermYears + StringLookup.resolveString(22900) + maxTermYears +
                StringLookup.resolveString(22901) + isAconto + StringLookup.resolveString(22902) + message + StringLookup.resolveString(22903) + telephoneno + StringLookup.resolveString(
            22904
        ) + bankPlace +
                StringLookup.resolveString(22905) + name + StringLookup.resolveString(22906)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionId)
        dest.writeString(productId)
        dest.writeString(productActionDescription)

        // A BigDecimal is written through Java serialization, which keeps its scale and also
        // carries null. createFromParcel reads it back with an as BigDecimal? cast.
        dest.writeSerializable(minLoanAmount)
        dest.writeString(minLoanAmountTxt)
        dest.writeSerializable(maxLoanAmount)
        dest.writeString(maxLoanAmountTxt)

        // Nullable ints are written as a presence flag followed by the value
        if (minTermYears == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, minTermYears = 5 writes 1 and then 5, while null writes only 0. The
            // reader therefore consumes two ints or one.
            dest.writeInt(minTermYears!!)
        }

        if (maxTermYears == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxTermYears!!)
        }

        // The Boolean is stored as an int. On reading, any non-zero value counts as true.
        dest.writeInt(if (isAconto) 1 else 0)
        dest.writeString(message)
        dest.writeString(telephoneno)
        dest.writeString(bankPlace)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultFastloanProductResponse> =
            DefaultFastloanProductResponseCreator()
    }

    class DefaultFastloanProductResponseCreator :
        Parcelable.Creator<DefaultFastloanProductResponse> {

        override fun createFromParcel(source: Parcel): DefaultFastloanProductResponse {
            // Each read must match the write order, or every later value shifts into the wrong
            // field. For each term, the first readInt is the presence flag, and the second readInt
            // runs only when that flag is non-zero.
            return DefaultFastloanProductResponse(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readSerializable() as BigDecimal?,
                source.readString(),
                source.readSerializable() as BigDecimal?,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        /**
         * The framework uses this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<DefaultFastloanProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
