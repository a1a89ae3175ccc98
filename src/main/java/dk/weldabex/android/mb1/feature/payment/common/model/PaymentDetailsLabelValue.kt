package dk.weldabex.android.mb1.feature.payment.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup
import java.io.Serializable

/**
 * Data model for payment details.
 *
 * @property label Label header string.
 * @property value Value string.
 * @property valueType Type of the value.
 */
@Keep
data class PaymentDetailsLabelValue(
    val label: String,
    val value: String,
    val valueType: Int
) : Serializable, Parcelable {

    companion object {
        /**
         * Fixed serial version so serialized instances stay readable while the class shape is
         * unchanged.
         */
        private const val serialVersionUID: Long = 0
        @JvmField val CREATOR = object : Parcelable.Creator<PaymentDetailsLabelValue> {
            override fun createFromParcel(parcel: Parcel): PaymentDetailsLabelValue {
                // A null string in the parcel throws here, since both constructor strings are
                // non-null.
                return PaymentDetailsLabelValue(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PaymentDetailsLabelValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The value type is left out of the string form.
    override fun toString(): String =
        StringLookup.get(26191) + label + StringLookup.get(26192) + value + StringLookup.get(26193)

    override fun describeContents(): Int = 0

    /**
     * Write order label, value, valueType must match createFromParcel; label and value are
     * non-null, so the reader asserts with !!.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        dest.writeInt(valueType)
    }
}
