package bank.ownpage

import dk.weldabex.android.mb1.feature.banksownpage.model.SalesforceExchangeTokenRequest
import dk.weldabex.android.mb1.feature.banksownpage.model.SalesforceSessionToken
import io.reactivex.rxjava3.core.Single

/** Exchanges the app's session for a session token of one of the bank's own pages. */
interface TokenExchangeSource {
    fun exchangeToken(request: SalesforceExchangeTokenRequest): Single<SalesforceSessionToken>
}
