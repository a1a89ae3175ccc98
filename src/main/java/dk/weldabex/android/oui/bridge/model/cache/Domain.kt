/*
 * Lists the cache domains by their Moshi JSON names, and accounts is the only one.
 */
package dk.weldabex.android.oui.bridge.model.cache

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Domain : Parcelable {
    @Json(name = "accounts")
    ACCOUNTS;
}
