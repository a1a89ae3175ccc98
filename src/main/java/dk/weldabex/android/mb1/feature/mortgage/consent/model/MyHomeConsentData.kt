/*
 * Holds a consent flag, an optional id and a texts wrapper, loaded from JSON by Moshi and
 * flattened into a Parcel that MyHomeConsentDataCreator reads back field by field.
 */
package dk.weldabex.android.mb1.feature.mortgage.consent.model

import com.squareup.moshi.Json

import model.DataModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MyHomeConsentData(
        var consentGiven: Boolean,
        var consentId: String?,
        @Json(name = "texts")
        val myHomeTexts: MyHomeTextsWrapper
): Parcelable, DataModel {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True goes as 1 and false as 0, and the creator treats any nonzero int as true.
        dest.writeInt(if (this.consentGiven) 1 else 0)
        dest.writeString(this.consentId)
        // The nested fields follow consentId inline.
        this.myHomeTexts.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyHomeConsentData> = MyHomeConsentDataCreator()

        // The name the entry point response reads it by.
        fun createFromParcel(parcel: Parcel): MyHomeConsentData = CREATOR.createFromParcel(parcel)
    }
}
