package dk.weldabex.android.mb1.feature.settings.model

import K3.b_2

/**
 * Every field is nullable, so a response may omit either phone or email.
 */
data class ContactInfoResponse(
    @b_2(name = "phoneNumber") val phone: Phone?,
    @b_2(name = "email") val email: String?)
