/*
 * Holds the raw app-bar settings parsed from JSON, with action names kept as unchecked strings for
 * AppBar to interpret.
 */
package dk.weldabex.android.oui.bridge.model.appbar

import android.os.Parcelable
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppBarConfig(
    val title: String?,
    val actions: List<String?>?
) : Parcelable {
    companion object {
        @JvmStatic
        fun getAppBarConfigFromJsonString(jsonString: String) : AppBarConfig? {
            // Any parse exception, malformed JSON included, returns null, and the lenient reader
            // also accepts loosely formed JSON.
            return try {
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(AppBarConfig::class.java).lenient().fromJson(jsonString)
            } catch (e: Exception) {
                null
            }
        }
    }
}
