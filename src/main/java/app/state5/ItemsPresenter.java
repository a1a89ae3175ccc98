/*
 * Loads a list from MessageSubjectSource and publishes it as view state. load first publishes
 * IdleState, then subscribes to fetchSubjects wrapped by RxExtensions.subscribeOnIo and
 * observeOnMain, and replaces the state with ItemsState on success or ErrorState on failure. Both
 * callbacks publish through the static dispatchState, which forwards to the holder's applyUpdate.
 * The resulting subscription is handed to addDisposable.
 */
package app.state5;

import app.notice.StateHolder;

import app.messages.cache.MessageSubjectSource;

import app.core.RxExtensions;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ItemsPresenter extends StateHolder {

    private final MessageSubjectSource source;

    public ItemsPresenter(MessageSubjectSource source) {
        super();
        // Throws when source is null; the message text comes from StringLookup.
        Intrinsics.checkNotNullParameter(source, StringLookup.resolveString(20073));
        this.source = source;
    }

    public static final void dispatchState(ItemsPresenter presenter, Function1 callback) {
        presenter.applyUpdate(callback);
    }

    public final void load() {
        // The previous state is dropped at once, and the state stays Idle until one of the
        // callbacks below replaces it.
        applyUpdate(state -> IdleState.IDLE);

        Disposable disposable = RxExtensions.observeOnMain(RxExtensions.subscribeOnIo(
                source.fetchSubjects()
        )).subscribe(
                new Consumer() {
                    // Ignores the previous state and throws if list is null; otherwise the list is
                    // wrapped as is, without copying.
                    private static final ViewState toItemsState(ArrayList list, ViewState state) {
                        Intrinsics.checkNotNull(list);
                        return new ItemsState(list);
                    }

                    @Override
                    public void accept(Object o) {
                        handleItems((ArrayList) o);
                    }

                    public final void handleItems(ArrayList list) {
                        Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(25518));
                        // dispatchState is static so the anonymous consumer can reach the outer
                        // presenter's applyUpdate through ItemsPresenter.this.
                        dispatchState(ItemsPresenter.this, state -> toItemsState(list, (ViewState) state));
                    }
                },
                new Consumer() {
                    private static final ViewState toErrorState(Throwable error, ViewState state) {
                        return new ErrorState(error);
                    }

                    @Override
                    public void accept(Object o) {
                        handleError((Throwable) o);
                    }

                    public final void handleError(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(25548));
                        // Errors replace whatever state is current, whether Idle or an earlier
                        // ItemsState.
                        dispatchState(ItemsPresenter.this, state -> toErrorState(error, (ViewState) state));
                    }
                }
        );
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(20074));
        // Each load call adds another subscription here, and nothing in this method cancels one
        // started by an earlier call.
        addDisposable(disposable);
    }
}
