/*
 * Moshi-mapped contact payload: a nullable phone object and a nullable email string.
 */
package dk.weldabex.android.mb1.feature.settings.model

import com.squareup.moshi.Json

data class ContactInfoResponse(
    @Json(name = "phoneNumber") val phone: Phone?,
    @Json(name = "email") val email: String?)
