/*
 * Holds an optional list of MortgageLoanDetail entries under an optional group name and parcels
 * them by hand. writeToParcel emits a presence flag, then the count and entries when the list is
 * present, then groupName last; the creator mirrors that sequence exactly.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class MortgageLoanDetailGroup(
    val detailsInGroup: List<MortgageLoanDetail>?,
    val groupName: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MortgageLoanDetailGroup> = MortgageLoanDetailGroupCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The flag keeps a null list apart from an empty one: null gives [0, groupName], an
            // empty list gives [1, 0, groupName], and two entries give [1, 2, entry, entry,
            // groupName].
            if (detailsInGroup == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(detailsInGroup.size)
                detailsInGroup.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            // Written after the list, so the creator reads it only once all entries are consumed.
            writeString(groupName)
        }
    }

    class MortgageLoanDetailGroupCreator : Parcelable.Creator<MortgageLoanDetailGroup> {
        override fun createFromParcel(source: Parcel): MortgageLoanDetailGroup {
            // A leading 0 marks a null list
            val detailsInGroup = if (source.readInt() == 0) {
                null
            } else {
                source.readInt().let { size ->
                    ArrayList<MortgageLoanDetail>(size).apply {
                        repeat(size) {
                            add(MortgageLoanDetail.CREATOR.createFromParcel(source))
                        }
                    }
                }
            }
            return MortgageLoanDetailGroup(detailsInGroup, source.readString())
        }

        override fun newArray(size: Int): Array<dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetailGroup?> {
            return arrayOfNulls(size)
        }
    }
}
