/*
 * Pairs a name with a details URL and parcels both as strings, which are read back in the order
 * they were written.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StandardPaymentDetailsRequest(
    val name: String,
    val urlDetails: String,
) : Parcelable {

    class DetailsRequestCreator : Parcelable.Creator<StandardPaymentDetailsRequest> {
        /**
         * Both properties are non-null, so the reads are asserted with !!. A parcel holding null
         * at either position throws NullPointerException instead of building the object.
         */
        override fun createFromParcel(source: Parcel) = StandardPaymentDetailsRequest(
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<StandardPaymentDetailsRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardPaymentDetailsRequest> = DetailsRequestCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(urlDetails)
        }
    }
}
