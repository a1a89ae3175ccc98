/*
 * One menu entry with an id, label, url and sort order. It is parceled field by field, both on its
 * own and inside SecondLevelMenuConfig's parcel.
 */
package dk.weldabex.android.oui.bridge.model

import android.os.Parcel
import android.os.Parcelable

data class SecondLevelMenuItem(
    val id: Int,
    val label: String,
    val url: String,
    val order: Int
): Parcelable {

    class Creator : Parcelable.Creator<SecondLevelMenuItem> {
        /**
         * Reads id, label, url and order in the exact order writeToParcel writes them. A different
         * order would shift every later field and break the item loop of the enclosing config. A
         * null label or url throws.
         */
        override fun createFromParcel(parcel: Parcel): SecondLevelMenuItem {
            return SecondLevelMenuItem(
                id = parcel.readInt(),
                label = parcel.readString()!!,
                url = parcel.readString()!!,
                order = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SecondLevelMenuItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecondLevelMenuItem> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(label)
        dest.writeString(url)
        dest.writeInt(order)
    }
}
