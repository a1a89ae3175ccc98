/*
 * Carries an SMS-confirmation flag and SMS details that may be null.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import androidx.annotation.Keep

@Keep
data class PrevalidateTransferResponse(
    val smsConfirmation: Boolean,
    val smsInfo: SmsInfoResponse?,
)
