/*
 * Carries the single nullable value sent when fetching a tax token and makes it Parcelable so it
 * can travel between Android components. The parcel holds only that one string: writeToParcel
 * writes it and CREATOR reads it back from the same position.
 */
package dk.weldabex.android.mb1.feature.taxconsent.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

//  Data class for request object needed for tax token fetch
@Keep
data class TaxTokenRequest(val samlnr: String?) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null samlnr is written as a null string and readString returns it as null, which the
        // nullable constructor parameter accepts.
        dest.writeString(samlnr)
    }

    /**
     * Places the value between two strings fetched from StringLookup by id, and a null value is
     * joined as the text null.
     */
    override fun toString() = StringLookup.get(21043) + samlnr + StringLookup.get(21044)

    companion object {
        @JvmField
        val SAMLNR: String? = null

        // String setup for this class
        init {
            StringLookup.initClass(TaxTokenRequest::class.java, 116)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxTokenRequest> {
            override fun createFromParcel(parcel: Parcel): TaxTokenRequest = TaxTokenRequest(parcel.readString())
            override fun newArray(size: Int): Array<TaxTokenRequest?> = arrayOfNulls(size)
        }
    }
}
