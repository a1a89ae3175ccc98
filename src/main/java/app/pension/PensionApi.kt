package app.pension

import Db.GET
import T8.o_2
import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo

interface PensionApi {

    /**
     * Both endpoints in this interface map their response to PensionInfo.
     */
    @GET("/online-banking/bff-customer/v1/letpension-info")
    fun getLetPensionInfo(): o_2<PensionInfo>

    /**
     * This shares the PensionInfo model with the pension info call above.
     */
    @GET("/online-banking/bff-customer/v1/healthdeclarations")
    fun getHealthDeclarations(): o_2<PensionInfo>
}
