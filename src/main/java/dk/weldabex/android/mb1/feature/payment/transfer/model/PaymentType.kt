/*
 * Payment kinds, each carrying the two-digit code string held in value.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import androidx.annotation.Keep

@Keep
enum class PaymentType(val value: String) {
    TRANSFER("01"), PAYMENT_SLIP("02")
}
