package dk.weldabex.android.oui.bridge.model.action

import K3.b_2
import K3.c_2

/**
 * Wire field "key" in the JSON maps to actionType, whose value must be one of the ActionType
 * names.
 */
@c_2(generateAdapter = true)
data class Action(@b_2(name = "key") val actionType: ActionType)
{
    companion object {
        @JvmField
        val ACTION_TYPE_JSON_NAME: String? = null
    }
}
