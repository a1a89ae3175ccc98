package dk.weldabex.android.mb1.feature.settings.defaultaccount.ui

import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount
import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType
import feature.transfer.PaymentTransferService
import io.reactivex.rxjava3.core.Single

/** The accounts a payment type may be sent from, as the default-account choice reads them. */
@Suppress("UNCHECKED_CAST")
internal fun PaymentTransferService.paymentTypeDetails(paymentType: PaymentType): Single<AccountsForPayments> =
    getPaymentTypeDetails(paymentType) as Single<AccountsForPayments>

/** The account a payment type is sent from by default. */
@Suppress("UNCHECKED_CAST")
internal fun PaymentTransferService.paymentTypeLimits(paymentType: PaymentType): Single<FromAccount> =
    getPaymentTypeLimits(paymentType) as Single<FromAccount>
