/*
 * Rebuilds MyHomeCardText from a Parcel in the same order its writeToParcel wrote the fields.
 */
package dk.weldabex.android.mb1.feature.mortgage.consent.model

import android.os.Parcel
import android.os.Parcelable

class MyHomeCardTextCreator: Parcelable.Creator<MyHomeCardText> {
    /**
     * Each !! throws if the read yields null.
     */
    override fun createFromParcel(parcel: Parcel) =
        MyHomeCardText(parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!)

    override fun newArray(size: Int) = arrayOfNulls<MyHomeCardText>(size)
}
