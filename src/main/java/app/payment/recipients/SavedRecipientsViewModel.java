/*
 * Loads and deletes saved recipients through PaymentTransferService and publishes the outcomes as
 * RecipientsState updates on the holder. Both operations first publish Pending, then observe the
 * result on the main scheduler. A successful load replaces the held list with a mutable copy and
 * publishes Refreshed; a successful delete removes that recipient from the same list and publishes
 * Loaded; a failure of either publishes Failed with the error.
 */
package app.payment.recipients;

import kotlin.jvm.internal.Intrinsics;

import app.notice.StateHolder;

import app.rx.MainThreadSchedulers;

import dk.weldabex.android.mb1.feature.payment.transfer.model.DeleteSavedRecipientRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipient;
import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipientsResponse;

import feature.transfer.PaymentTransferService;

import observers.CompletionCallback;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import belnora.StringLookup;

public final class SavedRecipientsViewModel extends StateHolder<RecipientsState> {
    private final PaymentTransferService repository;
    /**
     * Mutable list shared with the published Loaded and Refreshed states, which hold this same
     * reference rather than a copy.
     */
    private List recipients;

    public SavedRecipientsViewModel(PaymentTransferService repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(27265));
        this.repository = repository;
        this.recipients = new ArrayList<>();
    }

    /**
     * Ignores the current state; this and pendingState both yield the Pending singleton.
     */
    private static final RecipientsState loadingState(RecipientsState state) {
        return RecipientsState.Pending.INSTANCE;
    }

    private static final RecipientsState pendingState(RecipientsState state) {
        return RecipientsState.Pending.INSTANCE;
    }

    public final void deleteRecipient(SavedRecipient recipient) {
        Intrinsics.checkNotNullParameter(recipient, StringLookup.resolveString(27266));
        DeleteSavedRecipientRequest request = new DeleteSavedRecipientRequest(recipient.getRecipientId());
        this.applyUpdate(state -> loadingState((RecipientsState) state));
        // This subscription is not bound to the holder's disposables, unlike loadRecipients.
        this.repository.deleteSavedRecipient(request).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new CompletionCallback() {
            @Override
            public void onComplete() {
                // remove relies on SavedRecipient equality; if no element is equal, the list stays
                // as is and Loaded is still published.
                SavedRecipientsViewModel.this.recipients.remove(recipient);
                // Loaded rather than Refreshed marks a list changed by local removal instead of by
                // a fresh fetch.
                SavedRecipientsViewModel.this.applyUpdate(state -> new RecipientsState.Loaded(SavedRecipientsViewModel.this.recipients));
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(21846));
                SavedRecipientsViewModel.this.applyUpdate(state -> new RecipientsState.Failed(error));
            }
        });
    }

    public final void loadRecipients() {
        // Pending is published before the subscription starts, so the screen shows it while the
        // fetch runs.
        this.applyUpdate(state -> pendingState((RecipientsState) state));
        Disposable disposable = this.repository.getAccounts2().observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                SavedRecipientsResponse response = (SavedRecipientsResponse) value;
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(21834));
                // toMutableList copies the response list so later deletes can remove from it.
                SavedRecipientsViewModel.this.recipients = CollectionsKt.toMutableList(response.getSavedRecipients());
                SavedRecipientsViewModel.this.applyUpdate(state -> new RecipientsState.Refreshed(SavedRecipientsViewModel.this.recipients));
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(21808));
                SavedRecipientsViewModel.this.applyUpdate(state -> {
                    Intrinsics.checkNotNull(error);
                    return new RecipientsState.Failed(error);
                });
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(27267));
        this.bindDisposable(disposable);
    }
}
