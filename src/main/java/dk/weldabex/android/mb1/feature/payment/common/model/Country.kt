package dk.weldabex.android.mb1.feature.payment.common.model

import androidx.annotation.Keep

/**
 * Data object for containing country information.
 *
 * @property isoCountryCode Country code, e.g. DK.
 * @property countryName Human readable country name.
 */
@Keep
data class Country(val isoCountryCode: String, val countryName: String)
