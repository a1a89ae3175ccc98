package app.fees

import app.payment.transfer.FeeDetail
import expenditure.adapters.ResultCallback

/** One choice of the payment date screen's list (a fee type or "another date"). */
typealias TransferItem = app.payment.transfer.TransferItem

/**
 * A choice with its fee type [key], its [label], whether it shows the calendar icon, and what a
 * tap does with the fee detail that the row makes of it.
 */
fun TransferItem(
    key: String,
    label: String,
    onClikc: (FeeDetail?) -> Unit,
    showIcon: Boolean
): app.payment.transfer.TransferItem =
    app.payment.transfer.TransferItem(key, label, ResultCallback { onClikc(it as FeeDetail?) }, showIcon)
