/*
 * Request changing one consent's lifecycle status; both fields are required.
 */
package dk.weldabex.android.mb1.feature.consent.model

import androidx.annotation.Keep

@Keep
data class UpdateConsentsRequest(
    val consentId: String,
    val lifecycleStatus: String
)
