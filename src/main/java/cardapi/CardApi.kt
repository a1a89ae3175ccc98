package cardapi

import Db.a_2
import Db.f_2
import Db.t
import Db.y_2
import T8.o_2
import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardExtendedRequest
import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardExtendedResponse
import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardRequest
import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardResponse
import dk.weldabex.android.mb1.feature.card.carddetails.model.BlockCardRequest
import dk.weldabex.android.mb1.feature.card.carddetails.model.BlockCardResponse
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse
import dk.weldabex.android.mb1.feature.card.carddetails.model.SetAutoUpdateRequest
import dk.weldabex.android.mb1.feature.card.carddetails.model.SetAutoUpdateResponse
import dk.weldabex.android.mb1.feature.card.carddetails.model.UnblockCardRequest
import dk.weldabex.android.mb1.feature.card.carddetails.model.UnblockCardResponse
import dk.weldabex.android.mb1.feature.card.carddetails.model.UpdateCardNotificationsRequest
import dk.weldabex.android.mb1.feature.card.carddetails.model.UpdateCardNotificationsResponse
import dk.weldabex.android.mb1.feature.card.cardgeocountries.model.GetCountriesResponse
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.GetRegionsResponse
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.UpdatePhoneRequest
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.UpdatePhoneResponse
import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaResponse
import dk.weldabex.android.mb1.feature.card.common.model.CardPreVerificationResponse
import dk.weldabex.android.mb1.feature.card.common.model.CardPreverificationRequest
import dk.weldabex.android.mb1.feature.card.common.model.CardVerificationRequest
import dk.weldabex.android.mb1.feature.card.common.model.CardVerificationResponse
import dk.weldabex.android.mb1.feature.card.common.model.UpdateRegionCardStatusRequest
import dk.weldabex.android.mb1.feature.card.common.model.UpdateRegionCardStatusResponse
import dk.weldabex.android.mb1.feature.card.provisioning.model.GetPushProvisioningDataRequest
import dk.weldabex.android.mb1.feature.card.provisioning.model.GetPushProvisioningDataResponse
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionRequest
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionResponse
import belnora.StringLookup

/**
 * Card endpoints, relative to the client's base URL; each call returns an o_2 wrapper around the
 * typed response.
 */
interface CardApi {
    @f_2("mobilbank/geo/lande")
    fun getCountries(
        @t("cardId") cardId: String,
        @t("regionId") regionId: String,
    ): o_2<GetCountriesResponse>

    /**
     * When the caller omits the version query parameter, the default comes from StringLookup.a(22044).
     */
    @f_2("mobilbank/kort/oversigt")
    fun getGartaRa(
        @t("iconType") iconType: String,
        @t("v") version: String = StringLookup.a(22044),
    ): o_2<GetGartaRaResponse>

    @f_2("mobilbank/geo/regioner")
    fun getRegions(
        @t("cardId") cardId: String,
    ): o_2<GetRegionsResponse>

    /**
     * With no path on the annotation, the full or relative address passed in url is used as given.
     */
    @f_2
    fun getCard(
        @y_2 url: String,
    ): o_2<GetCardResponse>

    /**
     * Each POST below sends its request object as the body, converted by the client's configured
     * converter.
     */
    @Db.o_2("mobilbank/kort/opdaternummer")
    fun updatePhone(
        @a_2 request: UpdatePhoneRequest,
    ): o_2<UpdatePhoneResponse>

    /**
     * Blocking and unblocking use separate endpoints; unblockCard posts to "ophaevspaer".
     */
    @Db.o_2("mobilbank/kort/spaer")
    fun blockCard(
        @a_2 request: BlockCardRequest,
    ): o_2<BlockCardResponse>

    @Db.o_2("mobilbank/kort/opdaterstatus")
    fun updateRegionCardStatus(
        @a_2 request: UpdateRegionCardStatusRequest,
    ): o_2<UpdateRegionCardStatusResponse>

    @Db.o_2("mobilbank/kort/inappverification")
    fun cardVerification(
        @a_2 request: CardVerificationRequest,
    ): o_2<CardVerificationResponse>

    @Db.o_2("mobilbank/kort/preinappverification")
    fun cardPreVerification(
        @a_2 request: CardPreverificationRequest,
    ): o_2<CardPreVerificationResponse>

    /**
     * activateCard and activateCardExtended post to the same path and differ only in request and
     * response types.
     */
    @Db.o_2("mobilbank/kort/aktiver")
    fun activateCard(
        @a_2 request: ActivateCardRequest,
    ): o_2<ActivateCardResponse>

    @Db.o_2("mobilbank/kort/ophaevspaer")
    fun unblockCard(
        @a_2 request: UnblockCardRequest,
    ): o_2<UnblockCardResponse>

    @Db.o_2("mobilbank/kort/aktiver")
    fun activateCardExtended(
        @a_2 request: ActivateCardExtendedRequest,
    ): o_2<ActivateCardExtendedResponse>

    /**
     * Returns the data used for push provisioning into a wallet.
     */
    @Db.o_2("mobilbank/kort/inappprovisioning")
    fun getPushProvisioningData(
        @a_2 request: GetPushProvisioningDataRequest,
    ): o_2<GetPushProvisioningDataResponse>

    @Db.o_2("mobilbank/kort/notification")
    fun updateCardNotifications(
        @a_2 request: UpdateCardNotificationsRequest,
    ): o_2<UpdateCardNotificationsResponse>

    @Db.o_2("mobilbank/kort/setautoupdate")
    fun setAutoUpdate(
        @a_2 request: SetAutoUpdateRequest,
    ): o_2<SetAutoUpdateResponse>

    /**
     * This is the only card call under the wallet path instead of the kort path.
     */
    @Db.o_2("mobilbank/wallet/action")
    fun walletAction(
        @a_2 request: WalletActionRequest,
    ): o_2<WalletActionResponse>
}
