/*
 * Mutable data class holding one contact's name, phone number, bank place and image URL. Every
 * field is nullable and defaults to null.
 */
package dk.weldabex.android.mb1.feature.contact.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class ContactInfo(
    var name: String? = null,
    @Json(name = "telephoneno")
    var phoneNumber: String? = null,
    var bankPlace: String? = null,
    var imageUrl: String? = null
) {

    override fun toString(): String {
        // Puts a string fetched from StringLookup before and after the fields; any null field
        // appears as the text null.
        return StringLookup.resolveString(19255) + name + 
            StringLookup.resolveString(19256) + phoneNumber + 
            StringLookup.resolveString(19257) + bankPlace + 
            StringLookup.resolveString(19258) + imageUrl + 
            StringLookup.resolveString(19259)
    }
}
