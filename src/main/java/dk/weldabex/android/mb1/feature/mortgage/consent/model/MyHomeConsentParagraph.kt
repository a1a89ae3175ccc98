/*
 * A paragraph made of a headline and a body that writes both strings to a Parcel and is rebuilt by
 * MyHomeConsentParagraphCreator; MyHomeTextsWrapper writes lists of these element by element.
 */
package dk.weldabex.android.mb1.feature.mortgage.consent.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MyHomeConsentParagraph(
    val headline: String,
    val body: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.headline)
        dest.writeString(this.body)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyHomeConsentParagraph> = MyHomeConsentParagraphCreator()
    }
}
