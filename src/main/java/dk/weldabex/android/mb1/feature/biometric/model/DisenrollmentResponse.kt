/*
 * Wraps an optional message with equality and a text form over that one field; a null message
 * hashes to 0, so two null-message responses are equal and hash alike.
 */
package dk.weldabex.android.mb1.feature.biometric.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class DisenrollmentResponse(val message: String?){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisenrollmentResponse) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringLookup.lookup(436) + message + StringLookup.lookup(437)
    }


}
