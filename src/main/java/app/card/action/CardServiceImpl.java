package app.card.action;

import C9.j_2;

import T8.o_2;

import android.content.Context;

import cardapi.CardApi;

import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardExtendedRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.BlockCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.SetAutoUpdateRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.UnblockCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.UpdateCardNotificationsRequest;
import dk.weldabex.android.mb1.feature.card.common.model.CardPreverificationRequest;
import dk.weldabex.android.mb1.feature.card.common.model.CardVerificationRequest;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionRequest;

import locator.ServiceLocator;

import repository.BaseRepository;

import belnora.StringLookup;

/**
 * Card actions go through CardApi and then BaseRepository.wrapSingle; the methods differ in
 * whether the J(l9.a_2.d()) and x(mapper) steps run before or after that wrap.
 */
public final class CardServiceImpl extends BaseRepository implements CardService {
    public static final CardServiceFactory Companion = new CardServiceFactory();

    private final CardApi client;

    public static final class CardServiceFactory {
        private CardServiceFactory() {
        }

        /**
         * Pulls CardApi from the shared ServiceLocator, so each instance uses whatever CardApi is
         * registered there.
         */
        public final CardServiceImpl create(Context context) {
            j_2.e(context, StringLookup.get(19859));
            return new CardServiceImpl(context, (CardApi) ServiceLocator.Companion.getInstance().getService(CardApi.class));
        }
    }

    public CardServiceImpl(Context context, CardApi cardApi) {
        super(context);
        j_2.e(context, StringLookup.get(5090));
        j_2.e(cardApi, StringLookup.get(5091));
        this.client = cardApi;
    }

    @Override
    public o_2 performWalletAction(WalletActionRequest walletActionRequest) {
        j_2.e(walletActionRequest, StringLookup.get(5092));
        // No mapper here, so the raw wallet-action response reaches the caller unchanged.
        o_2 single = this.client.walletAction(walletActionRequest).J(l9.a_2.d());
        j_2.d(single, StringLookup.get(5093));
        return BaseRepository.wrapSingle(this, single, false, 2, null);
    }

    @Override
    public o_2 activateCard(ActivateCardRequest activateCardRequest) {
        j_2.e(activateCardRequest, StringLookup.get(5094));
        // Here J and the mapper run before the wrap, so wrapSingle sees the mapped
        // GenericCardActionResponse; the block, unblock and extended-activation methods follow the
        // same order.
        o_2 single = this.client.activateCard(activateCardRequest).J(l9.a_2.d()).x(ActivateCardMapper.INSTANCE);
        j_2.d(single, StringLookup.get(5095));
        return BaseRepository.wrapSingle(this, single, false, 2, null);
    }

    @Override
    public o_2 requestCardVerification(String str) {
        j_2.e(str, StringLookup.get(5096));
        // Here the wrap runs first and the mapper after it, so a failure the mapper throws for a
        // bad status or an empty OTP comes after wrapSingle has done its handling. This method is
        // never given J(l9.a_2.d()).
        o_2 single = BaseRepository.wrapSingle(this, this.client.cardVerification(new CardVerificationRequest(str)), false, 2, null).x(CardVerificationMapper.INSTANCE);
        j_2.d(single, StringLookup.get(5097));
        return single;
    }

    @Override
    public o_2 setAutoUpdate(SetAutoUpdateRequest setAutoUpdateRequest) {
        j_2.e(setAutoUpdateRequest, StringLookup.get(5098));
        // J is applied after wrapSingle here, the reverse of the order used by the activate and
        // block methods.
        o_2 single = BaseRepository.wrapSingle(this, this.client.setAutoUpdate(setAutoUpdateRequest), false, 2, null).J(l9.a_2.d());
        j_2.d(single, StringLookup.get(5099));
        return single;
    }

    @Override
    public o_2 preverifyCard(CardPreverificationRequest cardPreverificationRequest) {
        j_2.e(cardPreverificationRequest, StringLookup.get(5100));
        // As in requestCardVerification, the status check runs after the wrap and no J step is
        // added.
        o_2 single = BaseRepository.wrapSingle(this, this.client.cardPreVerification(cardPreverificationRequest), false, 2, null).x(CardPreVerificationMapper.INSTANCE);
        j_2.d(single, StringLookup.get(5101));
        return single;
    }

    @Override
    public o_2 blockCard(BlockCardRequest blockCardRequest) {
        j_2.e(blockCardRequest, StringLookup.get(5102));
        o_2 single = this.client.blockCard(blockCardRequest).J(l9.a_2.d()).x(BlockCardMapper.INSTANCE);
        j_2.d(single, StringLookup.get(5103));
        return BaseRepository.wrapSingle(this, single, false, 2, null);
    }

    @Override
    public o_2 getCard(GetCardRequest getCardRequest) {
        j_2.e(getCardRequest, StringLookup.get(5104));
        // Only the request's URL reaches the API; no other field of GetCardRequest is sent.
        o_2 single = BaseRepository.wrapSingle(this, this.client.getCard(getCardRequest.getUrl()), false, 2, null).J(l9.a_2.d());
        j_2.d(single, StringLookup.get(5105));
        return single;
    }

    @Override
    public o_2 activateCardExtended(ActivateCardExtendedRequest activateCardExtendedRequest) {
        j_2.e(activateCardExtendedRequest, StringLookup.get(5106));
        o_2 single = this.client.activateCardExtended(activateCardExtendedRequest).J(l9.a_2.d()).x(ActivateCardExtendedMapper.INSTANCE);
        j_2.d(single, StringLookup.get(5107));
        return BaseRepository.wrapSingle(this, single, false, 2, null);
    }

    @Override
    public o_2 updateCardNotifications(UpdateCardNotificationsRequest updateCardNotificationsRequest) {
        j_2.e(updateCardNotificationsRequest, StringLookup.get(5108));
        o_2 single = BaseRepository.wrapSingle(this, this.client.updateCardNotifications(updateCardNotificationsRequest), false, 2, null).J(l9.a_2.d());
        j_2.d(single, StringLookup.get(5109));
        return single;
    }

    @Override
    public o_2 unblockCard(UnblockCardRequest unblockCardRequest) {
        j_2.e(unblockCardRequest, StringLookup.get(5110));
        o_2 single = this.client.unblockCard(unblockCardRequest).J(l9.a_2.d()).x(UnblockCardMapper.INSTANCE);
        j_2.d(single, StringLookup.get(5111));
        return BaseRepository.wrapSingle(this, single, false, 2, null);
    }
}
