/*
 * Carries one consent flag and lets Android pass it between components as a Parcelable.
 * writeToParcel stores the flag as a single int, and the nested creator, exposed through the
 * CREATOR field, rebuilds an instance by reading that int back.
 */
package dk.weldabex.android.mb1.feature.expenditure.consent.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Data class representing the response holding the user's expenditure consent status
 *
 */
@Keep
data class ExpenditureConsentResponse(
    val consent: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureConsentResponse> = ExpenditureConsentResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Writes 1 for true and 0 for false; createFromParcel treats any nonzero int as true, so
        // the two sides must stay in step.
        parcel.writeInt(if (consent) 1 else 0)
    }


    class ExpenditureConsentResponseCreator : Parcelable.Creator<ExpenditureConsentResponse> {
        override fun createFromParcel(source: Parcel): ExpenditureConsentResponse {
            return ExpenditureConsentResponse(
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExpenditureConsentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
