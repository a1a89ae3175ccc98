/*
 * Declares Retrofit GET calls for mortgage loan lists, loan details and the mortgage entry point,
 * each emitting one parsed response or an error through a Single.
 */
package app.mortgage

import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.GetMortgageDetailsResponse
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetailsResponse
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageLoanListResponse
import belnora.StringLookup
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface MortgageApi {

    @GET("/mobilbank/tk/laan")
    fun getMortgageLoans(): Single<MortgageLoanListResponse>

    @GET("mobilbank/mortgage/details")
    fun getMortgageDetails(@Query("loanNumber") loanNumber: String): Single<GetMortgageDetailsResponse>

    @GET("/mobilbank/tk/laandetaljer")
    fun getMortgageLoanDetails(@Query("loanNumber") loanNumber: String): Single<MortgageLoanDetailsResponse>

    /**
     * When callers omit the arguments, mock stays null, so Retrofit leaves it out of the query,
     * and version comes from StringLookup.resolveString(0x4000).
     */
    @GET("/mobilbank/mortgage/gateway")
    fun getMortgageEntryPoint(@Query("mock") mock: String? = null, @Query("version") version: String = StringLookup.resolveString(0x4000)): Single<GetMortgageEntryPointResponse>
}
