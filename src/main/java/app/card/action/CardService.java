package app.card.action;

import T8.o_2;

import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardExtendedRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.BlockCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.SetAutoUpdateRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.UnblockCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.UpdateCardNotificationsRequest;
import dk.weldabex.android.mb1.feature.card.common.model.CardPreverificationRequest;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionRequest;

/**
 * Every operation returns an o_2 built from the matching CardApi call; callers subscribe to it to
 * run the request.
 */
public interface CardService {
    o_2 requestCardVerification(String str);

    o_2 preverifyCard(CardPreverificationRequest cardPreverificationRequest);

    o_2 activateCard(ActivateCardRequest activateCardRequest);

    o_2 activateCardExtended(ActivateCardExtendedRequest activateCardExtendedRequest);

    o_2 blockCard(BlockCardRequest blockCardRequest);

    o_2 performWalletAction(WalletActionRequest walletActionRequest);

    o_2 unblockCard(UnblockCardRequest unblockCardRequest);

    /**
     * The response is fetched from the URL carried in the request, not from an identifier.
     */
    o_2 getCard(GetCardRequest getCardRequest);

    o_2 setAutoUpdate(SetAutoUpdateRequest setAutoUpdateRequest);

    o_2 updateCardNotifications(UpdateCardNotificationsRequest updateCardNotificationsRequest);
}
