/*
 * Validates a new name, saves it through the store under one account ID and publishes the outcome
 * in two LiveData: progress holds Idle or Loading, and result holds a RenameState. The store
 * call's subscription is passed to bindDisposable.
 */
package dk.weldabex.android.mb1.feature.rename.ui;

import app.core.ConsumableLiveData;
import app.core.RxExtensions;

import app.account.repository.SettingsStore;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

import app.notice.BaseViewModel;

public final class RenameViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion();
    private final String accountId;
    private final MutableLiveData progress;
    private final ConsumableLiveData result;
    private final SettingsStore renameUseCase;

    public RenameViewModel(String accountId, SettingsStore renameUseCase) {
        Intrinsics.checkNotNullParameter(accountId, StringLookup.resolveString(19395));
        Intrinsics.checkNotNullParameter(renameUseCase, StringLookup.resolveString(19396));

        this.accountId = accountId;
        this.renameUseCase = renameUseCase;
        // progress starts at Idle, so an observer sees a value immediately.
        this.progress = new MutableLiveData(RenameProgress.Idle.INSTANCE);
        this.result = new ConsumableLiveData();
    }

    /**
     * These static accessors and finishRename let the callbacks inside rename reach the private
     * fields.
     */
    public static final ConsumableLiveData readResult(RenameViewModel viewModel) {
        return viewModel.result;
    }

    public static final MutableLiveData readProgress(RenameViewModel viewModel) {
        return viewModel.progress;
    }

    private static final void finishRename(RenameViewModel viewModel, String name) {
        viewModel.result.setValue(new RenameState.Renamed(name));
        viewModel.progress.setValue(RenameProgress.Idle.INSTANCE);
    }

    public final LiveData getResult() {
        return this.result;
    }

    public final LiveData getProgress() {
        return this.progress;
    }

    public final void rename(String name) {
        Intrinsics.checkNotNullParameter(name, StringLookup.resolveString(19397));

        // A blank name, such as three spaces, is ignored without touching either LiveData.
        if (StringsKt.isBlank(name)) return;
        // String.length counts UTF-16 units: a 21-character name posts TooLong and never reaches
        // the store, while a 20-character name proceeds.
        if (name.length() > 20) {
            this.result.setValue(RenameState.TooLong.INSTANCE);
        } else {
            this.progress.setValue(RenameProgress.Loading.INSTANCE);

            // On success the lambda posts Renamed with the submitted name. On failure the Consumer
            // posts Failed. Each then resets progress to Idle after setting the result.
            Disposable disposable = RxExtensions.subscribeOnIo(RxExtensions.observeOnMain(this.renameUseCase.putString(this.accountId, name))).subscribe(() -> {
                finishRename(this, name);
            }, new Consumer() {
                public final void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, StringLookup.resolveString(4798));
                    readResult(RenameViewModel.this).setValue(new RenameState.Failed(e));
                    readProgress(RenameViewModel.this).setValue(RenameProgress.Idle.INSTANCE);
                }

                @Override
                public void accept(Object value) {
                    // The raw Consumer receives an Object, so accept casts it to Throwable and
                    // forwards it to onError.
                    this.onError((Throwable) value);
                }
            });
            Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19398));
            this.bindDisposable(disposable);
        }
    }
    public static final class Companion {
        private Companion() {
        }
    }
}
