/*
 * Pairs a TPP auth type with the URLs for its success and failure outcomes and makes all three
 * Parcelable. writeToParcel lets PridaViaType write itself first and then writes the two URLs, and
 * CREATOR must read them back in that same order, type first. toString wraps each field in strings
 * fetched from StringLookup.
 */
package dk.weldabex.android.mb1.feature.tpp.common.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

// Data class for TPP auth object
@Keep
data class PridaViaObject(val authType: PridaViaType, val successUrl: String, val failureUrl: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        authType.writeToParcel(dest, flags)
        dest.writeString(successUrl)
        dest.writeString(failureUrl)
    }

    override fun toString() = StringLookup.get(9063) + authType + StringLookup.get(9064) + successUrl +
        StringLookup.get(9065) + failureUrl + StringLookup.get(9066)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PridaViaObject> {
            // Both URLs are read with !!, so a parcel holding a null string where a URL belongs
            // throws NullPointerException. writeToParcel never writes null there, because both
            // properties are non-null.
            override fun createFromParcel(parcel: Parcel): PridaViaObject = PridaViaObject(
                PridaViaType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<PridaViaObject?> = arrayOfNulls(size)
        }
    }
}
