/*
 * Wraps a single result string; @Keep stops R8 or ProGuard from removing or renaming it.
 */
package dk.weldabex.android.mb1.feature.payment.confirmtransaction.model

import androidx.annotation.Keep

@Keep
data class CheckDataResult(
    val result: String
)
