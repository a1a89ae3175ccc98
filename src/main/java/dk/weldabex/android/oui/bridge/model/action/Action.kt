/*
 * Holds one parsed action, with Moshi reading the JSON field "key" into an ActionType value.
 */
package dk.weldabex.android.oui.bridge.model.action

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(@Json(name = "key") val actionType: ActionType)
{
    companion object {
        @JvmField
        val ACTION_TYPE_JSON_NAME: String? = null
    }
}
