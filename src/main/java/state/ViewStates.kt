package state

import app.state.QualaLinViewState
import dk.weldabex.android.mb1.framework.network.exception.MobileBankServiceException

/*
 * The names under which the transfer screen (TransferActivity) reads the states that
 * TransferViewModel posts (app.payment.state), and under which QualaLinPresenter posts the payment
 * slip screen's states (app.state.QualaLinViewState).
 */

typealias TransferViewState = app.payment.state.TransferState
typealias FeesState = app.payment.state.ListWithFlagState
typealias CountriesState = app.payment.state.ListState
typealias FirstPaymentDateState = app.payment.state.ResultState
typealias UpcomingPaymentDateState = app.payment.state.UpcomingDateState
typealias SigningState = app.payment.state.ValidationState
typealias ApprovalState = app.payment.state.UnsignedValidatedState
typealias ConfirmationState = app.payment.state.SmsState

/** The transfer is done; nothing more to show. */
class CompletedState : app.payment.state.PendingState()

typealias PaymentSlipState = QualaLinViewState
typealias ErrorState = QualaLinViewState.ErrorState
typealias IdleState = QualaLinViewState.IdleState
typealias FromAccountState = QualaLinViewState.AccountState
typealias CreditorNameState = QualaLinViewState.ValidationState
typealias ValidatedState = QualaLinViewState.ApprovalRequiredState
typealias AddressState = QualaLinViewState.DefaultState

/**
 * The answer of the unsigned transfer approval screen: whether it went through and, if not, the
 * service's error (null when there is none).
 */
class DurationViewState(val success: Boolean, val exception: MobileBankServiceException?) :
    androidx.core.util.Pair<Boolean, Exception>(success, exception)
