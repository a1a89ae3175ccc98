package dk.weldabex.android.mb1.feature.settings.ui

import app.notice.BaseLiveDataViewModel
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType
import dk.weldabex.android.mb1.feature.payment.transfer.model.UpdateDefaultFromAccountRequest
import feature.transfer.TransferRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import settings.SettingsRepository
import statements.StatementSource

/**
 * The settings screen's default account to pay from: read from the transfer limits when
 * [loadOnStart], and changed through the transfer service. The push and statement sources are
 * taken as the view-model factory builds it; the settings shown do not read them.
 */
@Suppress("UNUSED_PARAMETER")
class SettingsViewModel(
    private val transferRepository: TransferRepository,
    settingsRepository: SettingsRepository,
    statementSource: StatementSource,
    loadOnStart: Boolean
) : BaseLiveDataViewModel<SettingsViewModel.AccountState>() {

    sealed class AccountState {
        /** The default account's name as the screen shows it. */
        data class Shown(val accountName: String?) : AccountState()

        data class Failed(val error: Throwable) : AccountState()
    }

    init {
        if (loadOnStart) loadDefaultAccount()
    }

    fun loadDefaultAccount() {
        transferRepository.getPaymentTypeLimits(PaymentType.TRANSFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { account -> updateState { AccountState.Shown((account as FromAccount).accountName) } },
                { error: Any -> updateState { AccountState.Failed(error as Throwable) } }
            )
            .disposeOnCleared()
    }

    /** Saves [account] as the default; the screen shows it once the bank has it. */
    fun saveDefaultAccount(account: FromAccount) {
        transferRepository.updateDefaultFromAccount(UpdateDefaultFromAccountRequest(account.accountId!!))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateState { AccountState.Shown(account.accountName) } },
                { error: Any -> updateState { AccountState.Failed(error as Throwable) } }
            )
            .disposeOnCleared()
    }
}
