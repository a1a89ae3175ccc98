package message

import launch.MfeArgsJson
import launch.ZalneRiaArgs
import org.json.JSONObject

/**
 * A message that a bank page sends through the web view's script interface, as one JSON object
 * whose "action" names what the app is to do: "back", "refresh", "close" (with "url"), "copy"
 * (with "text"), "share" (with "args", a micro-frontend id and parameters), "cancel", "finish",
 * "open" (with "url"), or "loadingChanged" (with "url" and "loading"). Any other action is ignored.
 */
sealed class BridgeMessage {
    object Back : BridgeMessage()
    object Refresh : BridgeMessage()
    data class Close(val url: String) : BridgeMessage()
    data class Copy(val text: String) : BridgeMessage()
    data class Share(val args: ZalneRiaArgs) : BridgeMessage()
    object Cancel : BridgeMessage()
    object Finish : BridgeMessage()
    data class Open(val url: String?) : BridgeMessage()
    data class LoadingChanged(val url: String, val loading: Boolean) : BridgeMessage()
    object Ignore : BridgeMessage()

    companion object {
        /** Null for text that is no JSON object, or whose action lacks what it needs. */
        @JvmStatic
        fun parse(jsonString: String?): BridgeMessage? {
            if (jsonString == null) return null
            return try {
                val json = JSONObject(jsonString)
                when (json.optString("action")) {
                    "back" -> Back
                    "refresh" -> Refresh
                    "close" -> Close(json.getString("url"))
                    "copy" -> Copy(json.getString("text"))
                    "share" -> MfeArgsJson.fromJson(json.getJSONObject("args"))?.let { Share(it) }
                    "cancel" -> Cancel
                    "finish" -> Finish
                    "open" -> Open(json.optString("url").ifEmpty { null })
                    "loadingChanged" -> LoadingChanged(json.getString("url"), json.getBoolean("loading"))
                    else -> Ignore
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
