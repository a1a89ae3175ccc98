package dk.weldabex.android.mb1.feature.payment.common.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * Data object used to set alternative sender.
 *
 * @property name Alternative sender name.
 * @property streetName Alternative sender street name.
 * @property houseNumber Alternative sender house or building number.
 * @property zipCode Alternative sender street zip code.
 * @property city Alternative sender city.
 * @property countryCode Alternative sender country code.
 */
@Keep
data class AlternativeSender(
    val name: String,
    val streetName: String? = null,
    @Json(name = "apartmentBuildingNumber")
    val houseNumber: String? = null,
    @Json(name = "postalCode")
    val zipCode: String? = null,
    val city: String,
    val countryCode: String
)
