/*
 * Holds loan detail flags, a joint owner name, two account lists, supplemental info, a purpose
 * list and a confirmation text, and carries them through an Android Parcel. writeToParcel writes
 * the fields in declaration order, and ParcelCreator.createFromParcel reads them back in exactly
 * that order, so the two must always change together. Each nullable list or object is preceded by
 * a 1/0 presence marker. Lists also write their size before their items.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class LoanDetailsResponse(
    val isShowPurpose: Boolean = false,
    val isNeededPurpose: Boolean = false,
    val isJoinedOwner: Boolean = false,
    val isEskatNeeded: Boolean = false,
    val joinedOwnerName: String?,
    val isJoinedOwnerReadOnly: Boolean = false,
    val depositAccounts: List<LoanAccount>?,
    val debetAccounts: List<LoanAccount>?,
    val supplementalInfo: SupplementalInfo?,
    val purposeList: List<Purpose>?,
    val textConfirm: String?
) : Parcelable {

    /**
     * Returns 0, declaring no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false, because the reader turns them
        // back with readInt() != 0.
        dest.writeInt(if(isShowPurpose) 1 else 0)
        dest.writeInt(if(isNeededPurpose) 1 else 0)
        dest.writeInt(if(isJoinedOwner) 1 else 0)
        dest.writeInt(if(isEskatNeeded) 1 else 0)
        dest.writeString(joinedOwnerName)
        dest.writeInt(if(isJoinedOwnerReadOnly) 1 else 0)
        // A null list writes only 0. Otherwise it writes 1, the size, then each item, so two
        // accounts give 1, 2, item, item. An empty list writes 1, 0 and comes back as an empty
        // list, not null.
        depositAccounts?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { it.let {
                item -> item.writeToParcel(dest, flags)
            }}
        } ?: dest.writeInt(0)
        debetAccounts?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { it.let {
                item -> item.writeToParcel(dest, flags)
            }}
        } ?: dest.writeInt(0)
        // No size is written here because a single object follows the marker.
        supplementalInfo?.let {
            dest.writeInt(1)
            supplementalInfo.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        purposeList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { it.let {
                item -> item.writeToParcel(dest, flags)
            }}
        } ?: dest.writeInt(0)
        // textConfirm goes last, and writeString keeps null, so the string reads back unchanged.
        dest.writeString(textConfirm)
    }

    /**
     * Joins looked-up strings with each field's value in declaration order. Lists and
     * supplementalInfo appear through their own toString.
     */
    override fun toString(): String {
        return StringLookup.lookup(23064) + isShowPurpose + StringLookup.lookup(23065) + isNeededPurpose + StringLookup.lookup(23066) + isJoinedOwner + StringLookup.lookup(23067) + isEskatNeeded + StringLookup.lookup(23068) + joinedOwnerName + StringLookup.lookup(23069) + isJoinedOwnerReadOnly + StringLookup.lookup(23070) + depositAccounts + StringLookup.lookup(23071) + debetAccounts + StringLookup.lookup(23072) + supplementalInfo + StringLookup.lookup(23073) + purposeList + StringLookup.lookup(23074) + textConfirm + StringLookup.lookup(23075)
    }

    class ParcelCreator: Parcelable.Creator<LoanDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): LoanDetailsResponse {
            // These reads must mirror writeToParcel step for step, because a skipped or reordered
            // read shifts every later field.
            val isShowPurpose = parcel.readInt() != 0
            val isNeededPurpose = parcel.readInt() != 0
            val isJoinedOwner = parcel.readInt() != 0
            val isEskatNeeded = parcel.readInt() != 0
            val joinedOwnerName = parcel.readString()
            val isJoinedOwnerReadOnly = parcel.readInt() != 0
            // Any nonzero marker counts as present. A 0 leaves the list null without reading a
            // size.
            val depositAccounts = parcel.readInt().takeIf {
                it != 0
            }?.let {
                val size = parcel.readInt()
                // The list is presized to the count just read, and each element is built by
                // LoanAccount.CREATOR from the current parcel position.
                ArrayList<LoanAccount>(size).apply {
                    for (i in 0 until size)
                        add(LoanAccount.CREATOR.createFromParcel(parcel))
                }
            }
            val debetAccounts = parcel.readInt().takeIf {
                it != 0
            }?.let {
                val size = parcel.readInt()
                ArrayList<LoanAccount>(size).apply {
                    for (i in 0 until size)
                        add(LoanAccount.CREATOR.createFromParcel(parcel))
                }
            }
            val supplementalInfo = parcel.readInt().takeIf {
                it != 0
            }?.let{
                 SupplementalInfo.CREATOR.createFromParcel(parcel)
            }
            val purposeList = parcel.readInt().takeIf {
                it != 0
            }?.let {
                val size = parcel.readInt()
               ArrayList<Purpose>(size).apply {
                   for (i in 0 until size)
                        add(Purpose.CREATOR.createFromParcel(parcel))
                }
            }
            val textConfirm = parcel.readString()

            return LoanDetailsResponse(
                isShowPurpose,
                isNeededPurpose,
                isJoinedOwner,
                isEskatNeeded,
                joinedOwnerName,
                isJoinedOwnerReadOnly,
                depositAccounts,
                debetAccounts,
                supplementalInfo,
                purposeList,
                textConfirm)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<LoanDetailsResponse?>
            = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanDetailsResponse> = ParcelCreator()
    }

}
