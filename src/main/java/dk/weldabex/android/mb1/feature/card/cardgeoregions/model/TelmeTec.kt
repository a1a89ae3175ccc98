/*
 * A Parcelable record with a type, id and name, a mutable status, status text and optional end
 * date, and an optional date text. A second constructor copies every field from another instance.
 * The parcel format writes the fields in declaration order and stores the date as a serialized
 * object.
 */
package dk.weldabex.android.mb1.feature.card.cardgeoregions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup
import java.time.LocalDate

@Keep
data class TelmeTec(
    val type: Int,
    val id: String,
    val name: String,
    var status: Int,
    var statusText: String,
    var toDate: LocalDate?,
    val toDateTxt: String?,
) : Parcelable {

    /**
     * Builds a separate instance with the same field values, so later changes to its var fields
     * leave the source unchanged. The LocalDate is shared between the two, and since it is
     * immutable neither side can alter it.
     */
    constructor(regionAt: TelmeTec) : this(
        regionAt.type, regionAt.id, regionAt.name, regionAt.status,
        regionAt.statusText, regionAt.toDate, regionAt.toDateTxt
    )

    companion object CREATOR : Parcelable.Creator<TelmeTec> {
        // The cast to LocalDate? accepts null, so a toDate written as null comes back as null. The
        // id, name and statusText throw if they were null.
        override fun createFromParcel(source: Parcel): TelmeTec {
            return TelmeTec(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readSerializable() as LocalDate?,
                source.readString(),
            )
        }

        override fun newArray(size: Int): kotlin.Array<TelmeTec?> = arrayOfNulls(size)
    }

    /**
     * Same rule as CardCountry: status 0 or 2 is open, and anything else is not.
     */
    val isOpen: Boolean
        get() = status == 2 || status == 0

    override fun toString(): String = StringLookup.a(1423) + type +
        StringLookup.a(1424) + id + StringLookup.a(1425) + name +
        StringLookup.a(1426) + status + StringLookup.a(1427) + statusText +
        StringLookup.a(1428) + toDate + StringLookup.a(1429) + toDateTxt +
        StringLookup.a(1430)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(status)
        dest.writeString(statusText)
        // LocalDate is Serializable, so it is written whole, and a null date is written as null.
        dest.writeSerializable(toDate)
        dest.writeString(toDateTxt)
    }
}
