/*
 * Has the same transfer fields as PrevalidateTransferRequest, but without the version, recipient
 * name, recipient message and sender fields. No JSON names are overridden, and
 * smsConfirmationActive defaults to true.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import androidx.annotation.Keep

@Keep
data class PrevalidateUnsignedTransferRequest(
    var accountFrom: String?,
    var accountTo: String?,
    var amount: String?,
    var date: String?,
    var textOwn: String?,
    var textReceiver: String?,
    var feeType: String?,
    var frequency: String?,
    var numberOfRepeats: Int?,
    var endDate: String?,
    var smsConfirmationActive: Boolean = true,
)
