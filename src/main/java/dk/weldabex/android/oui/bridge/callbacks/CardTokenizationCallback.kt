/*
 * Callback that receives a CardList whose tokenization status is being requested.
 */
package dk.weldabex.android.oui.bridge.callbacks

import dk.weldabex.android.oui.bridge.model.wallet.CardList

interface CardTokenizationCallback {
    fun requestCardTokenizationStatus(cardList: CardList)
}
