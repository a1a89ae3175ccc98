package dk.weldabex.android.mb1.feature.payment.common.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * Data object containing a list of countries.
 *
 * @property countries List of countries.
 */
@Keep
data class CountryListResponse(
    @Json(name = "countryCodes")
    val countries: List<Country>
)
