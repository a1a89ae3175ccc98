/*
 * Parcelable request holding one non-null service URL string, kept by @Keep.
 */
package dk.weldabex.android.mb1.feature.card.wallet.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WalletCardDetailsRequest(
    val serviceUrl: String
) : Parcelable
