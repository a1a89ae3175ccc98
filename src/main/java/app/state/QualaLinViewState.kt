package app.state

import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType
import dk.weldabex.android.mb1.feature.payment.qualalin.ui.ValidationError
import dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse

/**
 * The payment slip screen's states, as QualaLinPresenter posts them (under the names in package
 * state) and QualaLinActivity shows them.
 */
sealed class QualaLinViewState {

    /** A validation error of the form, or a failed request. */
    class ErrorState(
        val validationError: ValidationError? = null,
        val throwable: Throwable? = null
    ) : QualaLinViewState()

    /** Loading. */
    object IdleState : QualaLinViewState()

    /** The non-banking days for the date picker; null while none have come. */
    class NonBankingDaysState(val response: NonBankingDaysResponse? = null) : QualaLinViewState()

    /** The default account to pay from. */
    class AccountState(val account: FromAccount) : QualaLinViewState()

    /** The answer of the creditor name lookup; null when the creditor has no name. */
    class ValidationState(val creditorName: String?) : QualaLinViewState()

    /** The validated payment, which the user approves next. */
    class ApprovalRequiredState(
        val validationResponse: ValidationResponse,
        val flowType: FlowType
    ) : QualaLinViewState()

    /** The account holder's address lines, sent with the payment. */
    class DefaultState(val signingIds: Array<String>) : QualaLinViewState()
}
