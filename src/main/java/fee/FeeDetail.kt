package fee

import java.util.Date

/** A payment date with its fee text (app.payment.transfer.FeeDetail). */
typealias FeeDetail = app.payment.transfer.FeeDetail

/** A date picked in the calendar, with the date itself as its text and no fee type. */
fun FeeDetail(date: Date, text: CharSequence): app.payment.transfer.FeeDetail =
    app.payment.transfer.FeeDetail(date, text.toString(), null, false)
