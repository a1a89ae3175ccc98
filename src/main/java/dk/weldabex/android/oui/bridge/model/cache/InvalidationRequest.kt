/*
 * Reads a cache invalidation request, naming one Domain, from JSON.
 */
package dk.weldabex.android.oui.bridge.model.cache

import android.os.Parcelable
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvalidationRequest(
    val domain: Domain
) : Parcelable {
    companion object {
        fun getInvalidationRequestFromJsonString(jsonString: String) : InvalidationRequest? {
            // Any failure returns null, including a domain string that matches no Domain JSON
            // name, because Moshi's enum adapter rejects unknown values.
            return try {
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(InvalidationRequest::class.java).lenient()
                    .fromJson(jsonString)
            } catch (e: Exception) {
                null
            }
        }
    }
}
