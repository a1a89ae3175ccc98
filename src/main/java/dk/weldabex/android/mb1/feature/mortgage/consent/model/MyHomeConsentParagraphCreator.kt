/*
 * Reads a MyHomeConsentParagraph back as headline then body, the order in which it was written.
 */
package dk.weldabex.android.mb1.feature.mortgage.consent.model

import android.os.Parcel
import android.os.Parcelable

class MyHomeConsentParagraphCreator: Parcelable.Creator<MyHomeConsentParagraph> {
    /**
     * A null string read makes !! throw.
     */
    override fun createFromParcel(parcel: Parcel) =
        MyHomeConsentParagraph(parcel.readString()!!, parcel.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<MyHomeConsentParagraph>(size)
}
