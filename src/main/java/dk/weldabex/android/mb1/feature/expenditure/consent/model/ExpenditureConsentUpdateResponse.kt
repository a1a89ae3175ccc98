/*
 * Holds one message string and parcels it so it can travel between Android components.
 * writeToParcel writes the string, and the creator reached through CREATOR reads it back.
 */
package dk.weldabex.android.mb1.feature.expenditure.consent.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ExpenditureConsentUpdateResponse(
    val message: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureConsentUpdateResponse> = ExpenditureConsentUpdateResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(message)
    }


    class ExpenditureConsentUpdateResponseCreator : Parcelable.Creator<ExpenditureConsentUpdateResponse> {
        override fun createFromParcel(source: Parcel): ExpenditureConsentUpdateResponse {
            // The !! throws if the parcel holds a null string at this position. A message written
            // by writeToParcel is never null, because the field is non-null.
            return ExpenditureConsentUpdateResponse(
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExpenditureConsentUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
