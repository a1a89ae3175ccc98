/*
 * Builds the rows of the default-account picker by combining three sources: the stored account
 * groups, the accounts allowed as a transfer source and the currently selected transfer account.
 * Each combined emission filters every group down to the allowed accounts, drops groups left empty
 * and flattens the rest into space, header, account and footer rows, marking the row whose id
 * matches the selection. The state starts as Loading and then becomes Loaded, or LoadFailed on the
 * first error from any source. The subscription is disposed when the view model is cleared.
 */
package dk.weldabex.android.mb1.feature.settings.defaultaccount.ui

import app.account.repository.SettingsStore
import app.core.observeOnMain
import app.core.subscribeOnIo
import app.notice.BaseLiveDataViewModel
import dk.weldabex.android.mb1.common.model.GroupedAccounts
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType
import feature.transfer.PaymentTransferService
import io.reactivex.rxjava3.core.Observable
import belnora.StringLookup

class DefaultAccountViewModel(
    private val accountStore: SettingsStore,
    private val paymentRepository: PaymentTransferService
) : BaseLiveDataViewModel<AccountsState>() {

    init {
        // Loading is set before subscribing, so the screen shows progress until the first combined
        // result arrives.
        updateState { AccountsState.Loading.INSTANCE }

        // combineLatest emits only after all three sources have emitted. If any source completes
        // without a value, nothing is emitted and the state stays Loading.
        Observable.combineLatest(
            observeStoredAccounts(),
            observeAccountsFrom(),
            observeTransferAccounts()
        ) { groups: List<GroupedAccounts>, enabledTransferAccounts: List<MobileBankAccount>, selectedAccount: FromAccount ->

            val selectedTransferAccountIds = enabledTransferAccounts.map { account ->
                account.accountId
            }

            // Keep only accounts usable for transfers and drop groups left empty
            val enabledStoredAccounts = groups.map { group ->
                val visibleTransferAccounts = group.accounts.filter { account ->
                    account.accountId in selectedTransferAccountIds
                }
                // copy leaves the stored group untouched. For example, with groups A[1,2] and B[3]
                // and allowed ids [2], the result is just A[2], because B becomes empty and is
                // filtered out.
                group.copy(accounts = visibleTransferAccounts.toMutableList())
            }.filter { it.accounts.isNotEmpty() }

            // When the selected account has no id, a StringLookup value is used instead. It serves
            // only for the id comparison in buildGroupRowItems.
            val selectedAccountId = selectedAccount.accountId ?: StringLookup.lookup(2824)

            AccountsState.Loaded(
                enabledStoredAccounts.flatMapIndexed { groupIndex, group ->
                    val isLastGroup = groupIndex == enabledStoredAccounts.lastIndex
                    // isLastGroup is true only for the final group, so the trailing spacer appears
                    // just once, at the end of the whole list.
                    buildGroupRowItems(
                        group.accountGroupId,
                        group.accountGroupName,
                        group.accounts,
                        isLastGroup,
                        selectedAccountId
                    )
                }
            )
        }
            .observeOnMain()
            .subscribeOnIo()
            .subscribe(
                { accounts ->
                    updateState { accounts }
                },
                { error ->
                    updateState { AccountsState.LoadFailed(error) }
                }
            )
            .disposeOnCleared()
    }

    private fun observeStoredAccounts(): Observable<List<GroupedAccounts>> {
        return accountStore
            .observeStringSet()
            .doOnSuccess { groups ->
                // The flattened account ids are computed but not used
                groups.map { group ->
                    val accounts = group.accounts
                    accounts.map { it.accountId }
                }.flatten()
            }
            .toObservable()
    }

    private fun observeAccountsFrom(): Observable<List<MobileBankAccount>> {
        return paymentRepository
            .paymentTypeDetails(paymentType = PaymentType.TRANSFER)
            .observeOnMain()
            .map { details ->
                val accountsFrom = details.accountsFrom
                accountsFrom
            }
            .subscribeOnIo()
            .toObservable()
    }

    private fun observeTransferAccounts(): Observable<FromAccount> {
        // The emitted FromAccount supplies the id that marks the selected row.
        return paymentRepository
            .paymentTypeLimits(paymentType = PaymentType.TRANSFER)
            .observeOnMain()
            .subscribeOnIo()
            .toObservable()
    }

    private fun buildGroupRowItems(
        groupId: String,
        groupName: String,
        accounts: List<MobileBankAccount>,
        isLast: Boolean,
        selectedAccountId: String
    ): List<AccountListItem> {
        // For a last group with two accounts this yields Space, Header, Account, Account, Footer,
        // Space, which is six rows; any other group with two accounts gets five rows.
        return buildList {
            // Add space before each group
            add(AccountListItem.SpaceItem.INSTANCE)
            // Add header with the group's id and name
            add(AccountListItem.HeaderItem2(groupId, groupName))
            for (account in accounts) {
                // Selection is decided by id equality alone, compared against the fallback value
                // when the selection has no id.
                val isAccountSelected = account.accountId == selectedAccountId
                add(
                    AccountListItem.AccountItem(
                        account,
                        isAccountSelected
                    )
                )
            }
            // Add footer after the group's accounts
            add(AccountListItem.FooterItem.INSTANCE)
            if (isLast) {
                // Add space at the end of list
                add(AccountListItem.SpaceItem.INSTANCE)
            }
        }
    }

}
