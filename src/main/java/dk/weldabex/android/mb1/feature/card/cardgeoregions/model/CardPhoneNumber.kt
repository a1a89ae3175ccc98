/*
 * A Parcelable phone number on a card, with an optional name, a number, an id and a selection flag
 * that can change after the object is built. The fields travel through the parcel in declaration
 * order.
 */
package dk.weldabex.android.mb1.feature.card.cardgeoregions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class CardPhoneNumber(
    val phoneName: String?,
    val phoneNumber: String,
    val phoneId: String,
    var isSelected: Boolean,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CardPhoneNumber> {
        /**
         * Only phoneName may come back null, and a null number or id throws on read.
         */
        override fun createFromParcel(source: Parcel): CardPhoneNumber {
            return CardPhoneNumber(
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): kotlin.Array<CardPhoneNumber?> =
            arrayOfNulls(size)
    }

    override fun toString(): String = StringLookup.a(4525) + phoneName +
        StringLookup.a(4526) + phoneNumber + StringLookup.a(4527) + phoneId + StringLookup.a(4528) +
        isSelected + StringLookup.a(4529)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneName)
        dest.writeString(phoneNumber)
        dest.writeString(phoneId)
        // The flag is written as an int, 1 for true and 0 for false, and reading treats any
        // non-zero value as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
