/*
 * Retrofit interface that fetches a tax token response as an RxJava Single.
 */
package app.tax

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.feature.taxconsent.model.TaxTokenResponse

interface TaxTokenApi {

    /**
     * Retrofit leaves out the samlnr query parameter when serviceAgreementNumber is null.
     */
    @GET("/mobilbank/brugerfunktioner/skathentselv/token")
    fun fetchTaxToken(@Query("samlnr") serviceAgreementNumber: String?): Single<TaxTokenResponse>

}
