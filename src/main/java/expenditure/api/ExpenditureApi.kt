/*
 * Defines the Retrofit interface that the expenditure feature uses to reach the bank's mobile
 * endpoints: accounts, account groups, spending overviews for a period or over time, entries and
 * their splits, categories, period dates, agents, consent and entry updates. Each method only
 * describes a request. The RxJava3 Single or Completable it returns sends the HTTP call when
 * subscribed, and sends it again on each new subscription. Reads are GETs that carry their filters
 * as query parameters, and writes are POSTs that carry a request object as the body. Nothing here
 * keeps state, so the calls have no required order.
 */
package expenditure.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAccountGroupsResponse
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentDeleteRequest
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentDeleteResponse
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentUpdateRequest
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentsResponse
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureInfoServiceResponse
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureCategoriesResponse
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureAccountGroupInfoResponse
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureEntriesSplitsResponse
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureOverviewOverTimeResponse
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureTimePeriodDatesResponse
import dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentResponse
import dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentUpdateRequest
import dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentUpdateResponse
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewResponse
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntriesResponse
import dk.weldabex.android.mb1.feature.expenditure.transaction.model.ExpenditureEntriesUpdateRequest

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL has. A non-2xx reply makes the returned Single or Completable fail
 * instead of emitting.
 */
interface ExpenditureApi {

    /**
     * The body is converted straight into a list of accounts, not into a wrapper response object
     * like the other reads.
     */
    @GET("/mobilbank/konto")
    fun getAccounts(): Single<List<MobileBankAccount>>

    //Overviews
    @GET("/mobilbank/overblik/forbrug/kontogrupper")
    fun getAccountGroups(): Single<ExpenditureAccountGroupsResponse>

    @GET("/mobilbank/overblik/forbrug/kontogrupper/konti")
    fun getAccountGroupInfo(
        @Query(value = "accountGroupId") accountGroupId: String
    ): Single<ExpenditureAccountGroupInfoResponse>

    /**
     * Retrofit leaves out any query parameter whose value is null, so a caller can send only
     * accountId or only accountGroupId. timePeriod and includeHidden are always sent, and the
     * Boolean goes out as "true" or "false".
     */
    @GET("/mobilbank/overblik/forbrug/forbrugsoverblik")
    fun getOverview(
        @Query(value = "accountId") accountId: String?,
        @Query(value = "accountGroupId") accountGroupId: String?,
        @Query(value = "timePeriod") timePeriod: String,
        @Query(value = "includeHidden") includeHidden: Boolean
    ): Single<ExpenditureOverviewResponse>

    /**
     * Every parameter here is nullable, so each filter left null is missing from the URL.
     * timePeriod goes out as an integer here, while getOverview and getEntries take it as a
     * string.
     */
    @GET("/mobilbank/overblik/forbrug/forbrugsoverblik/forbrugovertid")
    fun getOverviewOverTime(
        @Query(value = "accountId") accountId: String?,
        @Query(value = "accountGroupId") accountGroupId: String?,
        @Query(value = "mainCategoryId") mainCategoryId: String?,
        @Query(value = "subCategoryId") subCategoryId: String?,
        @Query(value = "includeHidden") includeHidden: Boolean?,
        @Query(value = "includeUnCat") includeUnCat: Boolean?,
        @Query(value = "forceRefresh") forceRefresh: Boolean?,
        @Query(value = "timePeriod") timePeriod: Int?
    ): Single<ExpenditureOverviewOverTimeResponse>

    // Entries
    @GET("/mobilbank/overblik/forbrug/posteringer")
    fun getEntries(
        @Query(value = "accountId") accountId: String?,
        @Query(value = "accountGroupId") accountGroupId: String?,
        @Query(value = "noOfRecords") noOfRecords: Int?,
        @Query(value = "browseId") browseId: String?,
        @Query(value = "mainCategoryId") mainCategoryId: String?,
        @Query(value = "subCategoryId") subCategoryId: String?,
        @Query(value = "timePeriod") timePeriod: String,
        @Query(value = "labels") labels: Boolean
    ): Single<ExpenditureEntriesResponse>


    /**
     * Takes the same filters as getEntries plus a required recordId, and returns the same
     * ExpenditureEntriesResponse type, so both results can be read the same way.
     */
    @GET("/mobilbank/overblik/forbrug/posteringer/lignende")
    fun getSimilarEntries(
        @Query(value = "accountId") accountId: String?,
        @Query(value = "accountGroupId") accountGroupId: String?,
        @Query(value = "noOfRecords") noOfRecords: Int?,
        @Query(value = "browseId") browseId: String?,
        @Query(value = "mainCategoryId") mainCategoryId: String?,
        @Query(value = "subCategoryId") subCategoryId: String?,
        @Query(value = "timePeriod") timePeriod: String,
        @Query(value = "labels") labels: Boolean,
        @Query(value = "recordId") recordId: String
    ): Single<ExpenditureEntriesResponse>

    /**
     * Both ids are non-null, so the account and the record must be known before the splits can be
     * requested.
     */
    @GET("/mobilbank/overblik/forbrug/postering/splits")
    fun getEntrySplits(
        @Query(value = "accountId") accountId: String,
        @Query(value = "recordId") recordId: String
    ): Single<ExpenditureEntriesSplitsResponse>

    @GET("/mobilbank/kategorier/liste")
    fun getCategories(): Single<ExpenditureCategoriesResponse>

    // Time Periods
    @GET("/mobilbank/overblik/forbrug/tidsperiodedatoer")
    fun getTimePeriodDates(): Single<ExpenditureTimePeriodDatesResponse>

    // Agents
    @GET("/mobilbank/overblik/forbrug/forbrugsagenter/infoservice")
    fun getAgentInfoService(): Single<ExpenditureInfoServiceResponse>

    @GET("/mobilbank/overblik/forbrug/forbrugsagenter/hent")
    fun getAgents(): Single<ExpenditureAgentsResponse>

    /**
     * Returns a Completable, so the response body is ignored and the caller only learns whether
     * the request succeeded. deleteAgent, by contrast, emits a response object.
     */
    @POST("/mobilbank/overblik/forbrug/forbrugsagenter/opret")
    fun createAgent(
        @Body request: ExpenditureAgentUpdateRequest
    ): Completable

    @POST("/mobilbank/overblik/forbrug/forbrugsagenter/slet")
    fun deleteAgent(
        @Body request: ExpenditureAgentDeleteRequest
    ): Single<ExpenditureAgentDeleteResponse>

    @GET("/mobilbank/overblik/forbrug/forbrugsoverblik/samtykkehent")
    fun getConsent(): Single<ExpenditureConsentResponse>

    @POST("/mobilbank/overblik/forbrug/forbrugsoverblik/samtykkegem")
    fun updateConsent(
        @Body request: ExpenditureConsentUpdateRequest
    ): Single<ExpenditureConsentUpdateResponse>

    /**
     * Also a Completable, so only success or failure comes back. Any entry data shown after the
     * update has to be fetched again, for example through getEntries.
     */
    @POST("/mobilbank/kategorier/opdaterposteringer")
    fun updateEntries(
        @Body request: ExpenditureEntriesUpdateRequest
    ): Completable

    /** The account groups under the name the service asks for them by. */
    @GET("/mobilbank/overblik/forbrug/kontogrupper")
    fun getAgentSummary(): Single<ExpenditureAccountGroupsResponse>
}
