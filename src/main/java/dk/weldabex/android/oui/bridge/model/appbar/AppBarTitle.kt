/*
 * Parses a JSON object that carries a single required title into a parcelable AppBarTitle.
 */
package dk.weldabex.android.oui.bridge.model.appbar

import android.os.Parcelable
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppBarTitle(
    val title: String
) : Parcelable {
    companion object {
        @JvmStatic
        fun getAppBarTitleFromJsonString(jsonString: String) : AppBarTitle? {
            // Returns null on any parse failure. Because title is non-null, a missing or null
            // title makes the Kotlin adapter throw, so it also ends as null.
            return try {
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(AppBarTitle::class.java).lenient().fromJson(jsonString)
            } catch (e: Exception) {
                null
            }
        }
    }
}
