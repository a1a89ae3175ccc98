/*
 * Declares the card operations that the rest of the code uses. Each one returns an untyped RxJava
 * Single that emits one result or fails. Every method takes a request model except
 * requestCardVerification: it takes a bare string, and the implementation wraps that string in a
 * request and answers with the response's otp string.
 */
package app.card.action;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardExtendedRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.BlockCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.SetAutoUpdateRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.UnblockCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.UpdateCardNotificationsRequest;
import dk.weldabex.android.mb1.feature.card.common.model.CardPreverificationRequest;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionRequest;

public interface CardService {
    Single requestCardVerification(String str);

    /**
     * In the implementation, the Single fails when the response status matches one looked-up
     * value; otherwise it emits the response unchanged.
     */
    Single preverifyCard(CardPreverificationRequest cardPreverificationRequest);

    Single activateCard(ActivateCardRequest activateCardRequest);

    Single activateCardExtended(ActivateCardExtendedRequest activateCardExtendedRequest);

    /**
     * The implementation emits GenericCardActionResponse for blockCard, unblockCard and both
     * activation methods.
     */
    Single blockCard(BlockCardRequest blockCardRequest);

    Single performWalletAction(WalletActionRequest walletActionRequest);

    Single unblockCard(UnblockCardRequest unblockCardRequest);

    Single getCard(GetCardRequest getCardRequest);

    Single setAutoUpdate(SetAutoUpdateRequest setAutoUpdateRequest);

    Single updateCardNotifications(UpdateCardNotificationsRequest updateCardNotificationsRequest);
}
