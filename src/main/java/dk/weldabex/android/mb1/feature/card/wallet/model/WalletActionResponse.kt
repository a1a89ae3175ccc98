/*
 * Parcelable response carrying an optional message, null when none is given.
 */
package dk.weldabex.android.mb1.feature.card.wallet.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WalletActionResponse(
    var message: String? = null
) : Parcelable
