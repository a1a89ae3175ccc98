/*
 * Parcelable value carrying seven nullable fields: four strings, two counts and a list of Car.
 * writeToParcel and createFromParcel must stay in step field by field. Strings go in directly,
 * while each Int and the list get a leading 1/0 presence marker.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class SupplementalInfo(
    val aKasse: String?,
    val joinedAKasse: String?,
    val countKids: Int?,
    val countAdults: Int?,
    val joinedName: String?,
    val ownerName: String?,
    val cars: List<Car>?
) : Parcelable {
    override fun toString(): String {
        return StringLookup.getString(1404) + aKasse +
                StringLookup.getString(1405) + joinedAKasse +
                StringLookup.getString(1406) + countKids +
                StringLookup.getString(1407) + countAdults +
                StringLookup.getString(1408) + joinedName +
                StringLookup.getString(1409) + ownerName +
                StringLookup.getString(1410) + cars +
                StringLookup.getString(1411)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aKasse)
        dest.writeString(joinedAKasse)
        // Presence marker, then value: countKids = 3 writes 1, 3, and null writes just 0, so the
        // reader consumes one or two ints.
        if (countKids != null) {
            dest.writeInt(1)
            dest.writeInt(countKids)
        } else {
            dest.writeInt(0)
        }
        if (countAdults != null) {
            dest.writeInt(1)
            dest.writeInt(countAdults)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(joinedName)
        dest.writeString(ownerName)
        // The layout is marker 1, element count, then each Car in list order. An empty list writes
        // 1, 0 and reads back as empty, not null.
        if (cars != null) {
            dest.writeInt(1)
            dest.writeInt(cars.size)
            cars.forEach { it.writeToParcel(dest, flags) }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SupplementalInfo?> {
        override fun createFromParcel(parcel: Parcel): SupplementalInfo {
            // Named arguments are evaluated in the order written, so these reads mirror the write
            // order. Reordering either side shifts every later field.
            return SupplementalInfo(
                aKasse = parcel.readString(),
                joinedAKasse = parcel.readString(),
                countKids = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt()
                },
                countAdults = when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt()
                },
                joinedName = parcel.readString(),
                ownerName = parcel.readString(),
                cars = when {
                    // List(n) calls the Car creator n times in sequence, consuming cars in the
                    // order they were written.
                    parcel.readInt() == 0 -> null
                    else -> List(parcel.readInt()) { Car.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<SupplementalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
