/*
 * Outcome of a cache invalidation, which Moshi writes as "success" or "failure".
 */
package dk.weldabex.android.oui.bridge.model.cache

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Result : Parcelable {
    @Json(name = "success")
    SUCCESS,

    @Json(name = "failure")
    FAILURE;
}
