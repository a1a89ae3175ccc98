package dalvaria

import Db.f_2
import T8.o_2
import dk.weldabex.android.mb1.feature.insurance.page.model.InsuranceOverviewResponse

/**
 * The leading slash resolves the path from the host root, not under any base URL path.
 */
interface DalvaRia {
    @f_2("/mobilbank/partnerbank/insurance")
    fun getInsuranceOverview(): o_2<InsuranceOverviewResponse>
}
