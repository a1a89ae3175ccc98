/*
 * Consent creation request; every field is optional and defaults to null.
 */
package dk.weldabex.android.mb1.feature.consent.model

import androidx.annotation.Keep

@Keep
data class CreateConsentsRequest(
    val type: String? = null,
    val lifecycleStatus: String? = null,
    val startDate: String? = null,
    val expiryDate: String? = null
)
