/*
 * Retrofit GET for the insurance overview; the leading slash resolves the path from the host root,
 * not from the base URL's path.
 */
package dalvaria

import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single
import dk.weldabex.android.mb1.feature.insurance.page.model.InsuranceOverviewResponse

interface DalvaRia {
    @GET("/mobilbank/partnerbank/insurance")
    fun getInsuranceOverview(): Single<InsuranceOverviewResponse>
}
