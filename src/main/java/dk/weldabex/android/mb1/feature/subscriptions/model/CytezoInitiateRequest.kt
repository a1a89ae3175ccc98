/*
 * Carries the `serviceContext` string map and writes it to a Parcel by hand: the entry count
 * first, then each key followed by its value. `ParcelCreator` reads them back in the same order
 * into a LinkedHashMap, so the entry order survives. The `CREATOR` field is the static creator
 * that Android looks up for Parcelable types.
 */
package dk.weldabex.android.mb1.feature.subscriptions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.LinkedHashMap
import java.util.UUID
import belnora.StringLookup

@Keep
data class CytezoInitiateRequest(
    val serviceContext: Map<String, String> = mapOf(
        StringLookup.get(409) to StringLookup.get(410),
        StringLookup.get(411) to UUID.randomUUID().toString()
    )
) : Parcelable {

    class ParcelCreator : Parcelable.Creator<CytezoInitiateRequest> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CytezoInitiateRequest {
            // The reads must mirror `writeToParcel` exactly: the count first, then the key before
            // the value for each entry.
            val size = parcel.readInt()
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                map[parcel.readString()] = parcel.readString()
            }
            return CytezoInitiateRequest(map as Map<String, String>)
        }

        override fun newArray(size: Int): Array<CytezoInitiateRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        serviceContext.let { map ->
            dest.writeInt(map.size)
            map.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    override fun toString(): String =
        StringLookup.get(413) + serviceContext + StringLookup.get(414)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CytezoInitiateRequest> = ParcelCreator()
    }
}
