/*
 * Kind of micro-frontend a registry entry names, mapped by Moshi to the JSON strings ANGULAR and
 * WEBSITE.
 */
package dk.weldabex.android.mb1.feature.zalneria.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MFEType {
    @Json(name="ANGULAR")
    ANGULAR,
    @Json(name="WEBSITE")
    WEBSITE
}
