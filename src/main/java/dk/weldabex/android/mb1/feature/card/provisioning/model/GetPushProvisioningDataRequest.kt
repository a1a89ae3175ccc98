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
   // The form the Java callers use: bits 3 and 4 of the mask take v's and osPlatform's defaults.
   constructor(cardId: String, googleWalletCardId: String, stableHardwareId: String, v: String?, osPlatform: String?, mask: Int, marker: Any?) : this(
      cardId, googleWalletCardId, stableHardwareId,
      if (mask and 8 != 0) StringLookup.get(23027) else v!!,
      if (mask and 16 != 0) StringLookup.get(23028) else osPlatform!!)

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
