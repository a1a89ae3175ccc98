/*
 * Bank name read from the JSON key "fullName", which is null when the key is missing.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class GetBankNameResponse(@Json(name= "fullName") val bankName: String?)
