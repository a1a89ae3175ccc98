/*
 * Fee options, which may be null, and whether signing can be skipped.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import androidx.annotation.Keep

@Keep
data class GetFeesAndSigningNeedsResponse(
        val fees: List<Fee>?,
        val skipSigning: Boolean
)
