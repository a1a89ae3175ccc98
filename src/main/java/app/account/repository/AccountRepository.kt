/*
 * Implements SettingsStore by joining the remote account API with three local stores: a DAO that
 * gives an initial account order, a preference list of chosen account ids, and a string list that
 * holds the saved sort order. Reads zip the API's grouped accounts with these stores and reorder
 * the accounts through AccountSorter. observeSetting also decides which accounts to keep and
 * writes its choice back. Instances come only from the companion, which builds a new repository on
 * each call.
 */
package app.account.repository

import app.di2.ServiceLocator
import repository.BaseRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.BiFunction
import android.content.Context
import app.account.api.AccountApi
import app.core.AccountSorter
import app.core.CurrencyTextUtils
import app.landing.StringListStore
import app.logging.AppLog
import app.pairs.NamedCount
import dk.weldabex.android.mb1.common.model.GroupedAccounts
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import app.pairs.DataSource
import dk.weldabex.android.mb1.feature.account.common.model.AccountDetailsRecord
import dk.weldabex.android.mb1.feature.account.common.model.database.sortedaccounts.SortedAccountDatabase
import dk.weldabex.android.mb1.feature.rename.model.RenameAccountRequest
import belnora.StringLookup

class AccountRepository private constructor(
    context: Context,
    private val apis: AccountApi,
    private val sortedAccountDao: DataSource,
    private val accountStore: ListPreferences,
    private val accountSorter: StringListStore,
) : BaseRepository(context), SettingsStore {

    /**
     * Returnerer kontodetaljerne for en konto.
     *
     * @param key - idket til konti, skal sendes med.
     *
     * @return <List<AccountDetailsRecord>> - Returnerer den oplysninger om kontiet
     **/
    override fun getByKey(key: String): Single<List<AccountDetailsRecord>> {
        // Delivered on the main thread: the details' view model sets its state directly.
        return handleSingle(
            apis.getAccountDetailsRecords(key)
        ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Replaces the stored list of chosen account ids, which observeStringSet later reads back as
     * an ordering.
     */
    override fun saveList(list: List<String>): Completable {
        return accountStore.setList(list)
    }

    /**
     * Delegates directly to the DAO's loadSummary. observeSetting adds this same call when it
     * saves a newly chosen selection.
     */
    override fun clearAll(): Completable {
        return sortedAccountDao.loadSummary()
    }

    override fun putString(
        accountId: String,
        accountNickname: String,
    ): Completable {
        // Wraps the id and nickname in one RenameAccountRequest body and posts it to the nickname
        // endpoint.
        return handleCompletable(
            apis.renameAccount(RenameAccountRequest(accountId, accountNickname))
        )
    }

    override fun observeList(): Single<List<GroupedAccounts>> {
        return handleSingle(apis.getGroupedAccounts())
    }


    override fun observeStringSet(): Single<List<GroupedAccounts>> {
        val groupedAccounts = handleSingle(apis.getGroupedAccounts())

        val accountIds = accountStore.observeList()

        // Zip waits for both sources and fails if either one fails. Each group's accounts are
        // reordered by the stored id list, while the groups keep their API order.
        return Single.zip(groupedAccounts, accountIds, GroupedAccountsFilter)
    }

    override fun observeSetting(): Single<List<MobileBankAccount>> {

        val groupedAccounts = handleSingle(apis.getGroupedAccounts())
        // Keeps only the names from the DAO rows. A DAO error becomes an empty list, which the
        // logic below treats as having no initial order.
        val sortedAccountIds = sortedAccountDao.loadItems().map(AccountIdMapper).onErrorResumeNext(EmptyListOnError)
        val sortOrderOfAccountList = accountSorter.read()

        return Single.zip(
            groupedAccounts,
            sortedAccountIds,
            sortOrderOfAccountList,

            object : Function3<Any, Any, Any, Any> {
                override fun apply(t1: Any, t2: Any, t3: Any,): Any {

                    val accounts = t1 as List<GroupedAccounts>

                    val enabled: Boolean
                    val items: List<MobileBankAccount>

                    val initialSorted = t2 as List<String>
                    val savedSorted = t3 as List<String>
                    // Example: an empty saved order with DAO ids ["7","3"] makes isFirstTime true.
                    // If both lists are empty, only wasFirstTime is true. A non-empty saved order
                    // makes both false.
                    val wasFirstTime = savedSorted.isEmpty()
                    val isFirstTime = (wasFirstTime && initialSorted.isNotEmpty())

                    // The DAO order is used only when no saved order exists, so once a saved order
                    // is present it always decides the sort.
                    val orderBasis = if (isFirstTime) initialSorted else savedSorted
                    val sorted = AccountSorter.sortAccountsByOrder(accounts.flatMap { it.accounts }, orderBasis)

                    when {
                        isFirstTime -> {
                            // On a first run with a DAO order, the first three accounts in that
                            // order are chosen, and enabled tells the flatMap to persist the
                            // order.
                            items = sorted.take(3)
                            enabled = true
                        }

                        wasFirstTime -> {
                            // Without a saved order: up to three accounts that are not held by power of attorney, else all accounts
                            val poaAccountNumbersOrdereds = sorted.asSequence().filter { acc ->
                                acc.userAccountRole != MobileBankAccount.UserAccountRole.POWER_OF_ATTORNEY
                            }.take(3).ifEmpty {
                                // Example: with roles [POA, B, C, D, E] the result is [B, C, D].
                                // If all five were POA, all five are returned, not just three.
                                sorted.asSequence()
                            }.toList()
                            items = poaAccountNumbersOrdereds
                            enabled = true
                        }

                        else -> {
                            // Ids are decoded with CurrencyTextUtils before comparing, so the
                            // saved order holds decoded ids. The filter keeps the order of sorted.
                            val savedAccounts = sorted.filter { acc ->
                                val decodedString = CurrencyTextUtils.decodeString(acc.accountId)
                                savedSorted.any { it == decodedString }
                            }
                            // If no saved id matches a current account, the code falls back to the
                            // first three accounts and enables saving, as on a first run.
                            if (savedAccounts.isEmpty()) {
                                enabled = true
                                items = sorted.take(3)
                            } else {
                                // With enabled false the saved sort order is not rewritten. Only
                                // the chosen account list is stored again.
                                enabled = false
                                items = savedAccounts
                            }
                        }
                    }

                    // Non-null only on a first run with a DAO order; see groupAccountIds.
                    val extras: List<String>? = groupAccountIds(isFirstTime, accounts, initialSorted)

                    return SyncState(enabled, extras, items)
                }

            },
        ).flatMap {
            val state = it as SyncState
            val save = ArrayList<Completable>()
            if (state.enabled) {
                val ids = (state.extras as List<MobileBankAccount>).map { account -> CurrencyTextUtils.decodeString(account.accountId) }
                save.add(accountSorter.write(ids))
            }

            val extras = state.items as List<String>?
            if (extras != null) {
                save.add(accountStore.setList(extras))
            }

            // The DAO's loadSummary is queued only when a selection is present and enabled is set.
            if (extras != null && state.enabled)
                save.add(sortedAccountDao.loadSummary())

            // An empty save list is replaced by one already-completed Completable. The saves are
            // merged and their errors swallowed, so the Single still emits after a failed write.
            return@flatMap wrapAccountList(if (save.isEmpty()) listOf(Completable.complete()) else save).andThen(
                Single.just(
                    state.extras as List<MobileBankAccount>
                )
            )
        }
    }

    override fun getAll(): Single<List<MobileBankAccount>> {
        return handleSingle(apis.getMobileBankAccounts())
    }


    override fun replaceList(list: List<String>): Completable {
        // The sorting timestamp is set before the write is subscribed. It is therefore recorded
        // even if the returned Completable never runs or fails.
        val mobilbankUtils = MobilbankUtils.sortingTracker(context)
        mobilbankUtils.setLatestSortingOfAccountsTimestamp()

        AppLog.logDebug(tag, StringLookup.resolveString(10985) + list)
        return accountSorter.write(list)
    }

    private fun wrapAccountList(list: List<Completable>,): Completable {
        // merge subscribes to all sources at once, so the writes have no fixed order.
        // onErrorComplete turns any failure into completion.
        return Completable.merge(list).onErrorComplete()
    }

    private fun groupAccountIds(
        isFirstTime: Boolean,
        accounts: List<GroupedAccounts>,
        sorted: List<String>,
    ): List<String>? {
        if (!isFirstTime) return null

        // Each group is sorted on its own and the results are then flattened, so ids never mix
        // across groups. For groups G1 and G2, all of G1's decoded ids come first, then all of
        // G2's.
        return accounts
            .map { account1 ->
                AccountSorter
                    .sortAccountsByOrder(account1.accounts, sorted)
                    .map(MobileBankAccount::accountId)
                    .map(CurrencyTextUtils::decodeString)
            }
            .flatten()
    }

    companion object {
        /**
         * The simple class name, used as the log tag in replaceList.
         */
        private val tag = AccountRepository::class.java.simpleName

        /**
         * Each call constructs a new repository. createRepository and getInstance both delegate
         * here, so each of them also returns a fresh instance.
         */
        fun create(context: Context,): SettingsStore {
            val sortedAccountDao = SortedAccountDatabase.factory.create(context).sortedAccountDao
            val api = ServiceLocator.instance.get(AccountApi::class.java)
            val accountStore = ListPreferences.factory.create(context)
            val accountSorter = StringListStore.FACTORY.create(context)
            return AccountRepository(context, api, sortedAccountDao, accountStore, accountSorter)
        }

        /** The names the callers take the repository by (Java: AccountRepository.factory). */
        @JvmField
        val factory: Companion = this

        fun createRepository(context: Context): SettingsStore = create(context)

        fun getInstance(context: Context): SettingsStore = create(context)
    }

    /**
     * Zip combiner for observeStringSet. It casts the two results to the grouped accounts and the
     * stored id list.
     */
    private object GroupedAccountsFilter : BiFunction<Any, Any, List<GroupedAccounts>> {

        @Suppress("UNCHECKED_CAST")
        override fun apply(t1: Any, t2: Any,): List<GroupedAccounts> {
            return filterGroupAccounts(t1 as List<GroupedAccounts>, t2 as List<String>)
        }


        fun filterGroupAccounts(groupedAccounts: List<GroupedAccounts>, order: List<String>,)
                : List<GroupedAccounts> {
            return groupedAccounts.map { gA ->
                val sortedAccounts = AccountSorter.sortAccountsByOrder(gA.accounts, order)
                gA.copy(accounts = sortedAccounts)
            }
        }


    }

    /**
     * Map step that turns DAO rows into the list of their names, which serves as the initial
     * account order.
     */
    private object AccountIdMapper : Function<Any, Any> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: Any,): Any {
            return mapToAccountIds(t as List<NamedCount>)
        }

        fun mapToAccountIds(groupedByAccounts: List<NamedCount>): List<String> {
            return groupedByAccounts.map(NamedCount::getName)
        }
    }

    /**
     * Error fallback for the DAO read. The throwable is ignored and an empty list is emitted.
     */
    private object EmptyListOnError : Function<Throwable, SingleSource<List<String>>> {
        @Suppress("UNUSED_PARAMETER")
        override fun apply(it: Throwable,): SingleSource<List<String>> {
            return emptyListOnError(it as Throwable)
        }


        private fun emptyListOnError(throwable: Throwable,): SingleSource<List<String>> {
            return Single.just(listOf())
        }

    }
}
