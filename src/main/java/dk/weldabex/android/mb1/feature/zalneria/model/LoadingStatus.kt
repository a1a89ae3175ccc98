/*
 * Outcome of a zalneria load, which Moshi maps to and from JSON names equal to each constant's own
 * name.
 */
package dk.weldabex.android.mb1.feature.zalneria.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LoadingStatus {
    @Json(name="SUCCESS")
    SUCCESS,
    @Json(name="ERROR")
    ERROR,
    @Json(name="TIMEOUT")
    TIMEOUT
}
