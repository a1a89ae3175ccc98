/*
 * Drives the account-editing screen by combining the grouped accounts from SettingsStore with an
 * ordered list of selected account ids, and publishing the resulting rows as LiveData state. Three
 * subjects carry input: refreshSubject triggers a reload, selectedIdsSubject holds the current
 * selection (seeded from StringListStore.read()), and moveSubject queues reorder requests that
 * swap two ids. Whenever either the accounts or the selection changes, combineLatest rebuilds the
 * full row list, selected section first and then one section per group, and the state becomes
 * Loaded, or Failed on error. toggleAccount, moveAccount and saveOrder all work on
 * selectedIdsSubject's latest value.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;

import app.notice.StateHolder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dk.weldabex.android.mb1.common.model.GroupedAccounts;
import dk.weldabex.android.mb1.common.model.MobileBankAccount;

import io.reactivex.rxjava3.disposables.Disposable;

import app.account.repository.SettingsStore;
import app.core.AccountSorter;
import app.core.CurrencyTextUtils;
import app.core.RxExtensions;
import app.landing.StringListStore;
import app.res.StringIds;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import belnora.StringLookup;

/**
 * State stays Idle until both the first account load and the first selection emission have
 * arrived, because combineLatest waits for one value from each source.
 */
public final class AccountsEditViewModel extends StateHolder {

    public static final Companion Companion = new Companion(null);
    private final SettingsStore accountRepository;
    private final StringListStore accountsSource;

    /**
     * Backing store for getState2; written only by the row and error handlers set up in the
     * constructor.
     */
    private final MutableLiveData liveData;

    /**
     * Carries MoveRequests from moveAccount to swapAccounts; created without a default, so nothing
     * is swapped until the first move.
     */
    private final BehaviorSubject moveSubject;

    /**
     * Seeded with Unit so the accounts load once right away; each refresh() emits again and
     * triggers another load.
     */
    private final BehaviorSubject refreshSubject;

    /**
     * Ordered list of decoded ids of the selected accounts; swapAccounts and toggleAccount replace
     * it, and saveOrder persists it. It has no value until accountsSource.read() first emits, so
     * getValue() returns null before then.
     */
    private final BehaviorSubject selectedIdsSubject;

    /**
     * Static bridges that let the anonymous handlers built in the constructor call this class's
     * private methods and read its private fields.
     */
    public static final List access$buildEntryRows(AccountsEditViewModel accountsEditViewModel, AccountListItem.SelectedAccountItem selectedAccountItem, boolean isFirst, boolean isLast) {
        return accountsEditViewModel.buildEntryRows(selectedAccountItem, isFirst, isLast);
    }

    public static final List access$buildGroupRows(AccountsEditViewModel accountsEditViewModel, String str, String str2, List list, boolean isFirst, boolean isLast, List list2) {
        return accountsEditViewModel.buildGroupRows(str, str2, list, isFirst, isLast, list2);
    }

    public static final List access$buildSelectedAccounts(AccountsEditViewModel accountsEditViewModel, List list, List list2) {
        return accountsEditViewModel.buildSelectedAccounts(list, list2);
    }

    public static final SettingsStore access$getAccountRepository$p(AccountsEditViewModel accountsEditViewModel) {
        return accountsEditViewModel.accountRepository;
    }

    public static final MutableLiveData access$getState$p(AccountsEditViewModel accountsEditViewModel) {
        return accountsEditViewModel.liveData;
    }

    public static final void access$swapAccounts(AccountsEditViewModel accountsEditViewModel, MoveRequest moveRequest) {
        accountsEditViewModel.swapAccounts(moveRequest);
    }

