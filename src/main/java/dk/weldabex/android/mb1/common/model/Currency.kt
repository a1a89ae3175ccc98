/*
 * Maps each supported currency to its ISO code, a display sign and a string resource id held in
 * plural.
 */
package dk.weldabex.android.mb1.common.model

import app.res.StringIds

enum class Currency(val code: String, val sign: String, val plural: Int) {
    DKK("DKK", "kr.", StringIds.currencyDkk),
    EUR("EUR", "€", StringIds.currencyEur),
    USD("USD", "$", StringIds.currencyUsd),
    /**
     * NOK and SEK use their code as the sign, while the other entries use a symbol.
     */
    NOK("NOK", "NOK", StringIds.currencyNok),
    SEK("SEK", "SEK", StringIds.currencySek),
    GBP("GBP", "£", StringIds.currencyGbp);
}
