/*
 * Card text that writes headline, body and bullets into a Parcel and is rebuilt through
 * MyHomeCardTextCreator.
 */
package dk.weldabex.android.mb1.feature.mortgage.consent.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MyHomeCardText(
    val headline: String,
    val body: String,
    val bullets: List<String>
) : Parcelable {


    /**
     * The write order must match the creator's read order, since a Parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(headline)
            writeString(body)
            writeStringList(bullets)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyHomeCardText> = MyHomeCardTextCreator()
    }
}
