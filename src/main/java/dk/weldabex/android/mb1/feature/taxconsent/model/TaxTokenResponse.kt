/*
 * Holds the nullable URL token returned by the tax token fetch and makes it Parcelable. The parcel
 * carries only that one string, written by writeToParcel and read back in the same slot by
 * CREATOR.
 */
package dk.weldabex.android.mb1.feature.taxconsent.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

//  Data class for response object send after tax token fetch
@Keep
data class TaxTokenResponse(val urlToken: String?) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(urlToken)
    }

    override fun toString() = StringLookup.get(7797) + urlToken + StringLookup.get(7798)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxTokenResponse> {
            // A null token survives the round trip as null, because readString returns null for a
            // null string.
            override fun createFromParcel(parcel: Parcel): TaxTokenResponse = TaxTokenResponse(parcel.readString())
            override fun newArray(size: Int): Array<TaxTokenResponse?> = arrayOfNulls(size)
        }
    }
}
