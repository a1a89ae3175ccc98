/*
 * Pairs a label with a value and makes the pair Parcelable, so a list of such pairs can be passed
 * between Android components.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CardExtraDetail(
        val label: String,
        val value: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * label goes first and value second, and createFromParcel reads them in that same order;
     * swapping either side would swap the two fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardExtraDetail> {
            override fun createFromParcel(parcel: Parcel): CardExtraDetail {
                return CardExtraDetail(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CardExtraDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
