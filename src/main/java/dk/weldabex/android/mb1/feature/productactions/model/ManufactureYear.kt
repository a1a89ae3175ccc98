/*
 * Carries a year entry with optional minimum and maximum term values through a Parcel. The two
 * strings are written first, then each nullable Int as a presence int followed by its value when
 * present. The creator reads the fields in the same sequence.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ManufactureYear(
        val yearId: String?,
        val yearText: String?,
        val minTermYears: Int?,
        val maxTermYears: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(yearId)
        dest.writeString(yearText)
        // With minTermYears = 5 this writes 1 then 5. With null it writes only 0.
        if (minTermYears == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minTermYears)
        }
        if (maxTermYears == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxTermYears)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufactureYear> = ManufactureYearCreator()
    }

    class ManufactureYearCreator : Parcelable.Creator<ManufactureYear> {
        override fun createFromParcel(parcel: Parcel): ManufactureYear {
            return ManufactureYear(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ManufactureYear?> {
            return arrayOfNulls(size)
        }
    }
}
