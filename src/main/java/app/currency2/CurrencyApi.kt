/*
 * Retrofit endpoint that emits the list of currency exchange rates once as an RxJava Single.
 */
package app.currency2

import dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import java.util.ArrayList

interface CurrencyApi {
    @GET("/mobilbank/valuta/valutakurser")
    fun getCurrencyExchangeRates(): Single<ArrayList<CurrencyExchangeRate>>
}
