/*
 * Holds a subject and a text as a Parcelable value so it can be passed in Bundles or Intents.
 * writeToParcel writes subject then text, and CREATOR reads them back in that same order.
 */
package dk.weldabex.android.mb1.feature.message.messagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class StartupWarningNetbankReferenceResponse(val subject: String, val text: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subject)
        dest.writeString(text)
    }

    override fun toString(): String {
        // Builds the text from three looked-up fragments placed around the two fields, instead of
        // the data class's generated format.
        return StringLookup.get(27024) + subject + StringLookup.get(27025) + text + StringLookup.get(27026)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartupWarningNetbankReferenceResponse> =
            object : Parcelable.Creator<StartupWarningNetbankReferenceResponse> {
                override fun createFromParcel(parcel: Parcel): StartupWarningNetbankReferenceResponse {
                    // Both reads assume non-null strings in subject-then-text order, matching
                    // writeToParcel; any other layout fails the !! assertions.
                    return StartupWarningNetbankReferenceResponse(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<StartupWarningNetbankReferenceResponse?> {
                    return arrayOfNulls<StartupWarningNetbankReferenceResponse>(size)
                }
            }
    }
}
