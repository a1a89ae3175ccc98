/*
 * Drives the payment slip screen through one stream of PaymentSlipState values, all pushed with
 * applyUpdate and with every subscription handed to bindDisposable. On construction it starts
 * loading non-banking days and the payment-slip from-accounts. A slip given to setQualaLin is
 * first reset to IdleState and then checked field by field. Only a slip that passes is previewed,
 * and only a successful preview leads to the create call. Results arrive on the main thread, and
 * any failure becomes an ErrorState that carries the throwable. The tracking calls ignore both
 * success and failure.
 */
package dk.weldabex.android.mb1.feature.payment.qualalin.ui

import app.notice.StateHolder
import app.payment.QualaLinApi
import app.payments2.PaymentRepository
import dk.weldabex.android.mb1.common.metrics.model.EventId
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType
import dk.weldabex.android.mb1.feature.payment.qualalin.model.CodeLineMethod
import dk.weldabex.android.mb1.feature.payment.qualalin.model.CodeLineType
import dk.weldabex.android.mb1.feature.payment.qualalin.model.CreditorNameRequest
import dk.weldabex.android.mb1.feature.payment.qualalin.model.CreditorNameResponse
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinAccountHolderRequest
import dk.weldabex.android.mb1.feature.payment.qualalin.model.QualaLinCreateRequest
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType
import feature.transfer.PaymentTransferService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import mapper.PaymentSlipRequestMapper
import payment.slip.QualaLin
import state.AddressState
import state.CreditorNameState
import app.state.QualaLinViewState.NonBankingDaysState
import state.ErrorState
import state.FromAccountState
import state.IdleState
import state.PaymentSlipState
import state.ValidatedState
import belnora.StringLookup

