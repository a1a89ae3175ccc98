/*
 * Declares the mobile bank's card endpoints as a Retrofit interface. Retrofit builds the
 * implementation: each method becomes one HTTP request, and each Single emits either the typed
 * response or an error. Reads use GET with query parameters, except getCard, where the caller
 * passes the whole address. Writes POST a request object as the body. The companion lets Java code
 * call getGartaRa with or without its defaulted version parameter.
 */
package cardapi

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single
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
 * The methods hold no state of their own, so each call builds a fresh request from its arguments
 * alone.
 */
interface CardApi {
    /**
     * Both identifiers are sent as query parameters, for example ?cardId=A&regionId=B, and both
     * are non-null Strings.
     */
    @GET("mobilbank/geo/lande")
    fun getCountries(
        @Query("cardId") cardId: String,
        @Query("regionId") regionId: String,
    ): Single<GetCountriesResponse>

    /**
     * When the caller omits the version query parameter, the default comes from StringLookup.a(22044).
     */
    @GET("mobilbank/kort/oversigt")
    fun getGartaRa(
        @Query("iconType") iconType: String,
        @Query("v") version: String = StringLookup.a(22044),
    ): Single<GetGartaRaResponse>

    /**
     * Lists regions for one card and, unlike getCountries, takes no region identifier.
     */
    @GET("mobilbank/geo/regioner")
    fun getRegions(
        @Query("cardId") cardId: String,
    ): Single<GetRegionsResponse>

    @GET
    fun getCard(
        @Url url: String,
    ): Single<GetCardResponse>

    @retrofit2.http.POST("mobilbank/kort/opdaternummer")
    fun updatePhone(
        @Body request: UpdatePhoneRequest,
    ): Single<UpdatePhoneResponse>

    @retrofit2.http.POST("mobilbank/kort/spaer")
    fun blockCard(
        @Body request: BlockCardRequest,
    ): Single<BlockCardResponse>

    @retrofit2.http.POST("mobilbank/kort/opdaterstatus")
    fun updateRegionCardStatus(
        @Body request: UpdateRegionCardStatusRequest,
    ): Single<UpdateRegionCardStatusResponse>

    @retrofit2.http.POST("mobilbank/kort/inappverification")
    fun cardVerification(
        @Body request: CardVerificationRequest,
    ): Single<CardVerificationResponse>

    @retrofit2.http.POST("mobilbank/kort/preinappverification")
    fun cardPreVerification(
        @Body request: CardPreverificationRequest,
    ): Single<CardPreVerificationResponse>

    @retrofit2.http.POST("mobilbank/kort/aktiver")
    fun activateCard(
        @Body request: ActivateCardRequest,
    ): Single<ActivateCardResponse>

    @retrofit2.http.POST("mobilbank/kort/ophaevspaer")
    fun unblockCard(
        @Body request: UnblockCardRequest,
    ): Single<UnblockCardResponse>

    /**
     * Uses the same path as activateCard, so the two methods differ only in their request and
     * response types, which decide the body sent and how the reply is parsed.
     */
    @retrofit2.http.POST("mobilbank/kort/aktiver")
    fun activateCardExtended(
        @Body request: ActivateCardExtendedRequest,
    ): Single<ActivateCardExtendedResponse>

    @retrofit2.http.POST("mobilbank/kort/inappprovisioning")
    fun getPushProvisioningData(
        @Body request: GetPushProvisioningDataRequest,
    ): Single<GetPushProvisioningDataResponse>

    @retrofit2.http.POST("mobilbank/kort/notification")
    fun updateCardNotifications(
        @Body request: UpdateCardNotificationsRequest,
    ): Single<UpdateCardNotificationsResponse>

    @retrofit2.http.POST("mobilbank/kort/setautoupdate")
    fun setAutoUpdate(
        @Body request: SetAutoUpdateRequest,
    ): Single<SetAutoUpdateResponse>

    /**
     * Unlike the other POSTs, this one sits under the wallet path rather than kort.
     */
    @retrofit2.http.POST("mobilbank/wallet/action")
    fun walletAction(
        @Body request: WalletActionRequest,
    ): Single<WalletActionResponse>

    /**
     * Worked cases: mask 2 or 3 calls getGartaRa(iconType), so version is ignored and may be null.
     * Mask 0 or 1 passes version through !!, so a null version then throws NullPointerException
     * before any request is made.
     */
    companion object {
        /**
         * The overview call in the form the Java callers use: the version query parameter takes
         * its default when bit 1 of the mask is set.
         */
        @JvmStatic
        fun fetchGartaRa(api: CardApi, iconType: String, version: String?, mask: Int, marker: Any?): Single<GetGartaRaResponse> =
            if (mask and 2 != 0) api.getGartaRa(iconType) else api.getGartaRa(iconType, version!!)
    }
}
