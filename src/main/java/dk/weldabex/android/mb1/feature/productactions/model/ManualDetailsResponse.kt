/*
 * Moves a screen's setup flags, texts, an optional supplemental block and an optional list of
 * purposes across Android Parcel boundaries. writeToParcel writes the fields in constructor order,
 * and ManualDetailsCreator reads them back in exactly that order, so any added or reordered field
 * must change both places together. Booleans travel as 1 or 0 ints. Each nullable nested object is
 * preceded by a 0 or 1 presence int, and the list also carries its size before its elements.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ManualDetailsResponse(
        val isShowPurpose: Boolean = false,
        val isNeededPurpose: Boolean = false,
        val isJoinedOwner: Boolean = false,
        val joinedOwnerName: String?,
        val isJoinedOwnerReadOnly: Boolean = false,
        val isEskatNeeded: Boolean = false,
        val infoText: String?,
        val supplementalInfo: SupplementalInfo?,
        val purposeList: List<Purpose>?,
        val textConfirm: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader maps any nonzero int to true, so only 0 round-trips as false.
        dest.writeInt(if (isShowPurpose) 1 else 0)
        dest.writeInt(if (isNeededPurpose) 1 else 0)
        dest.writeInt(if (isJoinedOwner) 1 else 0)
        dest.writeString(joinedOwnerName)
        dest.writeInt(if (isJoinedOwnerReadOnly) 1 else 0)
        dest.writeInt(if (isEskatNeeded) 1 else 0)
        dest.writeString(infoText)
        // A null value writes only the 0 marker. The reader then returns null without consuming a
        // nested record, which keeps later fields aligned.
        if (supplementalInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            supplementalInfo.writeToParcel(dest, flags)
        }
        if (purposeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A list of three purposes writes 1, 3 and then three records. An empty list writes 1
            // and 0, and reads back as an empty list rather than null.
            dest.writeInt(purposeList.size)
            for (purpose in purposeList) {
                purpose.writeToParcel(dest, flags)
            }
        }
        // textConfirm is written last, so createFromParcel must read it after the purpose list.
        dest.writeString(textConfirm)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ManualDetailsResponse> = ManualDetailsCreator()
    }

    class ManualDetailsCreator : Parcelable.Creator<ManualDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): ManualDetailsResponse {
            return ManualDetailsResponse(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        SupplementalInfo.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The capacity is presized from the count written before the elements.
                        val purposeList = ArrayList<Purpose>(size)

                        for (i in 0 until size) {
                            purposeList.add(Purpose.CREATOR.createFromParcel(parcel))
                        }

                        purposeList
                    },
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ManualDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
