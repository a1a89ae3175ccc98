/*
 * Groups card text, two optional paragraph lists and an optional string, and writes them into a
 * Parcel in a fixed order that MyHomeTextsWrapperCreator reads back.
 */
package dk.weldabex.android.mb1.feature.mortgage.consent.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MyHomeTextsWrapper(
    val card: MyHomeCardText,
    val consent: MutableList<MyHomeConsentParagraph>?,
    val consentTextEnc: String?,
    val withdrawConsent: MutableList<MyHomeConsentParagraph>?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        card.writeToParcel(dest, flags)
        // Each list starts with a presence int and its size, so two paragraphs write 1, then 2,
        // then two headline-body pairs, while a null list writes only 0.
        consent?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        dest.writeString(consentTextEnc)
        withdrawConsent?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyHomeTextsWrapper> = MyHomeTextsWrapperCreator()
    }
}