public class QualaLinPresenter(
  private val qualaLinRepository: QualaLinApi,
  private val accountRepository: PaymentTransferService,
  private val analyticsTracker: PaymentRepository,
  private val requestMapper: PaymentSlipRequestMapper
) : StateHolder<PaymentSlipState>() {
  private var qualaLin: QualaLin? = null

  /**
   * Both loads start here, and each pushes IdleState first; their results come back in whichever
   * order the streams finish.
   */
  init {
    loadNonBankingDays()
    loadFromAccounts()
  }

  /**
   * The IdleState replaces any earlier ErrorState. When validation fails, validate has already
   * pushed its ErrorState, so nothing is submitted.
   */
  private fun processSlip(qualaLin: QualaLin) {
    applyUpdate { IdleState }

    if (qualaLin.validate()) {
      qualaLin.submit()
    }
  }

  /**
   * Runs only after the preview succeeds, and it reuses the same request object that was
   * previewed.
   */
  private fun verifySlip(qualaLinCreateRequest: QualaLinCreateRequest) {
    bindDisposable(
      qualaLinRepository.createQualaLin(
        qualaLinCreateRequest
      ).observeOn(AndroidSchedulers.mainThread()).subscribe({
        it.validated()
      }, {
        it.error()
      })
    )
  }

  /**
   * Lines are set before the slip is mapped. A code line type without payment notification gets an
   * empty array.
   */
  private fun QualaLin.submit() {
    lines = if (codeLineType.hasPaymentNotification) {
      // Uses the same split with width 35 that codeLineType.validate already ran on the due date
      // during validation.
      QualaLinFormatter.split(dueDate!!, codeLineType.maxLength!!, 35)
    } else {
      emptyArray()
    }

    val qualaLinCreateRequest = requestMapper.map(this)

    // The preview result itself is unused; a successful preview only triggers verifySlip, and a
    // failed one becomes an ErrorState.
    bindDisposable(
      qualaLinRepository.previewQualaLin(
        qualaLinCreateRequest
      ).observeOn(AndroidSchedulers.mainThread()).subscribe({
        verifySlip(qualaLinCreateRequest)
      }, {
        it.error()
      })
    )
  }

  /**
   * The when returns the first failing check in the order written. For example, a zero amount with
   * no from-account yields only EMPTY_AMOUNT. The code line type check runs only when every
   * earlier check passes.
   */
  private fun QualaLin.validate(): Boolean {
    val error = when {
      amount.toDouble() == 0.0 ->
        ValidationError.EMPTY_AMOUNT

      fromAccount == null ->
        ValidationError.EMPTY_FROM_ACCOUNT

      codeLineType.requiresPaymentId && creditorName.isNullOrEmpty() ->
        ValidationError.EMPTY_CODE_LINE_PAYMENT_ID

      codeLineType.requiresCreditorNumber && creditorAccount.isNullOrEmpty() ->
        ValidationError.EMPTY_CODE_LINE_CREDITOR_NUMBER

      // This check yields the same error as the creditor-number check above.
      codeLineType.requiresCreditorAccount && creditorAccount.isNullOrEmpty() ->
        ValidationError.EMPTY_CODE_LINE_CREDITOR_NUMBER

      payerName.isNullOrEmpty() ->
        ValidationError.EMPTY_TEXT_OWN_ACCOUNT

      // Fires only when the type has a payment notification, the notification is required and the
      // due date is null or empty.
      codeLineType.hasPaymentNotification && dueDate.isNullOrEmpty() && codeLineType.requiresNotification ->
        ValidationError.EMPTY_PAYMENT_NOTIFICATION

      // Urgent slips need three more fields, checked in this order and each with its own error.
      urgent && payeeName.isNullOrEmpty() ->
        ValidationError.EMPTY_PAYMENT_SERVICE_PBS_NO

      urgent && note.isNullOrEmpty() ->
        ValidationError.EMPTY_PAYMENT_SERVICE_DEBTOR_GROUP_NO

      urgent && reference.isNullOrEmpty() ->
        ValidationError.EMPTY_PAYMENT_SERVICE_CUSTOMER_NO

      else -> null
    } ?: codeLineType.validate(dueDate.orEmpty())

    // A passing slip pushes no state here, so the IdleState from processSlip stays until the
    // network calls report back.
    if (error != null) {
      applyUpdate { ErrorState(error) }
    }

    return error == null
  }

  /**
   * Every failed stream in this presenter ends up here.
   */
  private fun Throwable.error() {
    applyUpdate {
      ErrorState(throwable = this)
    }
  }

  private fun CreditorNameResponse.validated() {
    applyUpdate {
      CreditorNameState(creditorName)
    }
  }

  /**
   * NonBankingDaysState is pushed before ValidatedState so the final state observed is the validated
   * one.
   */
  private fun ValidationResponse.validated() {
    applyUpdate {
      NonBankingDaysState()
    }
    applyUpdate {
      ValidatedState(this, FlowType.STANDARD)
    }
  }

  /**
   * Returns null at once for types without a payment notification. Otherwise a required
   * notification that reduces to the compared value, after the replace and the trim of characters
   * at or below a space, counts as empty.
   */
  private fun CodeLineType.validate(
    notification: String
  ): ValidationError? {
    return when {
      !hasPaymentNotification -> null

      requiresNotification &&
        notification.replace(
          StringLookup.a(20637),
          StringLookup.a(20638)
        ).trim { it <= ' ' } == StringLookup.a(20639) ->
        ValidationError.EMPTY_PAYMENT_NOTIFICATION

      else -> {
        // The split result is discarded; only whether it throws ArrayIndexOutOfBoundsException
        // decides between success and PAYMENT_NOTIFICATION_TOO_LONG.
        try {
          QualaLinFormatter.split(
            notification,
            maxLength!!,
            35
          )

          null
        } catch (exception: ArrayIndexOutOfBoundsException) {
          ValidationError.PAYMENT_NOTIFICATION_TOO_LONG
        }
      }
    }
  }

  /**
   * Subscribes on the io scheduler. Items with a null or empty accountId are filtered out, so they
   * produce no FromAccountState.
   */
  private fun loadFromAccounts() {
    applyUpdate {
      IdleState
    }
    bindDisposable(
      accountRepository.getPaymentTypeLimits(
        PaymentType.PAYMENT_SLIP
      ).subscribeOn(
        Schedulers.io()
      ).observeOn(
        AndroidSchedulers.mainThread()
      ).filter {
        !it.accountId.isNullOrEmpty()
      }.subscribe({ fromAccount ->
        applyUpdate { FromAccountState(fromAccount) }
      }, {
        it.error()
      })
    )
  }

  /**
   * No subscribeOn is set here, so the subscription runs on the calling thread unless the source
   * picks its own scheduler.
   */
  private fun loadNonBankingDays() {
    applyUpdate {
      IdleState
    }
    bindDisposable(
      accountRepository.listRecipientsDefaults()
        .observeOn(
          AndroidSchedulers.mainThread()
        ).subscribe({ nonBankingDays ->
          applyUpdate { NonBankingDaysState(nonBankingDays) }
        }, {
          it.error()
        })
    )
  }

  /**
   * The address array always holds four entries, in the order address1 to address4.
   */
  fun fetchAccountHolderAddress(
    qualaLinAccountHolderRequest: QualaLinAccountHolderRequest
  ) {
    bindDisposable(
      qualaLinRepository.fetchAccountHolder(
        qualaLinAccountHolderRequest
      ).observeOn(AndroidSchedulers.mainThread()).subscribe({ accountHolder ->
        val addressLines = arrayOf(
          accountHolder.address1,
          accountHolder.address2,
          accountHolder.address3,
          accountHolder.address4
        )
        applyUpdate {
          AddressState(addressLines)
        }
      }, {
        it.error()
      })
    )
  }

  /**
   * This is the public entry point for validating and submitting a slip; the slip is stored before
   * processing starts.
   */
  fun setQualaLin(qualaLin: QualaLin) {
    this.qualaLin = qualaLin

    processSlip(
      qualaLin = qualaLin
    )
  }

  /**
   * The empty handlers keep tracking results and failures out of the screen state.
   */
  fun trackCreditorNumberPasted() {
    bindDisposable(
      analyticsTracker.fetchOverview(
        EventId.PAYMENT_SLIP_CREDITOR_NUMBER_PASTED.eventId,
        null
      ).observeOn(
        AndroidSchedulers.mainThread()
      ).subscribe(
        { },
        { }
      )
    )
  }

  /**
   * Adds one of two fixed strings to the method's logData, depending on multiLine.
   */
  fun trackSlipCreated(codeLineMethod: CodeLineMethod, multiLine: Boolean) {
    bindDisposable(
      analyticsTracker.fetchOverview(
        EventId.PAYMENT_SLIP_CREATED.eventId,
        codeLineMethod.logData + if (multiLine) {
          StringLookup.a(20649)
        } else {
          StringLookup.a(20650)
        }
      ).observeOn(
        AndroidSchedulers.mainThread()
      ).subscribe(
        { },
        { }
      )
    )
  }

  fun trackPaymentIdPasted() {
    bindDisposable(
      analyticsTracker.fetchOverview(
        EventId.PAYMENT_SLIP_PAYMENT_ID_PASTED.eventId,
        null
      ).observeOn(
        AndroidSchedulers.mainThread()
      ).subscribe(
        { },
        { }
      )
    )
  }

  /**
   * A successful response goes to CreditorNameResponse.validated and pushes a CreditorNameState.
   */
  fun fetchCreditorName(creditorNameRequest: CreditorNameRequest) {
    bindDisposable(
      qualaLinRepository.fetchCreditorName(
        creditorNameRequest
      ).subscribeOn(
        Schedulers.io()
      ).observeOn(
        AndroidSchedulers.mainThread()
      ).subscribe({
        it.validated()
      }, {
        it.error()
      })
    )
  }

  public companion object {
    /**
     * The default type is also the fourth entry in the names list, which runs 01, 04, 15, 71, 73,
     * 75.
     */
    public val defaultCodeLineType: CodeLineType = CodeLineType.TYPE_71
    public val codeLineTypeNames: List<String> = listOf(
      CodeLineType.TYPE_01.code,
      CodeLineType.TYPE_04.code,
      CodeLineType.TYPE_15.code,
      defaultCodeLineType.code,
      CodeLineType.TYPE_73.code,
      CodeLineType.TYPE_75.code
    )

    /* The two values above as the payment slip screen asks for them. */

    public fun defaultCodeLineType(): CodeLineType = defaultCodeLineType

    public fun codeLineTypeNames(): List<String> = codeLineTypeNames
  }
}
