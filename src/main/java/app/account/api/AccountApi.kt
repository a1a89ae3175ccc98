/*
 * Declares the Retrofit endpoints for account data: grouped and flat account lists, detail records
 * for one account, and renaming. Each call returns an RxJava Single or Completable, which sends
 * its request when subscribed.
 */
package app.account.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.common.model.GroupedAccounts
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.feature.account.common.model.AccountDetailsRecord
import dk.weldabex.android.mb1.feature.rename.model.RenameAccountRequest
import belnora.StringLookup

interface AccountApi {

    @GET("mobilbank/konto?v=v2")
    fun getGroupedAccounts(): Single<List<GroupedAccounts>>

    /**
     * If callers leave out version, its default is looked up through StringLookup at call time. A
     * null version makes Retrofit drop the query parameter.
     */
    @GET("mobilbank/konto/kontodetaljer")
    fun getAccountDetailsRecords(
        @Query("accountId") accountId: String,
        @Query("version") version: String? = StringLookup.resolveString(1256)
    ): Single<List<AccountDetailsRecord>>

    @POST("mobilbank/konto/nickname")
    fun renameAccount(@Body body: RenameAccountRequest): Completable

    @GET("mobilbank/konto")
    fun getMobileBankAccounts(): Single<List<MobileBankAccount>>

}
