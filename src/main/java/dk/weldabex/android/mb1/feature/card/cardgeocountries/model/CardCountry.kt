/*
 * A Parcelable value for one country on a card, holding a name, a numeric status and its display
 * text. These are written to and read from a Parcel in the fixed order name, status, statusText.
 */
package dk.weldabex.android.mb1.feature.card.cardgeocountries.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class CardCountry(val name: String, val status: Int, val statusText: String) : Parcelable {

    /**
     * Status 0 and 2 count as open, and any other value, such as 1, does not.
     */
    val isOpen: Boolean
        get() = status == 2 || status == 0

    companion object CREATOR : Parcelable.Creator<CardCountry> {
        /**
         * The reads must follow the write order in writeToParcel, and a null string in the parcel
         * throws here.
         */
        override fun createFromParcel(source: Parcel): CardCountry = CardCountry(
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
        )

        override fun newArray(size: Int): kotlin.Array<CardCountry?> = arrayOfNulls(size)
    }

    override fun toString(): String = StringLookup.a(16603) + name + StringLookup.a(16604) + status +
        StringLookup.a(16605) + statusText + StringLookup.a(16606)


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(status)
        dest.writeString(statusText)
    }
}
