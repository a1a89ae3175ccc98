/*
 * Holds the device, app and UTC time for a disenrollment request, with equality over all three
 * fields, a matching hash and a text form built from looked-up fragments placed around the values.
 */
package dk.weldabex.android.mb1.feature.biometric.model

import androidx.annotation.Keep
import belnora.StringLookup

/**
 * Represents disenrollment request
 *
 * @param deviceID    device identifier
 * @param appID       application identifier
 * @param UTCTime     UTC time
 */
@Keep
data class DisenrollmentRequest(
        var deviceID: String,
        var appID: String,
        var UTCTime: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisenrollmentRequest) return false
        if (deviceID != other.deviceID) return false
        if (appID != other.appID) return false
        if (UTCTime != other.UTCTime) return false
        return true
    }

    /**
     * Folds the fields in declaration order as 31 * result + field hash, so equal requests always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = deviceID.hashCode()
        result = 31 * result + appID.hashCode()
        result = 31 * result + UTCTime.hashCode()
        return result
    }

    override fun toString(): String {
        return StringLookup.lookup(1518) + deviceID + StringLookup.lookup(1519) + appID +
                StringLookup.lookup(1520) + UTCTime + StringLookup.lookup(1521)
    }


}
