/*
 * Request to revoke the consent named by consentId. Unless a map is passed, serviceContext gets
 * two entries: one value is a looked-up prefix followed by consentId, the other a random UUID
 * drawn anew for each instance.
 */
package dk.weldabex.android.mb1.feature.mortgage.myhome.model

import androidx.annotation.Keep
import java.util.UUID
import belnora.StringLookup

@Keep
data class MyHomeRevokeRequest(

    val consentId: String,

    val serviceContext: Map<String, String> = mapOf(
        StringLookup.get(8612) to StringLookup.get(8611) + consentId,
        StringLookup.get(8613) to UUID.randomUUID().toString())
) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MyHomeRevokeRequest) return false

        val request = o as MyHomeRevokeRequest

        if (consentId != request.consentId) return false
        // serviceContext takes part in equality, so two default-built requests for the same
        // consent differ through their UUIDs.
        return if (serviceContext != request.serviceContext) false else true
    }

    override fun hashCode(): Int {
        var result = consentId.hashCode()
        result = 31 * result + serviceContext.hashCode()
        return result
    }

    override fun toString(): String {
        return StringLookup.get(8616) + consentId + StringLookup.get(8617) + serviceContext + StringLookup.get(8618)
    }
}
