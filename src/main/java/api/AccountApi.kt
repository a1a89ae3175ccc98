/*
 * Declares Retrofit endpoints for account lookups, each returning an RxJava Single that emits one
 * parsed response or an error.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.feature.payment.common.model.GetDebtorResponse
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetBankNameResponse

interface AccountApi {

    /**
     * Fetches the debtor given an [accountId].
     */
    @GET("/online-banking/accounts/v1/accounts/{account-id}/debtor")
    fun getDebtor(@Path("account-id") accountId: String): Single<GetDebtorResponse>

    /**
     * The regNo argument is sent as the branch-identifier query parameter.
     */
    @GET("/online-banking/customer/v1/financial-institutions")
    fun getFinancialInstitutions(@Query("branch-identifier") regNo: String): Single<GetBankNameResponse>

}
