package dk.weldabex.android.mb1.feature.settings.model

import K3.b_2

/**
 * The display variant is carried separately from the raw number and country code.
 */
data class Phone(
    @b_2(name = "countryCode") val countryCode: String?,
    @b_2(name = "telephoneNumber") val phoneNumber: String?,
    @b_2(name = "telephoneNumberForDisplay") val phoneNumberForDisplay: String?)
