package dk.weldabex.android.mb1.feature.payment.transfer.model

import K3.JsonName
import androidx.annotation.Keep

/**
 * The wire field fullName maps to bankName, which may be null.
 */
@Keep
data class GetBankNameResponse(@JsonName(name= "fullName") val bankName: String?)
