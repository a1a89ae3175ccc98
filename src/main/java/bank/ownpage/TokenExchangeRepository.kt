package bank.ownpage

import android.content.Context
import app.fenrato.SessionTokenApi
import dk.weldabex.android.mb1.feature.banksownpage.model.SalesforceExchangeTokenRequest
import dk.weldabex.android.mb1.feature.banksownpage.model.SalesforceSessionToken
import io.reactivex.rxjava3.core.Single
import repository.BaseRepository

/** The token exchange against the bank's session token service. */
class TokenExchangeRepository(context: Context, private val api: SessionTokenApi) :
    BaseRepository(context), TokenExchangeSource {

    override fun exchangeToken(request: SalesforceExchangeTokenRequest): Single<SalesforceSessionToken> =
        wrapSingle(Single.create { emitter ->
            // The service's interface gives an RxJava 2 Single; its outcome is handed on.
            val call = api.exchangeToken(request).subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
            emitter.setCancellable { call.dispose() }
        }, true)
}
