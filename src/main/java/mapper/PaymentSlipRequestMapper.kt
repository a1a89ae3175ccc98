package mapper

import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinCreateRequest
import payment.slip.QualaLin
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds the payment slip request from the filled-in slip: the amount, the account to pay from,
 * the slip's type (code line type), payment id, creditor, payment date (year-month-day), the text on the payer's
 * statement, the message to the creditor (the slip's lines), the payer's address (its tags), the
 * payment service fields, and the links the signing returns to.
 */
open class PaymentSlipRequestMapper {
    open fun map(slip: QualaLin): QualaLinCreateRequest = QualaLinCreateRequest(
        amount = slip.amount.toPlainString(),
        accountFrom = slip.fromAccount?.accountId,
        cardType = slip.codeLineType.code,
        paymentId = slip.creditorName,
        date = slip.scheduling?.date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(it) },
        textOwn = slip.payerName,
        textReceiver = slip.lines,
        payeeName = slip.tags,
        creditor = slip.creditorAccount,
        isSubscribePaymentService = slip.urgent,
        pBSNo = slip.payeeName,
        debtorNo = slip.note,
        custNo = slip.reference,
        appUrl = slip.ocrLine ?: "",
        appSwitchUrl = slip.ocrText ?: ""
    )
}
