/*
 * View model that loads an account's detail records from a SettingsStore and exposes them as
 * screen states, with one-shot events for notes and errors. setAccount stores the account and
 * starts a load; reload repeats the load for the stored account and throws if setAccount has not
 * been called. Each load resets the state to IdleState. It then moves to LoadedState with the
 * mapped rows or, on failure, posts an ErrorEvent and moves to EmptyState. The note methods share
 * pendingNote and the submitted flag, so the order of their calls decides which event is posted.
 */
package accountdetails;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import app.account.repository.SettingsStore;
import app.core.ConsumableLiveData;
import app.core.TextFormatter;
import app.notice.StateHolder;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.feature.account.common.model.AccountDetailsRecord;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.collections.CollectionsKt;

import model.AccountItem;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import belnora.StringLookup;

public final class AccountDetailsViewModel extends StateHolder {

    /**
     * One-shot events (NoteEvent, ClearEvent, ErrorEvent), exposed read-only through getEvents.
     */
    private final ConsumableLiveData events;
    private final TextFormatter formatter;
    private final SettingsStore repository;
    /**
     * Becomes true on the first save and is never reset; after that, setNote posts a NoteEvent
     * straight away.
     */
    private boolean submitted;
    /**
     * Note waiting for save; save and clearNote both set it back to null.
     */
    private String pendingNote;
    /**
     * Set only by setAccount; reload depends on it.
     */
    private MobileBankAccount account;

    public AccountDetailsViewModel(SettingsStore repository) {
        super(IdleState.INSTANCE);
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(16323));
        this.repository = repository;
        this.formatter = new TextFormatter();
        this.events = new ConsumableLiveData();
    }

    /**
     * Ignores the current state; it is the first update of every load.
     */
    private static final DetailsState toIdle(DetailsState state) {
        return IdleState.INSTANCE;
    }

    public final LiveData getEvents() {
        return this.events;
    }

    /**
     * Falls back to the label when the read label is null, and derives a formatted value only for
     * STRING records. Example: a record with label L, no read label and a non-STRING type yields
     * (L, L, value, null, copyValue).
     */
    private final AccountItem toModel(AccountDetailsRecord record) {
        String readLabel = record.getReadLabel();
        String readLabel2 = readLabel == null ? record.getLabel() : readLabel;
        String stringValue = AccountDetailsRecord.ValueType.STRING == record.getValueType() ? this.formatter.stripTrailingNoise(record.getValue()) : null;
        return new AccountItem(record.getLabel(), readLabel2, record.getValue(), stringValue, record.getCopyValue());
    }

    private final void loadDetails(MobileBankAccount account) {
        // Applied before subscribing, so the previous rows or empty state do not stay on screen
        // while the request is pending.
        applyUpdate((state) -> toIdle((DetailsState) state));
        Disposable schedule = this.repository.getByKey(account.getAccountId()).subscribe(new Consumer() {

            public final void handleRecords(List records) {
                Intrinsics.checkNotNullParameter(records, StringLookup.resolveString(1876));
                AccountDetailsViewModel viewModel = AccountDetailsViewModel.this;
                // Sized from the record count. An empty record list still produces a LoadedState
                // with no rows, not EmptyState.
                List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
                Iterator it = records.iterator();
                while (it.hasNext()) {
                    arrayList.add(AccountDetailsViewModel.access$toModel(viewModel, (AccountDetailsRecord) it.next()));
                }
                AccountDetailsViewModel.access$applyUpdate(AccountDetailsViewModel.this, (state) -> new LoadedState(arrayList));
            }

            @Override
            public void accept(Object obj) {
                handleRecords((List) obj);
            }
        },
        new Consumer() {

            public final void handleError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(1826));
                // The event is posted before the state change, so observers see the error before
                // EmptyState.
                AccountDetailsViewModel.access$getEvents$p(AccountDetailsViewModel.this).setValue(new ErrorEvent(error));
                AccountDetailsViewModel.access$applyUpdate(AccountDetailsViewModel.this, (state) -> EmptyState.INSTANCE);
            }

            @Override
            public void accept(Object obj) {
                handleError((Throwable) obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(schedule, StringLookup.resolveString(16324));
        // The subscription goes to StateHolder's bindDisposable; each load or reload adds another
        // one.
        bindDisposable(schedule);
    }

    /**
     * Both branches store the note; only the posted event differs. Example: setNote(a) before any
     * save posts ClearEvent, and after a save posts NoteEvent(a).
     */
    public final void setNote(String note) {
        Intrinsics.checkNotNullParameter(note, StringLookup.resolveString(16325));
        if (this.submitted) {
            this.pendingNote = note;
            this.events.setValue(new NoteEvent(note));
        }
        else {
            this.pendingNote = note;
            this.events.setValue(ClearEvent.INSTANCE);
        }
    }

    /**
     * Precondition: setNote has run since the last save or clearNote, otherwise checkNotNull
     * throws. Example: setNote(a) then save() posts NoteEvent(a) and clears pendingNote, so a
     * second save() without setNote throws.
     */
    public final void save() {
        this.submitted = true;
        ConsumableLiveData events = this.events;
        String pendingNote = this.pendingNote;
        Intrinsics.checkNotNull(pendingNote);
        events.setValue(new NoteEvent(pendingNote));
        this.pendingNote = null;
    }

    public final void clearNote() {
        this.pendingNote = null;
    }

    public final void reload() {
        MobileBankAccount target;
        MobileBankAccount current = this.account;
        if (current == null) {
            // Throws when setAccount has never run, so loadDetails is only reached with a stored
            // account.
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(16326));
            target = null;
        }
        else {
            target = current;
        }
        loadDetails(target);
    }

    /**
     * Stores the account before loading, so a later reload reuses it.
     */
    public final void setAccount(MobileBankAccount account) {
        Intrinsics.checkNotNullParameter(account, StringLookup.resolveString(16327));
        this.account = account;
        loadDetails(account);
    }

    // Accessors used by the anonymous consumers in loadDetails.
    public static final void access$applyUpdate(AccountDetailsViewModel viewModel, Function1 update) {
        viewModel.applyUpdate(update);
    }

    public static final AccountItem access$toModel(AccountDetailsViewModel viewModel, AccountDetailsRecord record) {
        return viewModel.toModel(record);
    }

    public static final ConsumableLiveData access$getEvents$p(AccountDetailsViewModel viewModel) {
        return viewModel.events;
    }
}
