/*
 * Wraps the consent value sent when the user changes consent, and parcels it as one int.
 * writeToParcel writes the int, and the creator reached through CREATOR reads it back from the
 * same position.
 */
package dk.weldabex.android.mb1.feature.expenditure.consent.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Request for updating the user's expenditure consent
 *
 */
@Keep
data class ExpenditureConsentUpdateRequest(
    val consent: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureConsentUpdateRequest> = ExpenditureConsentUpdateRequestCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(if (consent) 1 else 0)
    }


    class ExpenditureConsentUpdateRequestCreator : Parcelable.Creator<ExpenditureConsentUpdateRequest> {
        override fun createFromParcel(source: Parcel): ExpenditureConsentUpdateRequest {
            // Any nonzero int becomes true here, which matches the 1 that writeToParcel writes for
            // true.
            return ExpenditureConsentUpdateRequest(
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExpenditureConsentUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
