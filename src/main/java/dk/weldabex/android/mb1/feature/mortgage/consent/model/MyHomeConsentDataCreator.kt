/*
 * Rebuilds MyHomeConsentData by reading the flag int, the nullable id and then the inline texts
 * wrapper, in the order they were written.
 */
package dk.weldabex.android.mb1.feature.mortgage.consent.model

import android.os.Parcel
import android.os.Parcelable

class MyHomeConsentDataCreator: Parcelable.Creator<MyHomeConsentData> {
    override fun createFromParcel(parcel: Parcel) =
        MyHomeConsentData(
            parcel.readInt() != 0,
            parcel.readString(),
            MyHomeTextsWrapper.CREATOR.createFromParcel(parcel)
        )

    override fun newArray(size: Int) = arrayOfNulls<MyHomeConsentData>(size)
}
