package launch

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse
import dk.weldabex.android.mb1.feature.card.carddetails.model.WalletToken
import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaResponse
import dk.weldabex.android.oui.bridge.model.wallet.CardList
import dk.weldabex.android.oui.bridge.model.wallet.Token

/**
 * Turns the cards a micro-frontend asks about into the app's card model, so the wallet check that
 * the card screens use can work out each card's tokenization status. Only the fields that check
 * reads are filled in: the card's id, whether it may be added to Google's wallet, and its wallet
 * tokens.
 */
object CardListConverter {
    @JvmStatic
    fun convert(cardList: CardList): GetGartaRaResponse = GetGartaRaResponse(cardList.cards.map { card ->
        GetCardResponse(
            cardName = "",
            cardNumber = "",
            status = 0,
            statusText = "",
            cardId = card.cardId,
            iconType = null,
            cardType = null,
            hasGeoSec = false,
            urlDetails = null,
            imageUrl = "",
            isInWallet = card.tokens.isNotEmpty(),
            cardHolderName = null,
            expiryDate = null,
            expiryDateTxt = null,
            accountNumber = null,
            regNo = null,
            accountName = null,
            accountOwner = null,
            isAutoUpdateOn = null,
            isAddToGoogleWalletAvailable = card.isAddToGoogleWalletAvailable,
            walletTokens = card.tokens.map { toWalletToken(it) },
        )
    })

    private fun toWalletToken(token: Token) = WalletToken(
        walletId = "",
        walletCardId = token.walletCardId.orEmpty(),
        walletProvider = when (token.walletProvider) {
            Token.Provider.GOOGLE -> WalletToken.Provider.GOOGLE
            Token.Provider.APPLE -> WalletToken.Provider.APPLE
        },
        dPan = "",
        walletStatus = "",
        primaryAccountId = token.primaryAccountIdentifier.orEmpty(),
        devAccountId = token.deviceAccountIdentifier,
        panSuffix = "",
        isInAppVerifyAvailable = false,
        tokenProvider = token.tokenServiceProvider,
    )
}
