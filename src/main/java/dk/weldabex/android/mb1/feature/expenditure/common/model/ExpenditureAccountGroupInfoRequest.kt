/*
 * Request body naming a single account group by id, parcelled as one nullable string that
 * writeToParcel writes and the CREATOR reads back.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class ExpenditureAccountGroupInfoRequest(
    val accountGroupId: String?
) : Parcelable {
    override fun toString(): String {
        // Wraps the id between two resolved lookup strings; a null id prints as null.
        return StringLookup.resolveString(8057) + accountGroupId +
            StringLookup.resolveString(8058)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the only value written, so createFromParcel reads exactly one string.
        dest.writeString(accountGroupId)
    }

    companion object CREATOR : Parcelable.Creator<ExpenditureAccountGroupInfoRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenditureAccountGroupInfoRequest {
            return ExpenditureAccountGroupInfoRequest(
                accountGroupId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExpenditureAccountGroupInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
