/*
 * Request for a My Home URL with an optional consent id and consent text, plus a service context
 * map. The default map has one fixed entry and a UUID drawn anew on each construction. The
 * five-argument constructor falls back to that default by building a throwaway request and taking
 * its map. Equality and hashing cover all three fields.
 */
package dk.weldabex.android.mb1.feature.mortgage.myhome.model

import androidx.annotation.Keep
import java.util.UUID
import belnora.StringLookup

@Keep
data class MyHomeUrlRequest(

    val consentId: String?,

    val consentText: String?,

    val serviceContext: Map<String, String> = mapOf(
            StringLookup.get(18722) to StringLookup.get(18723),
            StringLookup.get(18724) to UUID.randomUUID().toString())
) {

    /**
     * The form the Java view models call (Kotlin's call with defaults): where bit 4 of [mask] is
     * set, or no map is given, the default service context.
     */
    constructor(consentId: String?, consentText: String?, serviceContext: Map<String, String>?, mask: Int, marker: Any?) :
        this(consentId, consentText,
            if (mask and 4 != 0 || serviceContext == null) MyHomeUrlRequest(consentId, consentText).serviceContext else serviceContext)

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MyHomeUrlRequest) return false

        val that = o as MyHomeUrlRequest

        if (consentId != that.consentId) return false
        if (consentText != that.consentText) return false
        // Because serviceContext is compared, two requests with the same id and text but default
        // maps are not equal in practice, as their UUIDs differ.
        return if (serviceContext != that.serviceContext) false else true
    }

    override fun hashCode(): Int {
        // A null consentId or consentText hashes as 0.
        var result = if (consentId != null) consentId.hashCode() else 0
        result = 31 * result + if (consentText != null) consentText.hashCode() else 0
        result = 31 * result + serviceContext.hashCode()
        return result
    }

    override fun toString(): String {
        return StringLookup.get(18726) + consentId + StringLookup.get(18727) + consentText +
                StringLookup.get(18728) + serviceContext + StringLookup.get(18729)
    }
}
