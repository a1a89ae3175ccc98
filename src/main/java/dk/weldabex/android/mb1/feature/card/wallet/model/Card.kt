/*
 * Parcelable data class for one card: four fixed strings plus two mutable, nullable wallet and
 * card numbers, with a toString assembled from looked-up text fragments instead of the generated
 * one.
 */
package dk.weldabex.android.mb1.feature.card.wallet.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import belnora.StringLookup

@Keep
@Parcelize
data class Card(
    val maskedPan: String,
    val cardName: String,
    val status: String,
    val urlToDetails: String,
    var walletWalletNumber: Int?,
    var walletCardNumber: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CARD: String? = null

        // Fills the string constants above when the class is initialised
        init {
            StringLookup.initStrings(Card::class.java, 152)
        }
    }

    /**
     * Interleaves seven looked-up fragments with the six fields; a null walletWalletNumber or
     * walletCardNumber is appended as the text null.
     */
    override fun toString(): String {
        return StringLookup.lookup(15110) + maskedPan + StringLookup.lookup(15111) + cardName +
            StringLookup.lookup(15112) + status + StringLookup.lookup(15113) + urlToDetails +
            StringLookup.lookup(15114) + walletWalletNumber + StringLookup.lookup(15115) + walletCardNumber +
            StringLookup.lookup(15116)
    }
}
