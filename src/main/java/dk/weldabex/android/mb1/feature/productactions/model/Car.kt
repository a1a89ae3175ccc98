/*
 * Describes a car by id, year, registration number and model, all nullable strings, and parcels
 * them as four strings in that fixed order.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class Car(
    var id: String?,
    var year: String?,
    var registrationNo: String?,
    var model: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Places resolved text fragments between the four fields in declaration order; a null field
     * prints as null.
     */
    override fun toString(): String {
        return StringLookup.resolveString(14159) + id + StringLookup.resolveString(14160) + year +
            StringLookup.resolveString(14161) + registrationNo + StringLookup.resolveString(14162) + model + StringLookup.resolveString(14163)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(year)
        dest.writeString(registrationNo)
        dest.writeString(model)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Car> = CarCreator()
    }

    class CarCreator : Parcelable.Creator<Car> {
        /**
         * Arguments are evaluated left to right, so the four reads line up with the four writes; a
         * string written as null reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): Car {
            return Car(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Car?> {
            return arrayOfNulls(size)
        }
    }
}
