package launch

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse

/**
 * Makes the card that the geographical-security screen opens with out of what a micro-frontend
 * names: the card's id and name.
 */
class CardResponseMapper private constructor() {
    fun toCardResponse(cardId: String, cardName: String): GetCardResponse = GetCardResponse(
        cardName = cardName,
        cardNumber = "",
        status = 0,
        statusText = "",
        cardId = cardId,
        iconType = null,
        cardType = null,
        hasGeoSec = true,
        urlDetails = null,
        imageUrl = "",
        isInWallet = false,
        cardHolderName = null,
        expiryDate = null,
        expiryDateTxt = null,
        accountNumber = null,
        regNo = null,
        accountName = null,
        accountOwner = null,
        isAutoUpdateOn = null,
        walletTokens = null,
    )

    companion object {
        @JvmField
        val instance = CardResponseMapper()
    }
}
