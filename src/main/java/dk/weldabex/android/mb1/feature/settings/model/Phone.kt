/*
 * Moshi model of a phone entry that renames the telephoneNumber keys; every field is nullable.
 */
package dk.weldabex.android.mb1.feature.settings.model

import com.squareup.moshi.Json

data class Phone(
    @Json(name = "countryCode") val countryCode: String?,
    @Json(name = "telephoneNumber") val phoneNumber: String?,
    @Json(name = "telephoneNumberForDisplay") val phoneNumberForDisplay: String?)
