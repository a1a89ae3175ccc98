/*
 * Serializable value that holds the device id, app id, UTC time and two URLs for an enrollment
 * request. It has equality over all five fields, a matching hash and a text form built from
 * looked-up fragments placed around the values.
 */
package dk.weldabex.android.mb1.feature.biometric.model

import androidx.annotation.Keep
import java.io.Serializable
import belnora.StringLookup

/**
 * Represents enrollment request
 *
 * @param deviceID    device identifier
 * @param appID       application identifier
 * @param UTCTime     UTC time
 * @param appUrl      application url
 * @param appSwitchUrl app switch url
 */
@Keep
data class EnrollmentRequest(
        var deviceID: String,
        var appID: String,
        var UTCTime: Long,
        var appUrl: String,
        var appSwitchUrl: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrollmentRequest) return false
        if (deviceID != other.deviceID) return false
        if (appID != other.appID) return false
        if (UTCTime != other.UTCTime) return false
        if (appUrl != other.appUrl) return false
        if (appSwitchUrl != other.appSwitchUrl) return false
        return true
    }

    /**
     * Each step multiplies by 31 before adding the next field's hash; UTCTime uses Long's hash,
     * which XORs the high 32 bits into the low ones, so a time of 5 contributes 5.
     */
    override fun hashCode(): Int {
        var result = deviceID.hashCode()
        result = 31 * result + appID.hashCode()
        result = 31 * result + UTCTime.hashCode()
        result = 31 * result + appUrl.hashCode()
        result = 31 * result + appSwitchUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return StringLookup.lookup(13458) + deviceID + StringLookup.lookup(13459) + appID +
                StringLookup.lookup(13460) + UTCTime + StringLookup.lookup(13461) + appUrl +
                StringLookup.lookup(13462) + appSwitchUrl + StringLookup.lookup(13463)
    }


}
