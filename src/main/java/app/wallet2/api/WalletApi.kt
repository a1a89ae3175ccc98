package app.wallet2.api

import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionRequest
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionResponse
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletCardDetailsResponse
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletOverviewResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The bank's wallet endpoints: the phones' wallets with the cards in each, one wallet card's
 * details (at the address the card names) and an action on a wallet card.
 */
interface WalletApi {
    @GET("mobilbank/wallet/oversigt")
    fun getState(): Single<WalletOverviewResponse>

    @GET
    fun getCardDetails(@Url url: String): Single<WalletCardDetailsResponse>

    @POST("mobilbank/wallet/action")
    fun performAction(@Body request: WalletActionRequest): Single<WalletActionResponse>
}
