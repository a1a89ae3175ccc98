package dk.weldabex.android.mb1.feature.payment.common.model

import K3.StandingOrderDurationViewModel
import androidx.annotation.Keep

/**
 * Data object containing a list of countries.
 *
 * @property countries List of countries.
 */
@Keep
data class CountryListResponse(
    @StandingOrderDurationViewModel(name = "countryCodes")
    val countries: List<Country>
)
