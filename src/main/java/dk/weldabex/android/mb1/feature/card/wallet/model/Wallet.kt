/*
 * Parcelable wallet with a name, a nullable list of possibly null cards, and a mutable wallet
 * number.
 */
package dk.weldabex.android.mb1.feature.card.wallet.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Wallet(
    val walletName: String,
    val cards: List<Card?>?,
    var walletWalletNumber: Int?
) : Parcelable
