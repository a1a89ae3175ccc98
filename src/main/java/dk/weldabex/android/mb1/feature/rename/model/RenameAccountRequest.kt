/*
 * Moshi body for an account rename, sending the name under the `accountNickname` JSON key.
 */
package dk.weldabex.android.mb1.feature.rename.model

import com.squareup.moshi.Json

data class RenameAccountRequest(
    @Json(name = "accountId") val accountId: String,
    @Json(name = "accountNickname") val accountName: String,
)
