package usecase

import android.content.Context
import app.di2.ServiceLocator
import app.payment.confirm.ConfirmTransactionUseCase
import remote.api.PaymentApi

/** Builds the confirm-transaction use case on the scoped payment API, as its own companion does. */
class UseCaseProvider {
    fun create(context: Context): ConfirmTransactionUseCase =
        ConfirmTransactionUseCase(context, ServiceLocator.getInstance().getScoped(PaymentApi::class.java) as PaymentApi)

    companion object {
        @JvmField
        val factory = UseCaseProvider()
    }
}
