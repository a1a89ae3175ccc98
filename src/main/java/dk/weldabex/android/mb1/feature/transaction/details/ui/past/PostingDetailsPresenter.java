/*
 * Fetches posting details through TransactionApi and publishes progress as PostingDetailsState via
 * the update mechanism inherited from StateHolder. fetchPostingDetails loads pending transactions
 * for an account, while fetchPostingDetailsForAccount loads matched items for a transaction and
 * account; both set LoadingState first and then move to SuccessState or ErrorState from the stream
 * callbacks. Only the second also handles completion, which goes through resetState to IdleState.
 * Every state change is a static helper that ignores the state it receives, and each returned
 * disposable is passed to bindDisposable. The mobileUser field is stored with a getter and setter
 * and is not read by the fetch methods.
 */
package dk.weldabex.android.mb1.feature.transaction.details.ui.past;

import kotlin.jvm.internal.Intrinsics;

import app.notice.StateHolder;

import app.rx.MainThreadSchedulers;

import io.reactivex.rxjava3.functions.Consumer;

import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingDetailsResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import transaction.repository.TransactionApi;

import belnora.StringLookup;

public final class PostingDetailsPresenter extends StateHolder {
    /**
     * Null until setMobileUser is called; the setter accepts null as well.
     */
    private MobileUser mobileUser;
    private final TransactionApi repository;

    public final MobileUser getMobileUser() {
        return this.mobileUser;
    }

    public PostingDetailsPresenter(TransactionApi repository) {
        Intrinsics.checkNotNullParameter(repository, StringLookup.get(13049));
        this.repository = repository;
    }

    private final void resetState() {
        // The only path in this class that produces IdleState; called from the completion callback
        // of fetchPostingDetailsForAccount.
        applyUpdate(state -> PostingDetailsPresenter.resetState$lambda$0((PostingDetailsState) state));
    }

    public static final PostingDetailsState resetState$lambda$0(PostingDetailsState update) {
        return PostingDetailsState.IdleState.INSTANCE;
    }

    public final void fetchPostingDetails(String accountId) {
        Intrinsics.checkNotNullParameter(accountId, StringLookup.get(13050));
        // LoadingState is applied before the request is subscribed, replacing any previous result
        // or error.
        applyUpdate(state -> PostingDetailsPresenter.fetchPostingDetails$lambda$1((PostingDetailsState) state));
        // Raw Consumer types: each callback casts its Object to the expected type before
        // delegating to a static helper, so the stream must emit PostingDetailsResponse.
        Disposable subscribe = this.repository.fetchPendingTransactions(accountId).subscribeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PostingDetailsPresenter.fetchPostingDetails$lambda$2(PostingDetailsPresenter.this, (PostingDetailsResponse) obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                PostingDetailsPresenter.fetchPostingDetails$lambda$3(PostingDetailsPresenter.this, (Throwable) obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, StringLookup.get(13051));
        bindDisposable(subscribe);
    }

    public static final PostingDetailsState fetchPostingDetails$lambda$1(PostingDetailsState update) {
        return PostingDetailsState.LoadingState.INSTANCE;
    }

    public static final void fetchPostingDetails$lambda$2(final PostingDetailsPresenter postingDetailsPresenter, final PostingDetailsResponse postingDetailsResponse) {
        // The response is captured in the update lambda; the state passed to that lambda is not
        // used.
        Intrinsics.checkNotNullParameter(postingDetailsResponse, StringLookup.get(14169));
        postingDetailsPresenter.applyUpdate(state -> PostingDetailsPresenter.fetchPostingDetails$lambda$2$lambda$4(postingDetailsResponse, (PostingDetailsState) state));
    }

    /**
     * Builds a fresh SuccessState for each response, discarding whatever state was current.
     */
    public static final PostingDetailsState fetchPostingDetails$lambda$2$lambda$4(PostingDetailsResponse postingDetailsResponse, PostingDetailsState update) {
        Intrinsics.checkNotNull(postingDetailsResponse);
        return new PostingDetailsState.SuccessState(postingDetailsResponse);
    }

    public static final void fetchPostingDetails$lambda$3(final PostingDetailsPresenter postingDetailsPresenter, final Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.get(14181));
        // The error is consumed here and turned into an ErrorState carrying the same Throwable.
        postingDetailsPresenter.applyUpdate(state -> PostingDetailsPresenter.fetchPostingDetails$lambda$3$lambda$5(error, (PostingDetailsState) state));
    }

