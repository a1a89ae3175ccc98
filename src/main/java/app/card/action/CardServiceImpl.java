/*
 * Implements CardService on top of a CardApi client and passes each API Single through
 * BaseRepository.wrapSingle. Instances come from the nested factory, which takes the CardApi from
 * ServiceLocator. The methods have three shapes. Wallet, block, unblock and both activations apply
 * subscribeOn(io) and, except wallet, a mapper before wrapping. Auto-update, card fetch and
 * notifications wrap first and then subscribe on io. The two verification calls wrap first and
 * then map through a mapper that can fail the stream.
 */
package app.card.action;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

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

import app.di2.ServiceLocator;

import repository.BaseRepository;

import belnora.StringLookup;

public final class CardServiceImpl extends BaseRepository implements CardService {
    /**
     * Shared factory object; create is the entry point that supplies the CardApi itself.
     */
    public static final CardServiceFactory Companion = new CardServiceFactory();

    private final CardApi client;

    /**
     * The private constructor keeps Companion as the only factory instance.
     */
    public static final class CardServiceFactory {
        private CardServiceFactory() {
        }

        public final CardServiceImpl create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.get(19859));
            // A CardApi must already be registered with ServiceLocator; the lookup result is cast
            // to CardApi.
            return new CardServiceImpl(context, (CardApi) ServiceLocator.Companion.getInstance().getService(CardApi.class));
        }
    }

    public CardServiceImpl(Context context, CardApi cardApi) {
        // super must come first, so BaseRepository receives the context before the null checks
        // below run.
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.get(5090));
        Intrinsics.checkNotNullParameter(cardApi, StringLookup.get(5091));
        this.client = cardApi;
    }

    @Override
    public Single performWalletAction(WalletActionRequest walletActionRequest) {
        Intrinsics.checkNotNullParameter(walletActionRequest, StringLookup.get(5092));
        // subscribeOn is applied before wrapSingle, so the stream that gets wrapped already
        // subscribes on the io scheduler; the API result is emitted without mapping.
        Single single = this.client.walletAction(walletActionRequest).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(5093));
        return BaseRepository.wrapSingle(this, single, false, 2, null);
    }

    @Override
    public Single activateCard(ActivateCardRequest activateCardRequest) {
        Intrinsics.checkNotNullParameter(activateCardRequest, StringLookup.get(5094));
        // The mapper runs inside the wrapped stream, so wrapSingle sees the
        // GenericCardActionResponse and any mapping error.
        Single single = this.client.activateCard(activateCardRequest).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).map(ActivateCardMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(5095));
        return BaseRepository.wrapSingle(this, single, false, 2, null);
    }

    @Override
    public Single requestCardVerification(String str) {
        Intrinsics.checkNotNullParameter(str, StringLookup.get(5096));
        // The string is packed into a CardVerificationRequest. map sits outside wrapSingle, so a
        // matching status or a blank otp raised by CardVerificationMapper reaches the subscriber
        // without passing through wrapSingle. This method adds no subscribeOn.
        Single single = BaseRepository.wrapSingle(this, this.client.cardVerification(new CardVerificationRequest(str)), false, 2, null).map(CardVerificationMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(5097));
        return single;
    }

    @Override
    public Single setAutoUpdate(SetAutoUpdateRequest setAutoUpdateRequest) {
        Intrinsics.checkNotNullParameter(setAutoUpdateRequest, StringLookup.get(5098));
        // Wrapped first, then subscribed on io; the API response is emitted unmapped.
        Single single = BaseRepository.wrapSingle(this, this.client.setAutoUpdate(setAutoUpdateRequest), false, 2, null).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(5099));
        return single;
    }

    @Override
    public Single preverifyCard(CardPreverificationRequest cardPreverificationRequest) {
        Intrinsics.checkNotNullParameter(cardPreverificationRequest, StringLookup.get(5100));
        // Same shape as requestCardVerification. The response passes through unless its status
        // matches the looked-up value; in that case the stream fails after wrapSingle.
        Single single = BaseRepository.wrapSingle(this, this.client.cardPreVerification(cardPreverificationRequest), false, 2, null).map(CardPreVerificationMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(5101));
        return single;
    }

    @Override
    public Single blockCard(BlockCardRequest blockCardRequest) {
        Intrinsics.checkNotNullParameter(blockCardRequest, StringLookup.get(5102));
        // Like activateCard: mapped to GenericCardActionResponse before wrapping.
        Single single = this.client.blockCard(blockCardRequest).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).map(BlockCardMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(5103));
        return BaseRepository.wrapSingle(this, single, false, 2, null);
    }

    @Override
    public Single getCard(GetCardRequest getCardRequest) {
        Intrinsics.checkNotNullParameter(getCardRequest, StringLookup.get(5104));
        // Only the URL carried by the request reaches the API.
        Single single = BaseRepository.wrapSingle(this, this.client.getCard(getCardRequest.getUrl()), false, 2, null).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(5105));
        return single;
    }

    @Override
    public Single activateCardExtended(ActivateCardExtendedRequest activateCardExtendedRequest) {
        Intrinsics.checkNotNullParameter(activateCardExtendedRequest, StringLookup.get(5106));
        // Mapped to GenericCardActionResponse before wrapping, the same as activateCard.
        Single single = this.client.activateCardExtended(activateCardExtendedRequest).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).map(ActivateCardExtendedMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(5107));
        return BaseRepository.wrapSingle(this, single, false, 2, null);
    }

    @Override
    public Single updateCardNotifications(UpdateCardNotificationsRequest updateCardNotificationsRequest) {
        Intrinsics.checkNotNullParameter(updateCardNotificationsRequest, StringLookup.get(5108));
        // Wrapped first, then subscribed on io, with no mapper.
        Single single = BaseRepository.wrapSingle(this, this.client.updateCardNotifications(updateCardNotificationsRequest), false, 2, null).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(5109));
        return single;
    }

    @Override
    public Single unblockCard(UnblockCardRequest unblockCardRequest) {
        Intrinsics.checkNotNullParameter(unblockCardRequest, StringLookup.get(5110));
        // Mapped to GenericCardActionResponse before wrapping, like blockCard.
        Single single = this.client.unblockCard(unblockCardRequest).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).map(UnblockCardMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(5111));
        return BaseRepository.wrapSingle(this, single, false, 2, null);
    }
}
