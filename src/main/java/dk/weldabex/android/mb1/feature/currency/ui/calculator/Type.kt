/*
 * Names the two sides of a currency conversion and makes them Parcelable by writing and reading
 * the constant's name.
 */
package dk.weldabex.android.mb1.feature.currency.ui.calculator

import android.os.Parcel
import android.os.Parcelable

enum class Type : Parcelable {
    FROM,
    TO;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = Creator()
    }

    class Creator : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel): Type {
            // Reverses writeToParcel. A null string throws through !!, and an unknown name throws
            // in valueOf. Renaming a constant therefore breaks parcels written under the old name.
            return Type.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Type?> {
            return arrayOfNulls(size)
        }
    }
}
