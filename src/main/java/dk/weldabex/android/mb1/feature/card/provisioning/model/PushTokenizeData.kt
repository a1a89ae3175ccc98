/*
 * Bundles opc, a required Address, and optional tsp and card network.
 */
package dk.weldabex.android.mb1.feature.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class PushTokenizeData(
    val opc: String,
    val address: Address,
    val tsp: String?,
    val cardNetwork: String?
) {

}