    public static final PostingDetailsState fetchPostingDetails$lambda$3$lambda$5(Throwable error, PostingDetailsState update) {
        Intrinsics.checkNotNull(error);
        return new PostingDetailsState.ErrorState(error);
    }

    /**
     * Same flow as fetchPostingDetails but against fetchMatchedItems, with both ids checked for
     * null first and a third callback for completion.
     */
    public final void fetchPostingDetailsForAccount(String transactionId, String accountId) {
        Intrinsics.checkNotNullParameter(transactionId, StringLookup.get(13052));
        Intrinsics.checkNotNullParameter(accountId, StringLookup.get(13053));
        applyUpdate(state -> PostingDetailsPresenter.fetchPostingDetailsForAccount$lambda$6((PostingDetailsState) state));
        Disposable subscribe = this.repository.fetchMatchedItems(transactionId, accountId).subscribeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PostingDetailsPresenter.fetchPostingDetailsForAccount$lambda$8(PostingDetailsPresenter.this, (PostingDetailsResponse) obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                PostingDetailsPresenter.fetchPostingDetailsForAccount$lambda$9(PostingDetailsPresenter.this, (Throwable) obj);
            }
        }, () -> PostingDetailsPresenter.fetchPostingDetailsForAccount$lambda$10(this)); // back to the idle state on completion
        Intrinsics.checkNotNullExpressionValue(subscribe, StringLookup.get(13054));
        bindDisposable(subscribe);
    }

    public static final PostingDetailsState fetchPostingDetailsForAccount$lambda$6(PostingDetailsState update) {
        return PostingDetailsState.LoadingState.INSTANCE;
    }

    public static final void fetchPostingDetailsForAccount$lambda$8(final PostingDetailsPresenter postingDetailsPresenter, final PostingDetailsResponse postingDetailsResponse) {
        Intrinsics.checkNotNullParameter(postingDetailsResponse, StringLookup.get(14084));
        postingDetailsPresenter.applyUpdate(state -> PostingDetailsPresenter.fetchPostingDetailsForAccount$lambda$8$lambda$11(postingDetailsResponse, (PostingDetailsState) state));
    }

    /**
     * Same construction as the pending-transaction success path, yielding a new SuccessState per
     * emitted response.
     */
    public static final PostingDetailsState fetchPostingDetailsForAccount$lambda$8$lambda$11(PostingDetailsResponse postingDetailsResponse, PostingDetailsState update) {
        Intrinsics.checkNotNull(postingDetailsResponse);
        return new PostingDetailsState.SuccessState(postingDetailsResponse);
    }

    public static final void fetchPostingDetailsForAccount$lambda$9(final PostingDetailsPresenter postingDetailsPresenter, final Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.get(14106));
        postingDetailsPresenter.applyUpdate(state -> PostingDetailsPresenter.fetchPostingDetailsForAccount$lambda$9$lambda$12(error, (PostingDetailsState) state));
    }

    /**
     * Ignores the current state and wraps the captured Throwable in a new ErrorState.
     */
    public static final PostingDetailsState fetchPostingDetailsForAccount$lambda$9$lambda$12(Throwable error, PostingDetailsState update) {
        Intrinsics.checkNotNull(error);
        return new PostingDetailsState.ErrorState(error);
    }

    /**
     * Completion helper that only delegates to resetState, which is private and reached here
     * through the presenter instance.
     */
    public static final void fetchPostingDetailsForAccount$lambda$10(PostingDetailsPresenter postingDetailsPresenter) {
        postingDetailsPresenter.resetState();
    }

    /**
     * Stores the user without validation; nothing in this class reads it except getMobileUser.
     */
    public final void setMobileUser(MobileUser mobileUser) {
        this.mobileUser = mobileUser;
    }
}
