package app.tax

import Db.GET
import Db.Query
import T8.o_2
import dk.weldabex.android.mb1.feature.taxconsent.model.TaxTokenResponse

interface TaxTokenApi {

    /**
     * The service agreement number is sent as the samlnr query parameter.
     */
    @GET("/mobilbank/brugerfunktioner/skathentselv/token")
    fun fetchTaxToken(@Query("samlnr") serviceAgreementNumber: String): o_2<TaxTokenResponse>

}
