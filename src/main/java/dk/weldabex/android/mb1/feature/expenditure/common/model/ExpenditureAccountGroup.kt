/*
 * Holds one account group's identifiers, name, sharing state, type and editability, and carries
 * them across Android Parcels. writeToParcel emits the six fields in declaration order and the
 * CREATOR reads them back in that same order, so both lists must change together. Nullable strings
 * go through writeString and readString, while the two Booleans travel as ints.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

/**
 * DTO that represents account group
 */
@Keep
data class ExpenditureAccountGroup(
    val accountGroupId: String?,
    val accountGroupName: String?,
    val isAccountShared: Boolean = false,
    val accountSharedName: String?,
    val accountGroupType: String?,
    val isEditable: Boolean = false
) : Parcelable {
    override fun toString(): String {
        // Joins resolved lookup strings with each field value in declaration order; Kotlin string
        // concatenation renders a null field as the text null.
        return StringLookup.resolveString(5979) + accountGroupId +
        StringLookup.resolveString(5980) + accountGroupName +
        StringLookup.resolveString(5981) + isAccountShared +
        StringLookup.resolveString(5982) + accountSharedName +
        StringLookup.resolveString(5983) + accountGroupType +
        StringLookup.resolveString(5984) + isEditable +
        StringLookup.resolveString(5985)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountGroupId)
        dest.writeString(accountGroupName)
        // Encoded as 1 or 0; createFromParcel treats any nonzero int as true, and isEditable below
        // follows the same rule.
        dest.writeInt(if (isAccountShared) 1 else 0)
        dest.writeString(accountSharedName)
        dest.writeString(accountGroupType)
        dest.writeInt(if (isEditable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ExpenditureAccountGroup> {
        override fun createFromParcel(parcel: Parcel): ExpenditureAccountGroup {
            return ExpenditureAccountGroup(
                accountGroupId = parcel.readString(),
                accountGroupName = parcel.readString(),
                isAccountShared = parcel.readInt() != 0,
                accountSharedName = parcel.readString(),
                accountGroupType = parcel.readString(),
                isEditable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExpenditureAccountGroup?> {
            return arrayOfNulls(size)
        }
    }
}
