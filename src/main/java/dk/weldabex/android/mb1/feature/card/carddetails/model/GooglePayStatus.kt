/*
 * Lists five enrollment states and makes the enum Parcelable by writing the constant's name.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class GooglePayStatus : Parcelable {
    ENROLLMENT_AVAILABLE,
    ENROLLMENT_NOT_AVAILABLE,
    ALREADY_ENROLLED,
    PENDING_VERIFICATION,
    ENROLLMENT_UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name rather than the ordinal means reordering constants does not change what
        // is read back.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayStatus> = object : Parcelable.Creator<GooglePayStatus> {
            override fun createFromParcel(parcel: Parcel): GooglePayStatus {
                // valueOf throws IllegalArgumentException for a name matching no constant, so
                // renaming a constant breaks reading parcels written before the rename.
                return GooglePayStatus.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GooglePayStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
