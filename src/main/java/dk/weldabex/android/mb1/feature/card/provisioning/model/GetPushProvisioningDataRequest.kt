package dk.weldabex.android.mb1.feature.card.provisioning.model

import androidx.annotation.Keep
import belnora.StringLookup

/**
 * Keep preserves field names for serialization; v and osPlatform default to looked-up strings when
 * the caller omits them.
 */
@Keep
data class GetPushProvisioningDataRequest(val cardId: String,
                                          val googleWalletCardId: String,
                                          val stableHardwareId: String,
                                          val v: String = StringLookup.get(23027),
                                          val osPlatform: String = StringLookup.get(23028)) {
   companion object {
      /**
       * Declared null here and expected to be filled by loadConstants in the init block below.
       */
      private val ANDROID_OS_PLATFORM: String? = null

      /**
       * Runs once on class load, before the constant above is read.
       */
      init {
         // Fills this class's string constants when the class is loaded
         StringLookup.loadConstants(GetPushProvisioningDataRequest::class.java, 128)
      }
   }
}
