/*
 * Pairs an invalidated Domain with its Result and writes the pair as JSON, where both enums appear
 * under their @Json names.
 */
package dk.weldabex.android.oui.bridge.model.cache

import android.os.Parcelable
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvalidationResult(
    val domain: Domain,
    val result: Result
) : Parcelable {
    companion object {
        fun getInvalidationResultJsonString(invalidationResult: InvalidationResult) : String {
            // Unlike the parsers, this has no try/catch, so adapter errors reach the caller.
            return Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(InvalidationResult::class.java)
                .toJson(invalidationResult)
        }
    }
}
