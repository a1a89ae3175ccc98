/*
 * Carries an app instance id, a client UTC time and a random char array between components as a
 * Parcelable, with the hash and text form reading the array by its content. The companion runs the
 * class's string setup and exposes CREATOR, which rebuilds an instance by reading the parcel in
 * the same order that writeToParcel writes it.
 */
package dk.weldabex.android.mb1.feature.biometric.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class EnrollmentExtras(
        var appInstanceId: String,
        var clientUtcTime: Long,
        var appRandom: CharArray) : Parcelable {

    companion object {
        /**
         * Key for [EnrollmentExtras].
         */
        @JvmField val ENROLLMENT_EXTRAS: String? = null

        /**
         * Companion init code runs in the class's static initializer, so this setup happens before
         * any instance exists.
         */
        init {
            // string setup for this class
            StringLookup.initClass(EnrollmentExtras::class.java, 88)
        }

        @JvmField val CREATOR: Parcelable.Creator<EnrollmentExtras> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrollmentExtras) return false
        if (appInstanceId != other.appInstanceId) return false
        if (clientUtcTime != other.clientUtcTime) return false
        if (appRandom != other.appRandom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = appInstanceId.hashCode()
        result = 31 * result + clientUtcTime.hashCode()
        result = 31 * result + appRandom.contentHashCode()
        return result
    }

    override fun toString(): String {
        return StringLookup.lookup(25376) + appInstanceId + StringLookup.lookup(25377) + clientUtcTime +
                StringLookup.lookup(25378) + appRandom.contentToString() + StringLookup.lookup(25379)
    }

    /**
     * The order is string, long, char array; createFromParcel reads in exactly this order, so
     * adding or reordering a field needs the same change on both sides.
     */
    override fun writeToParcel(parcel: Parcel,
                               flags: Int) {

        parcel.writeString(appInstanceId)
        parcel.writeLong(clientUtcTime)
        parcel.writeCharArray(appRandom)
    }

    /**
     * [Parcelable.Creator] for creating a [EnrollmentExtras] from a [Parcel].
     */
    class ParcelCreator : Parcelable.Creator<EnrollmentExtras> {
        /**
         * The !! throws if the parcel yields a null string or a null array.
         */
        override fun createFromParcel(parcel: Parcel): EnrollmentExtras {
            return EnrollmentExtras(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.createCharArray()!!)
        }

        override fun newArray(size: Int): Array<EnrollmentExtras?> {
            return arrayOfNulls(size)
        }
    }


}
