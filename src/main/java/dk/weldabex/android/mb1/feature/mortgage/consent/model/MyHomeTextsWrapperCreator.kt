/*
 * Rebuilds a MyHomeTextsWrapper from a Parcel: the card first, then each optional list as a
 * presence flag, a size and its paragraphs, with the string between the two lists.
 */
package dk.weldabex.android.mb1.feature.mortgage.consent.model

import android.os.Parcel
import android.os.Parcelable

class MyHomeTextsWrapperCreator: Parcelable.Creator<MyHomeTextsWrapper> {
    override fun createFromParcel(parcel: Parcel): MyHomeTextsWrapper {
        val card = MyHomeCardText.CREATOR.createFromParcel(parcel)

        // A zero flag means the list was null and no size follows; a nonzero flag reads the size,
        // for example 3, and then three paragraphs.
        val consent = if (parcel.readInt() != 0) {
            val snip = parcel.readInt()
            MutableList(snip) {
                MyHomeConsentParagraph.CREATOR.createFromParcel(parcel)
            }
        } else null

        val consentTextEnc = parcel.readString()

        val withdrawConsent = if (parcel.readInt() != 0) {
            val snap = parcel.readInt()
            MutableList(snap) {
                MyHomeConsentParagraph.CREATOR.createFromParcel(parcel)
            }
        } else null

        return MyHomeTextsWrapper(card, consent, consentTextEnc, withdrawConsent)
    }

    override fun newArray(size: Int) = arrayOfNulls<MyHomeTextsWrapper>(size)
}
