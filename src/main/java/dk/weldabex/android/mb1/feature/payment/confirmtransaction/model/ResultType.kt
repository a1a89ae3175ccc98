/*
 * Moshi maps the lowercase JSON strings "warning", "error" and "success" onto these constants.
 */
package dk.weldabex.android.mb1.feature.payment.confirmtransaction.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class ResultType {
    @Json(name = "warning")
    WARNING,

    @Json(name = "error")
    ERROR,

    @Json(name = "success")
    SUCCESS
}
