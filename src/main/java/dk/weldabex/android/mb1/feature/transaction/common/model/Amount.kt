/*
 * Pairs a decimal sum with the currency string it is expressed in.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class Amount(
    val amount: BigDecimal,
    val currency: String
)
