/*
 * One fee option, with its text read from the JSON key "feeTxt" and a flag for the default.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class Fee(
    val feeType: String,
    @Json(name = "feeTxt")
    val feeText: String,
    val isDefault: Boolean
)
