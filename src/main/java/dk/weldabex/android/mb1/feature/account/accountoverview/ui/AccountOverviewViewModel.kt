/*
 * Builds the account overview list from three inputs: grouped accounts loaded from the repository,
 * the set of collapsed group ids from preferences, and a view state holding a visible flag and the
 * stored account id order. The combined stream turns these into AccountOverviewItem rows and
 * publishes them as AccountOverviewState.Loaded through the state LiveData. Each account load also
 * seeds the view state, which clicks and toggleExpanded then rewrite. toggleGroup rewrites the
 * collapsed set and persists it, and refresh triggers a reload.
 */
package dk.weldabex.android.mb1.feature.account.accountoverview.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dk.weldabex.android.mb1.common.model.GroupedAccounts
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import io.reactivex.rxjava3.core.Observable
import app.account.repository.SettingsStore
import app.account.repository.StringSetPreferences
import subjects.ValueSubject
import app.core.AccountSorter
import util.decodeString
import util.observeOnMain
import util.subscribeOnIo
import util.subscribeWithLogOnMain
import app.notice.BaseViewModel

internal class AccountOverviewViewModel(
    private val defaultExpanded: Boolean,
    private val repository: SettingsStore,
    private val preferences: StringSetPreferences
) : BaseViewModel() {

    companion object {
        private val TAG = AccountOverviewViewModel::class.java.simpleName
    }

    /**
     * Stays Loading until every combined input has emitted once. An upstream error replaces it
     * with Failed, which ends the stream, so later inputs no longer update it.
     */
    private val state = MutableLiveData<AccountOverviewState>(AccountOverviewState.Loading.INSTANCE)


    /**
     * Holds the decoded ids of collapsed groups. It is fed from preferences and rewritten by
     * toggleGroup.
     */
    private val collapsedGroupsSubject =
        ValueSubject.create<Set<String>>()

    /**
     * Gets its first value only from an account load, so the !! reads in toggleExpanded and
     * moveAccount require that load to have finished.
     */
    private val viewStateSubject =
        ValueSubject.create<AccountListState>()

    private val clickSubject: ValueSubject<AccountSummary> =
        ValueSubject.create<AccountSummary>()

    /**
     * Each emission reloads the accounts through buildAccountsStream, and refresh emits onto it.
     */
    private val replaySubject = ValueSubject.createDefault<Unit>(Unit)

    init {

        val saveDisposable = preferences.stringSet.subscribe(Consumer { set ->
            collapsedGroupsSubject.onNext(set)
        })
        bindDisposable(saveDisposable)

        // distinctUntilChanged drops a click equal to the previous one, so the same swap requested
        // twice in a row is applied once.
        val clickDisposable = clickSubject
            .distinctUntilChanged()
            .subscribe(Consumer { accountSummary ->
                moveAccount(accountSummary)
            })

        bindDisposable(clickDisposable)

        // The timestamp is taken when the accounts arrive, so a group toggle or a swap reuses the
        // earlier time.
        val disposable = Observable.combineLatest(
            buildAccountsStream().map(Function { groupedAccounts ->
                groupedAccounts to System.currentTimeMillis()
            }),
            collapsedGroupsSubject,
            viewStateSubject.distinctUntilChanged(),
            Function3 { pair, collapsedGroups, newState ->
                val (groupedAccounts, time) = pair

                // Reorders each group's accounts by the id order held in the current view state.
                val sortedGroupedAccounts = groupedAccounts.map {
                    it.copy(
                        accounts = AccountSorter.sortByKeyOrder(
                            it.accounts,
                            newState.items,
                            MobileBankAccount::accountId
                        )
                    )
                }

                val items: MutableList<AccountOverviewItem> = mutableListOf()

                // With three groups, the first gets CANT_COLLAPSE and only the third gets isLast
                // true, so only the third has no trailing spacer.
                sortedGroupedAccounts.forEachIndexed { position, group ->
                    items.addAll(
                        createItems(
                            group.accountGroupId,
                            group.accountGroupName,
                            computeHeaderState(position, collapsedGroups, group.accountGroupId),
                            group.accounts,
                            position == sortedGroupedAccounts.lastIndex,
                            newState.visible
                        )
                    )
                }

                AccountOverviewState.Loaded(
                    false,
                    items,
                    newState.visible,
                    time
                )
            })

        bindDisposable(
            disposable
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(
                    Consumer { newState -> state.value = newState },
                    Consumer { newState -> state.value = AccountOverviewState.Failed(newState) }
                )
        )
    }

    // Reloads the grouped accounts on every refresh and keeps the stored account order in sync with them.
    private fun buildAccountsStream(): Observable<MutableList<GroupedAccounts>> =
        replaySubject.switchMapSingle(Function {
            // switchMapSingle drops a load that is still running when refresh fires again.
            // doOnSuccess runs before the list reaches combineLatest, so the view state already
            // holds this load's order when the list is combined. The visible flag is kept from the
            // previous state, or taken from defaultExpanded on the first load.
            repository.observeStringSet().doOnSuccess(Consumer {
                // Flattens every group into one list of account ids: groups [a, b] and [c] give
                // [a, b, c].
                val allAccounts: List<String> = it.map { it.accounts }.map { it.map { it.accountId } }.flatten()
                val sortedAccounts = AccountSorter.sortByKeyOrder(allAccounts, viewStateSubject.value?.items, { it })
                viewStateSubject.onNext(AccountListState(viewStateSubject.value?.visible ?: defaultExpanded, sortedAccounts))
            })
        })

    private fun createItems(
        groupId: String,
        groupName: String,
        state: AccountOverviewItem.Header.State,
        accounts: List<MobileBankAccount>,
        isLast: Boolean,
        isExpanded: Boolean
    ): List<AccountOverviewItem> {
        val items = mutableListOf<AccountOverviewItem>()
        items.add(AccountOverviewItem.Header(groupId, groupName, state))
        // A non-last open group with two accounts gives Header, two AccountItems, Footer and a
        // spacer, while the same group collapsed gives only Header and the spacer.
        if (state != AccountOverviewItem.Header.State.COLLAPSED) {
            accounts.forEach {
                items.add(
                    AccountOverviewItem.AccountItem(it, isExpanded, AccountOverviewItem.AccountItem.AccountKey(groupId, it.accountId))
                )
            }
            items.add(AccountOverviewItem.FooterItem)
        }
        if (!isLast) items.add(AccountOverviewItem.FloatingActionButtonSpaceItem)
        return items
    }

    private fun computeHeaderState(
        position: Int,
        collapsedGroupIds: Set<String>,
        groupId: String
    ): AccountOverviewItem.Header.State =
        when {
            // The first group is never collapsed, even when its id is in the collapsed set.
            position == 0 -> AccountOverviewItem.Header.State.CANT_COLLAPSE
            // Decodes the id so it matches the decoded ids that toggleGroup stores.
            collapsedGroupIds.contains(groupId.decodeString()) -> AccountOverviewItem.Header.State.COLLAPSED
            else -> AccountOverviewItem.Header.State.EXPANDED
        }

    // Swaps the two accounts in the stored account order.
    private fun moveAccount(accountSummary: AccountSummary) {
        val from = accountSummary.accountNumber
        val to = accountSummary.accountName

        val state = viewStateSubject.value!!

        val items = state.items.toMutableList()

        val one = items.indexOf(from)
        val two = items.indexOf(to)

        val tmp = items[one]
        items[one] = items[two]
        items[two] = tmp

        // Keeps the visible flag, and emitting re-sorts every group in the combined stream.
        val newState = state.copy(state.visible, items)
        viewStateSubject.onNext(newState)
    }

    fun getState(): LiveData<AccountOverviewState> = state

    fun onAccountClicked(accountGroupId: String, accountNumber: Int, accountGroupName: String, accountName: Int) {
        clickSubject.onNext(AccountSummary(accountGroupId, accountGroupName, accountNumber, accountName))
    }

    fun toggleGroup(groupId: String) {
        // Does nothing until the collapsed set has a first value. A group already in the set is
        // removed from it, otherwise it is added.
        collapsedGroupsSubject.value?.let { oldList ->
            val newList = oldList.toMutableSet()
            val id = groupId.decodeString()

            if (oldList.contains(id)) {
                newList.remove(id)
            } else {
                newList.add(id)
            }

            // Pushed before the save, so the list updates without waiting for persistence.
            collapsedGroupsSubject.onNext(newList)

            bindDisposable(
                preferences.setStringSet(newList).observeOnMain().subscribeWithLogOnMain()
            )
        }
    }

    fun refresh() {
        replaySubject.onNext(Unit)
    }

    fun toggleExpanded() {
        val viewStateState = viewStateSubject.value!!
        // The order is saved, with each id decoded, only when switching off the visible mode.
        if (viewStateState.visible) {
            val items = viewStateState.items.map { it.decodeString() }
            bindDisposable(
                repository.saveList(items)
                    .observeOnMain().subscribeWithLogOnMain()
            )
        }

        // Flips the flag and keeps the order either way.
        viewStateSubject.onNext(viewStateState.copy(!viewStateState.visible, viewStateState.items))
    }
}
