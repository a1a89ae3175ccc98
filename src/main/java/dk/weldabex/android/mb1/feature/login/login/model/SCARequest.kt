/*
 * Base for SCA request bodies, holding device details, URLs, locale and either a PIN or a
 * biometric secret. Subclasses add their own factor fields. populate copies device data from a
 * MobileUser along with the given URLs and credentials, then returns the same instance so calls
 * can be chained. Fields that populate does not touch keep their defaults, which are resolved when
 * the object is constructed.
 */
package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import dk.weldabex.android.mb1.common.model.MobileUser
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone
import app.core.AppLanguage
import belnora.StringLookup

@Keep
abstract class SCARequest : Serializable {

    var userId: String? = null

    protected var appVersion: String? = null

    protected var osVersion: String? = null

    protected var deviceType: String? = null

    protected var screenSize: String? = null

    protected var deviceId: String? = null

    var secondFactor: FactorType? = null

    var appUrl: String = StringLookup.resolveString(16878)

    var appSwitchUrl: String = StringLookup.resolveString(16878)

    var locale: String? = null

    var secretAppRandom: String? = StringLookup.resolveString(16878)

    var data: String? = null

    protected var pincode: String? = null

    protected var UTCTime: Long? = null

    protected var appType: String = StringLookup.resolveString(16877)

    protected var appInstanceId: String? = StringLookup.resolveString(16878)

    fun populate(
        mobileUser: MobileUser,
        appUrl: String,
        appSwitchUrl: String,
        userId: String,
        pin: String?,
        secretAppRandom: String?,
        biometricAppInstanceId: String?,
    ): SCARequest {
        this.userId = userId
        this.appVersion = mobileUser.appVersion
        this.osVersion = mobileUser.osVersion
        this.deviceType = mobileUser.deviceType
        this.screenSize = mobileUser.screenSize
        this.deviceId = mobileUser.deviceId
        this.appUrl = appUrl
        this.appSwitchUrl = appSwitchUrl
        this.locale = AppLanguage.locales.currentLocale().language
        val emptyString = StringLookup.resolveString(16883)
        // A non-null pin takes precedence: secretAppRandom is replaced, while appInstanceId and
        // UTCTime keep their previous values.
        if (pin != null) {
            this.pincode = pin
            this.secretAppRandom = emptyString
        } else {
            // Without a pin a secret is required. If both are null the call throws
            // IllegalStateException, and the fields already assigned above stay changed.
            if (secretAppRandom == null) {
                throw IllegalStateException(StringLookup.resolveString(16885))
            }

            this.pincode = emptyString
            this.secretAppRandom = secretAppRandom
            this.appInstanceId = biometricAppInstanceId

            val calendar = Calendar.getInstance(TimeZone.getTimeZone(StringLookup.resolveString(16884)))
            // timeInMillis counts from the epoch whatever the zone, so dividing by 1000 gives
            // whole seconds. For example, 1,700,000,000,999 ms becomes 1,700,000,000.
            this.UTCTime = calendar.timeInMillis / 1000
        }

        return this
    }
}
