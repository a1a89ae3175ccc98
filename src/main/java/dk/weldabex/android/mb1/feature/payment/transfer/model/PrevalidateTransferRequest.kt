/*
 * Holds the details of a transfer as a mutable data class. Moshi reads and writes apiVersion under
 * the JSON key "v", recipientName under "nameOfRecipient", recipientMessage under
 * "messageToRecipient" and sender under "debtor".
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import com.squareup.moshi.Json

import androidx.annotation.Keep

import dk.weldabex.android.mb1.feature.payment.common.model.AlternativeSender
import dk.weldabex.android.mb1.feature.payment.common.model.Sender

/**
 * Keep stops code shrinking from removing or renaming the class, so reflection-based JSON adapters
 * can still find its members. smsConfirmationActive defaults to true, and the last four fields
 * default to null.
 */
@Keep
data class PrevalidateTransferRequest(
    @Json(name = "v")
    val apiVersion: String,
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
    @Json(name = "nameOfRecipient")
    var recipientName: String? = null,
    @Json(name = "messageToRecipient")
    var recipientMessage: String? = null,
    @Json(name = "debtor")
    var sender: Sender? = null,
    var alternativeSender: AlternativeSender? = null,
)