    public AccountsEditViewModel(SettingsStore settingsStore, StringListStore stringListStore) {
        Intrinsics.checkNotNullParameter(settingsStore, StringLookup.resolveString(18134));
        Intrinsics.checkNotNullParameter(stringListStore, StringLookup.resolveString(18135));
        this.accountRepository = settingsStore;
        this.accountsSource = stringListStore;
        this.liveData = new MutableLiveData(AccountsEditState.Idle.INSTANCE);
        BehaviorSubject refresh = BehaviorSubject.createDefault(Unit.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(refresh, StringLookup.resolveString(18136));
        this.refreshSubject = refresh;
        BehaviorSubject moves = BehaviorSubject.create();
        String createCheckName = StringLookup.resolveString(18137);
        Intrinsics.checkNotNullExpressionValue(moves, createCheckName);
        this.moveSubject = moves;
        BehaviorSubject selectedIds = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(selectedIds, createCheckName);
        this.selectedIdsSubject = selectedIds;
        // Every list emitted by the selection store is pushed into selectedIdsSubject, replacing
        // any selection edited locally in the meantime.
        Disposable readDisposable = accountsSource.read().subscribe(new SubjectForwarder(selectedIds));
        String subscribeCheckName = StringLookup.resolveString(18138);
        Intrinsics.checkNotNullExpressionValue(readDisposable, subscribeCheckName);
        bindDisposable(readDisposable);
        // BehaviorSubject delivers onNext synchronously, so each move is applied on the thread
        // that called moveAccount; hide() keeps the subscriber from seeing the subject itself.
        Disposable moveDisposable = moves.hide().subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onMoveRequested((MoveRequest) obj);
            }

            public final void onMoveRequested(MoveRequest moveRequest) {
                Intrinsics.checkNotNullParameter(moveRequest, StringLookup.resolveString(946));
                AccountsEditViewModel.access$swapAccounts(AccountsEditViewModel.this, moveRequest);
            }
        });
        Intrinsics.checkNotNullExpressionValue(moveDisposable, subscribeCheckName);
        bindDisposable(moveDisposable);
        // Recomputes every row from scratch on each accounts or selection emission, using the
        // latest value of the other source.
        Observable combined = Observable.combineLatest(createAccountsSource(), selectedIds, new BiFunction() {
            @Override
            public final Object apply(Object obj, Object obj2) {
                return combineRows((List) obj, (List) obj2);
            }

            public final List combineRows(List list, List list2) {
                Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(956));
                AccountsEditViewModel viewModel = AccountsEditViewModel.this;
                Intrinsics.checkNotNull(list2);
                Iterable selectedAccounts = AccountsEditViewModel.access$buildSelectedAccounts(viewModel, list, list2);
                AccountsEditViewModel accountsEditViewModel = AccountsEditViewModel.this;
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedAccounts, 10));
                Iterator it = selectedAccounts.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    // Guards against the index wrapping negative after Integer.MAX_VALUE elements.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // The first entry gets the selected-section header and the entry at the last
                    // index gets the footer.
                    arrayList.add(AccountsEditViewModel.access$buildEntryRows(accountsEditViewModel, (AccountListItem.SelectedAccountItem) next, index == 0, index == CollectionsKt.getLastIndex(list2)));
                    index = nextIndex;
                }
                AccountsEditViewModel accountsEditViewModel2 = AccountsEditViewModel.this;
                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                int groupIndex = 0;
                for (Object obj : list) {
                    int nextGroupIndex = groupIndex + 1;
                    if (groupIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    GroupedAccounts groupedAccounts = (GroupedAccounts) obj;
                    // isFirst and isLast decide whether a group opens the card with a
                    // CardHeaderItem or continues it with an AccountHeaderItem, and whether the
                    // footer closes it.
                    arrayList2.add(AccountsEditViewModel.access$buildGroupRows(accountsEditViewModel2, groupedAccounts.getAccountGroupId(), groupedAccounts.getAccountGroupName(), groupedAccounts.getAccounts(), groupIndex == 0, groupIndex == CollectionsKt.getLastIndex(list), list2));
                    groupIndex = nextGroupIndex;
                }
                // Example with two selected accounts and groups A and B: Space, selected
                // CardHeader, entry1, entry2, Footer, Space, then CardHeader(A), A's accounts,
                // AccountHeader(B), B's accounts, Footer, Space.
                return CollectionsKt.flatten(CollectionsKt.plus(arrayList, arrayList2));
            }
        });
        Intrinsics.checkNotNullExpressionValue(combined, StringLookup.resolveString(18139));
        // LiveData.setValue must run on the main thread, and the combined stream is wrapped with
        // observeOnMain before it is subscribed.
        Disposable rowsDisposable = RxExtensions.subscribeOnIo(RxExtensions.observeOnMain(combined)).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onRowsLoaded((List) obj);
            }

            public final void onRowsLoaded(List list) {
                Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(811));
                // Each rebuilt list replaces the previous state wholesale rather than patching it.
                AccountsEditViewModel.access$getState$p(AccountsEditViewModel.this).setValue(new AccountsEditState.Loaded(false, list));
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                onLoadFailed((Throwable) obj);
            }

            public final void onLoadFailed(Throwable th) {
                Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(826));
                // Rx ends the stream after onError, so once Failed is set, neither refresh() nor
                // selection changes produce new rows for this instance.
                AccountsEditViewModel.access$getState$p(AccountsEditViewModel.this).setValue(new AccountsEditState.Failed(th));
            }
        });
        Intrinsics.checkNotNullExpressionValue(rowsDisposable, subscribeCheckName);
        bindDisposable(rowsDisposable);
    }

    /**
     * The first group opens the card with a CardHeaderItem showing the group name as plain text,
     * and later groups get an AccountHeaderItem; the last group appends FooterItem and SpaceItem.
     * A single group is both first and last.
     */
    private final List buildGroupRows(String groupId, String groupName, List accounts, boolean isFirst, boolean isLast, List selectedIds) {
        List rows = CollectionsKt.createListBuilder();
        if (isFirst) {
            rows.add(new AccountListItem.CardHeaderItem(groupId, new AccountListItem.TextSource.PlainText(groupName), null, 4, null));
        } else {
            rows.add(new AccountListItem.AccountHeaderItem(groupId, groupName));
        }
        for (Iterator it = accounts.iterator(); it.hasNext(); ) {
            MobileBankAccount mobileBankAccount = (MobileBankAccount) it.next();
            // Selection is matched on the decoded id while the row keeps the raw id; toggleAccount
            // and moveAccount decode again when the id comes back from the UI.
            boolean isSelected = selectedIds.contains(CurrencyTextUtils.decodeString(mobileBankAccount.getAccountId()));
            boolean canToggle = isToggleAllowed(isSelected);
            String accountId = mobileBankAccount.getAccountId();
            String accountName = mobileBankAccount.getAccountName();
            // An account without a name makes checkNotNull throw NullPointerException, which fails
            // the whole row build and turns the state to Failed.
            Intrinsics.checkNotNull(accountName);
            rows.add(new AccountListItem.AccountItem(accountId, accountName, isSelected, canToggle));
        }
        if (isLast) {
            rows.add(AccountListItem.FooterItem.INSTANCE);
            rows.add(AccountListItem.SpaceItem.INSTANCE);
        }
        return CollectionsKt.build(rows);
    }

    /**
     * With a single selected account both flags hold, giving Space, header, entry, Footer, Space;
     * the header's title and subtitle come from string resources.
     */
    private final List buildEntryRows(AccountListItem.SelectedAccountItem entry, boolean isFirst, boolean isLast) {
        List rows = CollectionsKt.createListBuilder();
        if (isFirst) {
            rows.add(AccountListItem.SpaceItem.INSTANCE);
            rows.add(new AccountListItem.CardHeaderItem(StringLookup.resolveString(18140), new AccountListItem.TextSource.ResourceText(StringIds.selectedAccountsTitle), new AccountListItem.TextSource.ResourceText(StringIds.selectedAccountsSubtitle)));
        }
        rows.add(entry);
        if (isLast) {
            rows.add(AccountListItem.FooterItem.INSTANCE);
            rows.add(AccountListItem.SpaceItem.INSTANCE);
        }
        return CollectionsKt.build(rows);
    }

    /**
     * Each refresh emission starts a new getGroupedAccounts Single; flatMapSingle does not cancel
     * earlier ones, so overlapping refreshes can each emit, in completion order.
     */
    private final Observable createAccountsSource() {
        Observable accounts = this.refreshSubject.flatMapSingle(new Function() {
            @Override
            public Object apply(Object obj) {
                return loadAccounts((Unit) obj);
            }

            public final SingleSource loadAccounts(Unit unit) {
                return AccountsEditViewModel.access$getAccountRepository$p(AccountsEditViewModel.this).getGroupedAccounts();
            }
        });
        Intrinsics.checkNotNullExpressionValue(accounts, StringLookup.resolveString(18141));
        return accounts;
    }

    /**
     * Gathers, across groups in group order, the accounts whose decoded id is in selectedIds,
     * hands them with the id list to AccountSorter, and maps each result to a SelectedAccountItem
     * with raw id and name. Ids matching no loaded account produce no item.
     */
    private final List buildSelectedAccounts(List groupedAccounts, List selectedIds) {
        ArrayList arrayList = new ArrayList();
        Iterator it = groupedAccounts.iterator();
        while (it.hasNext()) {
            Iterable accounts = ((GroupedAccounts) it.next()).getAccounts();
            Collection arrayList2 = new ArrayList();
            for (Object obj : accounts) {
                if (selectedIds.contains(CurrencyTextUtils.decodeString(((MobileBankAccount) obj).getAccountId()))) {
                    arrayList2.add(obj);
                }
            }
            CollectionsKt.addAll(arrayList, arrayList2);
        }
        Iterable sortedAccounts = AccountSorter.sortAccountsByOrder(arrayList, selectedIds);
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedAccounts, 10));
        Iterator it2 = sortedAccounts.iterator();
        while (it2.hasNext()) {
            MobileBankAccount mobileBankAccount = (MobileBankAccount) it2.next();
            String accountId = mobileBankAccount.getAccountId();
            String accountName = mobileBankAccount.getAccountName();
            Intrinsics.checkNotNull(accountName);
            arrayList3.add(new AccountListItem.SelectedAccountItem(accountId, accountName));
        }
        return arrayList3;
    }

    // Keeps at least one and at most four accounts selected; with two or three selected every account can be toggled.
    private final boolean isToggleAllowed(boolean isSelected) {
        // Reads the subject's latest value, so the flag reflects the selection at the time rows
        // are built. Example: with four selected, a selected account gives true and an unselected
        // one false; with one selected, that account gives false and any other true. An empty or
        // unset selection allows everything.
        Collection current = (Collection) this.selectedIdsSubject.getValue();
        if (current != null && !current.isEmpty()) {
            Object value = this.selectedIdsSubject.getValue();
            Intrinsics.checkNotNull(value);
            int size = ((List) value).size();
            if (2 > size || size >= 4) {
                if (isSelected) {
                    Object selected = this.selectedIdsSubject.getValue();
                    Intrinsics.checkNotNull(selected);
                    if (((List) selected).size() != 1) {
                        return true;
                    }
                }
                Object latest = this.selectedIdsSubject.getValue();
                Intrinsics.checkNotNull(latest);
                if (((List) latest).size() != 1 || isSelected) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Both ids must already be in the selection: a missing one makes indexOf return -1, and get
     * then throws IndexOutOfBoundsException. The selection must also be set, or checkNotNull
     * throws.
     */
    private final void swapAccounts(MoveRequest request) {
        String fromId = CurrencyTextUtils.decodeString(request.getFromAccountId());
        String toId = CurrencyTextUtils.decodeString(request.getToAccountId());
        Object current = this.selectedIdsSubject.getValue();
        Intrinsics.checkNotNull(current);
        // Editing a copy leaves the list the subject currently holds unchanged. For example, [a,
        // b, c] with a moved onto c becomes [c, b, a], and emitting it rebuilds the rows.
        List ids = CollectionsKt.toMutableList((List) current);
        int fromIndex = ids.indexOf(fromId);
        int toIndex = ids.indexOf(toId);
        String str = (String) ids.get(fromIndex);
        ids.set(fromIndex, ids.get(toIndex));
        ids.set(toIndex, str);
        this.selectedIdsSubject.onNext(ids);
    }

    /**
     * Exposes the state as read-only LiveData; it starts as Idle.
     */
    public final LiveData<AccountsEditState> getState2() {
        return this.liveData;
    }

    /**
     * Adds or removes the decoded id on a copy and emits it, so a newly added id goes to the end
     * of the order. Does nothing while no selection has arrived. No count check happens here; the
     * limit reaches the UI as each AccountItem's canToggle flag.
     */
    public final void toggleAccount(String accountId) {
        Intrinsics.checkNotNullParameter(accountId, StringLookup.resolveString(18142));
        List list = (List) this.selectedIdsSubject.getValue();
        if (list != null) {
            List ids = CollectionsKt.toMutableList(list);
            String normalizedId = CurrencyTextUtils.decodeString(accountId);
            if (list.contains(normalizedId)) {
                ids.remove(normalizedId);
            } else {
                ids.add(normalizedId);
            }
            this.selectedIdsSubject.onNext(ids);
        }
    }

    /**
     * Only queues the request; the swap runs in moveSubject's subscriber, which locates both
     * accounts by id.
     */
    public final void moveAccount(String fromAccountId, int fromPosition, String toAccountId, int toPosition) {
        Intrinsics.checkNotNullParameter(fromAccountId, StringLookup.resolveString(18143));
        Intrinsics.checkNotNullParameter(toAccountId, StringLookup.resolveString(18144));
        this.moveSubject.onNext(new MoveRequest(fromAccountId, toAccountId, fromPosition, toPosition));
    }

    /**
     * Starts another getGroupedAccounts load; when it returns, the rows rebuild with the current
     * selection.
     */
    public final void refresh() {
        this.refreshSubject.onNext(Unit.INSTANCE);
    }

    /**
     * Writes the current selected ids, in their current order, through replaceList; called before
     * the selection is first read, checkNotNull throws NullPointerException.
     */
    public final void saveOrder() {
        SettingsStore repository = this.accountRepository;
        Object selectedIds = this.selectedIdsSubject.getValue();
        Intrinsics.checkNotNull(selectedIds);
        bindDisposable(RxExtensions.subscribeWithLogOnMain(repository.replaceList((List) selectedIds)));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Value object for one reorder request, carrying both account ids and their list positions;
     * equality and hashCode cover all four fields.
     */
    private static final class MoveRequest {

        private final String fromAccountId;
        private final int fromIndex;

        private final String toAccountId;
        private final int toIndex;

        public MoveRequest(String str, String str2, int fromIndex, int toIndex) {
            Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(852));
            Intrinsics.checkNotNullParameter(str2, StringLookup.resolveString(853));
            this.fromAccountId = str;
            this.toAccountId = str2;
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MoveRequest)) {
                return false;
            }
            MoveRequest moveRequest = (MoveRequest) other;
            return Intrinsics.areEqual(this.fromAccountId, moveRequest.fromAccountId) && Intrinsics.areEqual(this.toAccountId, moveRequest.toAccountId) && this.fromIndex == moveRequest.fromIndex && this.toIndex == moveRequest.toIndex;
        }

        public final String getFromAccountId() {
            return this.fromAccountId;
        }

        public final String getToAccountId() {
            return this.toAccountId;
        }

        @Override
        public int hashCode() {
            return (((((this.fromAccountId.hashCode() * 31) + this.toAccountId.hashCode()) * 31) + Integer.hashCode(this.fromIndex)) * 31) + Integer.hashCode(this.toIndex);
        }

        @Override
        public String toString() {
            String str = this.fromAccountId;
            String str2 = this.toAccountId;
            int from = this.fromIndex;
            int to = this.toIndex;
            return StringLookup.resolveString(854) + str + StringLookup.resolveString(855) + str2 + StringLookup.resolveString(856) + from + StringLookup.resolveString(857) + to + StringLookup.resolveString(858);
        }
    }
}
