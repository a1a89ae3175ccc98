package payment.slip

import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount
import dk.weldabex.android.mb1.feature.payment.qualalin.model.CodeLineType
import java.math.BigDecimal

/**
 * A [QualaLin] as the payment slip screen fills it in, field by field by its own names: the payment
 * id and creditor number of the code line, the text on the payer's own statement (the account
 * holder's address field), the message to the creditor (customer number field), the payment
 * service fields, the payer's address lines and the two links the signing returns to. The message
 * lines are left empty: the presenter splits them from the message when it submits.
 */
fun QualaLin(
    amount: BigDecimal,
    account: FromAccount?,
    codeLineType: CodeLineType,
    paymentId: String,
    creditorName: String,
    selectedDate: ScheduleOption?,
    accountHolderAddress: String,
    customerNumber: String,
    signingEnabled: Boolean,
    signingCaption: String,
    signingIntro: String,
    signingText: String,
    signingIds: Array<String>,
    userLocale: String,
    deepLinkUrl: String
): QualaLin = QualaLin(
    amount, account, codeLineType, paymentId, creditorName, selectedDate, accountHolderAddress,
    customerNumber, emptyArray(), signingEnabled, signingCaption, signingIntro, signingText,
    signingIds, userLocale, deepLinkUrl
)
