/*
 * Declares Retrofit calls for the product actions feature: a product list, guides, and flows for
 * loans, credit, fast loans, car loans and manual applications. Most flows follow one pattern of
 * GET calls that read details, accounts, texts or a default product, then GET calculations with
 * the chosen figures, then a POST of a request body to apply. Each call emits one parsed response
 * or an error through a Single. Nullable query arguments are left out of the URL by Retrofit when
 * null, and other values are sent as their string form.
 */
package app.products

import dk.weldabex.android.mb1.feature.productactions.model.ActionsListResponse
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCarloanRequest
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCarloanResponse
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanCreditRequest
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanCreditResponse
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanLoanRequest
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanLoanResponse
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanManualRequest
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanManualResponse
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForFastloanRequest
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForFastloanResponse
import dk.weldabex.android.mb1.feature.productactions.model.CalculateCreditLoanLoanResponse
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse
import dk.weldabex.android.mb1.feature.productactions.model.CreditDetailsResponse
import dk.weldabex.android.mb1.feature.productactions.model.DefaultCarloanProductResponse
import dk.weldabex.android.mb1.feature.productactions.model.DefaultFastloanProductResponse
import dk.weldabex.android.mb1.feature.productactions.model.FastloanGetApplyTextsResponse
import dk.weldabex.android.mb1.feature.productactions.model.GuideInitializeResponse
import dk.weldabex.android.mb1.feature.productactions.model.GuideListResponse
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccountsResponse
import dk.weldabex.android.mb1.feature.productactions.model.LoanDetailsResponse
import dk.weldabex.android.mb1.feature.productactions.model.LoanInitializeResponse
import dk.weldabex.android.mb1.feature.productactions.model.ManualDetailsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.math.BigDecimal

interface ProductActionsApi {
    @GET("/mobilbank/products/list")
    fun getProductList(): Single<ActionsListResponse>

    /**
     * Loan and credit details take no parameters, while initializeLoan and calculateCredit pick an
     * account by accountId.
     */
    @GET("/mobilbank/products/loan/details")
    fun getLoanDetails(): Single<LoanDetailsResponse>

    @GET("/mobilbank/products/loan/initialize")
    fun initializeLoan(@Query("accountId") accountId: String): Single<LoanInitializeResponse>

    @GET("/mobilbank/products/credit/calculatecredit")
    fun calculateCredit(@Query("accountId") accountId: String): Single<CalculateLoanResponse>

    /**
     * initializeGuide and getGuideList share the guideId key; the guide list also needs the
     * amount, passed here already as a String.
     */
    @GET("/mobilbank/products/initializeguide")
    fun initializeGuide(@Query("guideId") guideId: String): Single<GuideInitializeResponse>

    /**
     * The Kotlin parameter amount is sent under the query key payment, and a null term drops the
     * term key from the request.
     */
    @GET("/mobilbank/products/loan/calculateloan")
    fun calculateLoan(@Query("accountId") accountId: String,
                      @Query("term") term: Int?,
                      @Query("payment") amount: BigDecimal): Single<CalculateCreditLoanLoanResponse>

    @GET("/mobilbank/products/guidelist")
    fun getGuideList(@Query("guideId") guideId: String,
                     @Query("amount") amount: String): Single<GuideListResponse>

    /**
     * Fast loan and car loan account lookups return the same LoanAccountsResponse type; their
     * default products are looked up by actionId.
     */
    @GET("/mobilbank/products/fastloan/getaccounts")
    fun getFastloanAccounts(): Single<LoanAccountsResponse>

    @GET("/mobilbank/products/fastloan/gettexts")
    fun getFastloanTexts(): Single<FastloanGetApplyTextsResponse>

    @GET("/mobilbank/products/fastloan/getdefaultproduct")
    fun getDefaultFastloanProduct(@Query("actionId") actionId: String): Single<DefaultFastloanProductResponse>

    @GET("/mobilbank/products/carloan/getdefaultproduct")
    fun getDefaultCarloanProduct(@Query("actionId") actionId: String): Single<DefaultCarloanProductResponse>

    @GET("/mobilbank/products/manual/details")
    fun getManualDetails(): Single<ManualDetailsResponse>

    @POST("/mobilbank/products/fastloan/apply")
    fun applyForFastloan(@Body request: ApplyForFastloanRequest): Single<ApplyForFastloanResponse>

    /**
     * actionId and productId would normally come from the default fast loan product; termYears is
     * omitted from the query when null.
     */
    @GET("/mobilbank/products/fastloan/calculateloan")
    fun calculateFastloan(@Query("actionId") actionId: String,
                          @Query("productId") productId: String,
                          @Query("amount") amount: BigDecimal,
                          @Query("termYears") termYears: Int?): Single<CalculateLoanResponse>

    /**
     * calculateCredit, calculateFastloan and calculateCarloan all return CalculateLoanResponse,
     * while calculateLoan returns CalculateCreditLoanLoanResponse.
     */
    @GET("/mobilbank/products/credit/details")
    fun getCreditDetails(): Single<CreditDetailsResponse>

    @GET("/mobilbank/products/carloan/getaccounts")
    fun getCarloanAccounts(): Single<LoanAccountsResponse>

    /**
     * fellowApplicant and termYears are omitted when null; otherwise the flag is sent as true or
     * false, and the car price, deposit and year id are always sent.
     */
    @GET("/mobilbank/products/carloan/calculateloan")
    fun calculateCarloan(@Query("actionId") actionId: String,
                         @Query("productId") productId: String,
                         @Query("fellowApplicant") fellowApplicant: Boolean?,
                         @Query("carPrice") carPrice: BigDecimal,
                         @Query("depositAmount") depositAmount: BigDecimal,
                         @Query("termYears") termYears: Int?,
                         @Query("yearId") yearId: String): Single<CalculateLoanResponse>

    /**
     * Each apply call posts its own request type as the body and returns its own matching response
     * type.
     */
    @POST("/mobilbank/products/carloan/apply")
    fun applyForCarloan(@Body request: ApplyForCarloanRequest): Single<ApplyForCarloanResponse>

    @POST("/mobilbank/products/loan/apply")
    fun applyForCreditLoanLoan(@Body request: ApplyForCreditLoanLoanRequest): Single<ApplyForCreditLoanLoanResponse>

    @POST("/mobilbank/products/credit/apply")
    fun applyForCreditLoanCredit(@Body request: ApplyForCreditLoanCreditRequest): Single<ApplyForCreditLoanCreditResponse>

    @POST("/mobilbank/products/manual/apply")
    fun applyForCreditLoanManual(@Body request: ApplyForCreditLoanManualRequest): Single<ApplyForCreditLoanManualResponse>
}
