/*
 * Holds a fellow applicant's name and a netbank flag, and parcels them as a string followed by an
 * int. Both fields are var and take part in equals and hashCode. Changing one after the object has
 * been stored in a hash set, or used as a map key, makes it impossible to find there.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class FellowApplicant(
    var fellowApplicantName: String?,
    var fellowApplicantNetbank: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringLookup.resolveString(22667) + fellowApplicantName + StringLookup.resolveString(
            22668
        ) + fellowApplicantNetbank + StringLookup.resolveString(22669)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fellowApplicantName)
        // true is written as 1 and false as 0. On reading, any non-zero value counts as true.
        dest.writeInt(if (fellowApplicantNetbank) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FellowApplicant> = FellowApplicantCreator()
    }

    class FellowApplicantCreator :
        Parcelable.Creator<FellowApplicant> {

        /**
         * Reads the name first and then the flag, the same order that writeToParcel uses.
         */
        override fun createFromParcel(source: Parcel): FellowApplicant {
            return FellowApplicant(
                source.readString(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FellowApplicant?> {
            return arrayOfNulls(size)
        }
    }
}
