/*
 * Carries a nullable account id and name and lets them travel in an Android Parcel: writeToParcel
 * writes the id and then the name, and CREATOR reads them back in that same order, so the two
 * methods must change together.
 */
package dk.weldabex.android.mb1.feature.payment.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FromAccount(
    val accountId: String?,
    val accountName: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(accountName)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FromAccount> {
            // A null string written to the parcel reads back as null, which is why both fields
            // stay nullable.
            override fun createFromParcel(parcel: Parcel): FromAccount {
                return FromAccount(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FromAccount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
