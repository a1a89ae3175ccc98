/*
 * Describes one labelled row of account details that Moshi reads from JSON and that can be passed
 * between Android components as a Parcelable; readLabel and copyValue are nullable.
 */
package dk.weldabex.android.mb1.feature.account.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountDetailsRecord(
    @Json(name = "label") val label: String,
    @Json(name = "readLabel") val readLabel: String?,
    @Json(name = "value") val value: String,
    @Json(name = "copyValue") val copyValue: String?,
    @Json(name = "valueType") val valueType: ValueType,
) : Parcelable {
    @JsonClass(generateAdapter = false)
    enum class ValueType {
        /**
         * The JSON codes "1" to "5" map to these constants in order.
         */
        @Json(name = "1") STRING,
        @Json(name = "2") AMOUNT,
        @Json(name = "3") DATE,
        @Json(name = "4") INTEGER,
        @Json(name = "5") RATE_AMOUNT,
    }
}
