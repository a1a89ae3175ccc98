/*
 * Runs a provisioning chain and publishes its outcome as a ProvisionState in result. provision
 * gets a String from tokenizer.loadCards and then a second String from tokenizer.loadTokens.
 * TokenizeStep passes both, with the wallet id, to the repository to fetch PushTokenizeData, and
 * that data goes to tokenizer.tokenizeAsync. The final PushTokenizeRequest becomes a Success,
 * while any error becomes Idle or Failure through toState. The static accessors ending in Of let
 * the anonymous steps and TokenizeStep reach private members.
 */
package app.provisioning;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ApiException;

import dk.weldabex.android.mb1.feature.card.provisioning.model.PushTokenizeData;

import app.dalvirix.PushProvisioningRepository;
import app.notice.BaseViewModel;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import app.wallet.WalletProvisioner;

import belnora.StringLookup;

public final class ProvisioningViewModel extends BaseViewModel {
    private final PushProvisioningRepository remote;
    /**
     * A raw MutableLiveData holding ProvisionState values. It is exposed read-only through
     * getResult and written only in the subscribe callbacks, on the main thread.
     */
    private final MutableLiveData result;
    private final WalletProvisioner tokenizer;

    public ProvisioningViewModel(PushProvisioningRepository remote, WalletProvisioner tokenizer) {
        Intrinsics.checkNotNullParameter(remote, StringLookup.resolveString(19501));
        Intrinsics.checkNotNullParameter(tokenizer, StringLookup.resolveString(19502));
        this.remote = remote;
        this.tokenizer = tokenizer;
        this.result = new MutableLiveData();
    }

    public static final Single tokenizeOf(ProvisioningViewModel viewModel, PushTokenizeData data, String userId, String accountNumber) {
        return viewModel.tokenize(data, userId, accountNumber);
    }

    public static final MutableLiveData resultOf(ProvisioningViewModel viewModel) {
        return viewModel.result;
    }

    public static final PushProvisioningRepository remoteOf(ProvisioningViewModel viewModel) {
        return viewModel.remote;
    }

    public static final Single loadCardsOf(ProvisioningViewModel viewModel) {
        return viewModel.loadCardList();
    }

    public static final ProvisionState failureOf(ProvisioningViewModel viewModel, Throwable throwable) {
        return viewModel.toState(throwable);
    }

    public final WalletProvisioner getTokenizer() {
        return this.tokenizer;
    }

    public final LiveData<ProvisionState> getResult() {
        return this.result;
    }

    /**
     * Feeds the first flatMap, which casts the emitted value to String and uses it as the push
     * token.
     */
    private final Single getPushToken() {
        return this.tokenizer.loadCards();
    }

    /**
     * Its value reaches TokenizeStep, which casts it to String.
     */
    private final Single loadCardList() {
        return this.tokenizer.loadTokens();
    }

    private final Single tokenize(PushTokenizeData data, String userId, String accountId) {
        return this.tokenizer.tokenizeAsync(data, userId, accountId);
    }

    /**
     * An ApiException with status 15002 maps to Idle rather than Failure. Any other ApiException,
     * and every other Throwable, is wrapped in a Failure.
     */
    private final ProvisionState toState(Throwable throwable) {
        if (throwable instanceof ApiException) {
            if (((ApiException) throwable).getStatusCode() == 15002) {
                return Idle.INSTANCE;
            }
            return new Failure(throwable);
        }
        return new Failure(throwable);
    }

    /**
     * Each call starts an independent subscription added to getDisposables, so overlapping calls
     * both write result and the last one to finish sets its value. The steps run one after
     * another, and an error in any step skips the rest and goes straight to the error consumer.
     */
    public final void provision(String walletId, String userId, String accountNumber) {
        Intrinsics.checkNotNullParameter(walletId, StringLookup.resolveString(19503));
        Intrinsics.checkNotNullParameter(userId, StringLookup.resolveString(19504));
        Intrinsics.checkNotNullParameter(accountNumber, StringLookup.resolveString(19505));
        getDisposables().add(getPushToken().flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                return tokenizeCards((String) value);
            }

            public final SingleSource tokenizeCards(String pushToken) {
                Intrinsics.checkNotNullParameter(pushToken, StringLookup.resolveString(17390));
                // The push token is fixed here for TokenizeStep, which combines it with walletId
                // and the String that loadCardList emits.
                return ProvisioningViewModel.loadCardsOf(ProvisioningViewModel.this).flatMap(new TokenizeStep(ProvisioningViewModel.this, walletId, pushToken));
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                return tokenizeData((PushTokenizeData) value);
            }

            public final SingleSource tokenizeData(PushTokenizeData data) {
                Intrinsics.checkNotNullParameter(data, StringLookup.resolveString(17354));
                return ProvisioningViewModel.tokenizeOf(ProvisioningViewModel.this, data, userId, accountNumber);
            }
        }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            // Runs on the main thread because of observeOn, which MutableLiveData.setValue
            // requires.
            public final void onSuccess(PushTokenizeRequest cytezoToken) {
                Intrinsics.checkNotNullParameter(cytezoToken, StringLookup.resolveString(17338));
                ProvisioningViewModel.resultOf(ProvisioningViewModel.this).setValue(new Success(cytezoToken));
            }

            @Override
            public void accept(Object value) {
                onSuccess((PushTokenizeRequest) value);
            }
        }, new Consumer() {
            // Errors from any step land here and are stored as toState maps them, so a 15002
            // ApiException leaves Idle in result.
            public final void onError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(17345));
                ProvisioningViewModel.resultOf(ProvisioningViewModel.this).setValue(ProvisioningViewModel.failureOf(ProvisioningViewModel.this, throwable));
            }

            @Override
            public void accept(Object value) {
                onError((Throwable) value);
            }
        }));
    }
}
