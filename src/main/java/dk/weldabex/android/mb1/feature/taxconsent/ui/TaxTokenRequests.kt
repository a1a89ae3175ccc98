package dk.weldabex.android.mb1.feature.taxconsent.ui

import app.tax.TaxTokenApi
import dk.weldabex.android.mb1.feature.taxconsent.model.TaxTokenRequest
import dk.weldabex.android.mb1.feature.taxconsent.model.TaxTokenResponse
import io.reactivex.rxjava3.core.Single

/** The request form the consent screen asks by: the token for the request's service agreement number. */
fun TaxTokenApi.fetchTaxToken(request: TaxTokenRequest): Single<TaxTokenResponse> =
    fetchTaxToken(request.samlnr)
