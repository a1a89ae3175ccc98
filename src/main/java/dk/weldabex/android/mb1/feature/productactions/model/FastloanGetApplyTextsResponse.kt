/*
 * Carries five nullable texts, for advice, decline, the button, confirm and a telephone number,
 * between Android components as a Parcelable. writeToParcel writes the five strings in declaration
 * order, and FastloanGetApplyTextsResponseCreator reads them back in the same order, so null stays
 * null.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class FastloanGetApplyTextsResponse(
    val textAdvice: String?,
    val textDecline: String?,
    val textButton: String?,
    val textConfirm: String?,
    val telephoneno: String?,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Puts a looked-up fragment around each field, and a null field appears as the text null.
        return StringLookup.resolveString(7481) + textAdvice + StringLookup.resolveString(7482) + textDecline + StringLookup.resolveString(
            7483
        ) + textButton + StringLookup.resolveString(7484) + textConfirm + StringLookup.resolveString(
            7485
        ) + telephoneno + StringLookup.resolveString(7486)
    }

    /**
     * The order here must match createFromParcel, because all five values are strings and a swap
     * would go unnoticed at runtime.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(textAdvice)
        dest.writeString(textDecline)
        dest.writeString(textButton)
        dest.writeString(textConfirm)
        dest.writeString(telephoneno)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FastloanGetApplyTextsResponse> =
            FastloanGetApplyTextsResponseCreator()
    }

    class FastloanGetApplyTextsResponseCreator :
        Parcelable.Creator<FastloanGetApplyTextsResponse> {
        override fun createFromParcel(source: Parcel): FastloanGetApplyTextsResponse {
            return FastloanGetApplyTextsResponse(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<FastloanGetApplyTextsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
