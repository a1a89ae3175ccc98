/*
 * Carries a single nullable action id for a fast-loan product request and moves it through an
 * Android Parcel. writeToParcel writes just that string, the nested creator reads it back, and the
 * static CREATOR field exposes that creator. Equality, hashing and toString depend only on
 * actionId.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class DefaultFastloanProductRequest(
    val actionId: String?
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultFastloanProductRequest) return false

        // Two requests are equal exactly when their ids match, and two null ids count as a match.
        return actionId == other.actionId
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, the same hash as any id whose string hash is 0.
        return actionId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return (""
                + StringLookup.resolveString(4389) + actionId
                + StringLookup.resolveString(4390) + ""
                )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only this one string, so the creator reads back a single string.
        dest.writeString(actionId)
    }

    class FastloanProductRequestCreator : Parcelable.Creator<DefaultFastloanProductRequest> {
        override fun createFromParcel(source: Parcel): DefaultFastloanProductRequest {
            val actionId = source.readString()

            return DefaultFastloanProductRequest(actionId)
        }

        override fun newArray(size: Int): Array<DefaultFastloanProductRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DefaultFastloanProductRequest> = FastloanProductRequestCreator()
    }
}
