/*
 * Holds the same contact fields as ContactInfo plus a Bitmap for the image, as a separate mutable
 * data class whose fields all default to null.
 */
package dk.weldabex.android.mb1.feature.contact.model

import com.squareup.moshi.Json
import android.graphics.Bitmap
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class ContactInfoWithBitmap(
    var name: String? = null,
    @Json(name = "telephoneno")
    var phoneNumber: String? = null,
    var bankPlace: String? = null,
    var imageUrl: String? = null,
    var imageBitmap: Bitmap? = null
) {

    override fun toString(): String {
        // Builds its text the same way as ContactInfo, with StringLookup pieces around each field.
        // The Bitmap adds its own toString output, and null fields appear as null.
        return StringLookup.resolveString(6406) + name + 
            StringLookup.resolveString(6407) + phoneNumber + 
            StringLookup.resolveString(6408) + bankPlace + 
            StringLookup.resolveString(6409) + imageUrl + 
            StringLookup.resolveString(6410) + imageBitmap + 
            StringLookup.resolveString(6411)
    }
}
