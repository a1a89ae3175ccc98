/*
 * Holds the flags, owner name, supplemental info, purpose list and confirmation text of a
 * credit-details response, and carries them across Android Parcel boundaries. writeToParcel writes
 * the fields in a fixed order, Creator.createFromParcel reads them back in that same order, and
 * the companion CREATOR exposes the creator as the static field Android looks up for Parcelable
 * types.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class CreditDetailsResponse(
    val isShowPurpose: Boolean = false,
    val isNeededPurpose: Boolean = false,
    val isJoinedOwner: Boolean = false,
    val isEskatNeeded: Boolean = false,
    val joinedOwnerName: String?,
    val isJoinedOwnerReadOnly: Boolean = false,
    val supplementalInfo: SupplementalInfo?,
    val purposeList: List<Purpose>?,
    val textConfirm: String?
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Interleaves the results of consecutive StringLookup ids 14562 to 14571 with each field in
     * declaration order, with one lookup before each field and one closing lookup.
     */
    override fun toString(): String {
        return StringLookup.decode(14562) + isShowPurpose + StringLookup.decode(14563) + isNeededPurpose +
                StringLookup.decode(14564) + isJoinedOwner +
                StringLookup.decode(14565) + isEskatNeeded +
                StringLookup.decode(14566) + joinedOwnerName +
                StringLookup.decode(14567) + isJoinedOwnerReadOnly +
                StringLookup.decode(14568) + supplementalInfo +
                StringLookup.decode(14569) + purposeList +
                StringLookup.decode(14570) + textConfirm +
                StringLookup.decode(14571)
    }

    /**
     * The write order here must match the read order in Creator.createFromParcel exactly, because
     * Parcel holds no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        dest.writeInt(if (this.isShowPurpose) 1 else 0)
        dest.writeInt(if (this.isNeededPurpose) 1 else 0)
        dest.writeInt(if (this.isJoinedOwner) 1 else 0)
        dest.writeInt(if (this.isEskatNeeded) 1 else 0)
        dest.writeString(this.joinedOwnerName)
        dest.writeInt(if (this.isJoinedOwnerReadOnly) 1 else 0)
        // A 0 marker stands for null, while 1 is followed by the nested data, so the reader only
        // calls SupplementalInfo.CREATOR after it sees the 1.
        if (this.supplementalInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.supplementalInfo.writeToParcel(dest, flags)
        }
        // The layout is marker, count, then elements. Two purposes write 1, 2 and then each
        // purpose's data, an empty list writes 1, 0, and null writes just 0.
        if (this.purposeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.purposeList.size)
            for (v in this.purposeList) {
                v.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.textConfirm)
    }

    class Creator : Parcelable.Creator<CreditDetailsResponse> {
        override fun createFromParcel(source: Parcel): CreditDetailsResponse {
            val showPurpose: Boolean
            val neededPurpose: Boolean
            val joinedOwner: Boolean
            val eskatNeeded: Boolean
            // This stays null when the marker is 0, so a null list comes back null rather than
            // empty.
            var purposes: ArrayList<Purpose>? = null
            showPurpose = source.readInt() != 0
            neededPurpose = source.readInt() != 0
            joinedOwner = source.readInt() != 0
            eskatNeeded = source.readInt() != 0
            val ownerName = source.readString()
            val joinedOwnerReadOnly = source.readInt() != 0
            val info = if ((source.readInt()) == 0) null else SupplementalInfo.CREATOR.createFromParcel(source)
            if (source.readInt() != 0) {
                val size = source.readInt()
                purposes = ArrayList(size)
                var i = 0
                while (i != size) {
                    purposes.add(Purpose.CREATOR.createFromParcel(source))
                    ++i
                }
            }
            val confirmText = source.readString()
            return CreditDetailsResponse(showPurpose, neededPurpose, joinedOwner, eskatNeeded, ownerName, joinedOwnerReadOnly, info, purposes, confirmText)
        }

        override fun newArray(size: Int): Array<CreditDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditDetailsResponse> = Creator()
    }
}
