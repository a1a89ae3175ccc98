package dk.weldabex.android.mb1.feature.card.common.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Request ved verifikation af et token/kort
 */
@Keep
data class CardVerificationRequest(
    @param:Json(name = "appleWalletCardId") val tokenId: String
)
