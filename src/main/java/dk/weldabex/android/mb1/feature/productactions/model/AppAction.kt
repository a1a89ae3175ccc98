/*
 * Carries an app action's four nullable strings through a Parcel. writeToParcel and
 * createFromParcel use the same field order: actionId, actionCode, name, description.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppAction(
        val actionId: String?,
        val actionCode: String?,
        val name: String?,
        val description: String?,
) : Parcelable {
    override fun writeToParcel(pc: Parcel, flags: Int) {
        with(pc) {
            writeString(actionId)
            writeString(actionCode)
            writeString(name)
            writeString(description)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<AppAction> {
        /**
         * The reads follow the write order exactly, and readString gives back null wherever null
         * was written.
         */
        override fun createFromParcel(pc: Parcel) = with(pc) {
            AppAction(
                    readString(),
                    readString(),
                    readString(),
                    readString()
            )
        }

        override fun newArray(size: Int): Array<AppAction?> = arrayOfNulls(size)
    }
}
