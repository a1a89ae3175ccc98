/*
 * Serializable consent record; two methods test whether its type and lifecycleStatus both equal
 * particular looked-up strings.
 */
package dk.weldabex.android.mb1.feature.consent.model

import androidx.annotation.Keep
import belnora.StringLookup
import java.io.Serializable

@Keep
data class Consent(
    val consentId: String?,
    val type: String?,
    val lifecycleStatus: String?,
    val lifecycleStatusDate: String?,
    val issueDate: String?,
    val startDate: String?,
    val expiryDate: String?
) : Serializable {
    /**
     * True only when both type and lifecycleStatus match; a match on just one gives false.
     */
    fun isMyHomeAccepted() = StringLookup.get(22623) == type && StringLookup.get(22624) == lifecycleStatus

    /**
     * Same two-field test as above, against a different pair of looked-up strings.
     */
    fun isCytezoAccepted() = StringLookup.get(22625) == type && StringLookup.get(22626) == lifecycleStatus

    companion object {
        /**
         * JvmField exposes each constant as a static field on Consent, the class passed to
         * initFields.
         */
        @JvmField
        val LIFECYCLE_STATUS_ACCEPTED: String? = null
        @JvmField
        val LIFECYCLE_STATUS_REJECTED: String? = null
        @JvmField
        val LIFECYCLE_STATUS_REVOKED: String? = null

        @JvmField
        val TYPE_MYHOME: String? = null
        @JvmField
        val TYPE_CYTEZO: String? = null

        // The constant values are filled in at class initialisation
        init {
            StringLookup.initFields(Consent::class.java, 52)
        }
    }
}
