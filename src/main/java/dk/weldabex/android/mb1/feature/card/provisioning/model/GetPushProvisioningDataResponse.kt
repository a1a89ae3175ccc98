/*
 * Carries a provisioning reply: a required status plus an optional text, wallet payload, Address,
 * card network and token provider.
 */
package dk.weldabex.android.mb1.feature.card.provisioning.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class GetPushProvisioningDataResponse(
    val status: String,
    val statusText: String?,
    val googleProvisioningPayload: String?,
    val address: Address?,
    val cardNetwork: String?,
    val tokenProvider: String?
) {
   companion object {
      /**
       * Both status constants are null until the companion's init block runs.
       */
      @JvmField
      val STATUS_ERROR: String? = null
      @JvmField
      val STATUS_OK: String? = null

      init {
         // Fills this class's string constants when the class is loaded
         StringLookup.loadConstants(GetPushProvisioningDataResponse::class.java, 133)
      }
   }
}
