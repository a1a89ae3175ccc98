package app.provisioning;

import C9.j_2;

import T8.o_2;
import T8.s_2;

import W8.f_2;
import W8.i_2;

import androidx.lifecycle.t;
import androidx.lifecycle.w_2;

import com.google.android.gms.common.api.ApiException;

import dk.weldabex.android.mb1.feature.card.provisioning.model.PushTokenizeData;

import app.dalvirix.PushProvisioningRepository;
import app.notice.BaseViewModel;
import app.tokens.CytezoToken;
import app.wallet.WalletProvisioner;

import belnora.StringLookup;

/**
 * Drives card push provisioning and posts the outcome to an observable result as a ProvisionState.
 */
public final class ProvisioningViewModel extends BaseViewModel {
    private final PushProvisioningRepository remote;
    private final w_2 result;
    private final WalletProvisioner tokenizer;

    public ProvisioningViewModel(PushProvisioningRepository remote, WalletProvisioner tokenizer) {
        j_2.e(remote, StringLookup.resolveString(19501));
        j_2.e(tokenizer, StringLookup.resolveString(19502));
        this.remote = remote;
        this.tokenizer = tokenizer;
        this.result = new w_2();
    }

    public static final o_2 tokenizeOf(ProvisioningViewModel viewModel, PushTokenizeData data, String userId, String accountNumber) {
        return viewModel.tokenize(data, userId, accountNumber);
    }

    public static final w_2 resultOf(ProvisioningViewModel viewModel) {
        return viewModel.result;
    }

    public static final PushProvisioningRepository remoteOf(ProvisioningViewModel viewModel) {
        return viewModel.remote;
    }

    public static final o_2 loadCardsOf(ProvisioningViewModel viewModel) {
        return viewModel.loadCardList();
    }

    public static final ProvisionState failureOf(ProvisioningViewModel viewModel, Throwable throwable) {
        return viewModel.toState(throwable);
    }

    public final WalletProvisioner getTokenizer() {
        return this.tokenizer;
    }

    public final t getResult() {
        return this.result;
    }

    private final o_2 getPushToken() {
        return this.tokenizer.loadCards();
    }

    private final o_2 loadCardList() {
        return this.tokenizer.loadTokens();
    }

    private final o_2 tokenize(PushTokenizeData data, String userId, String accountId) {
        return this.tokenizer.tokenizeAsync(data, userId, accountId);
    }

    /**
     * ApiException status 15002 is mapped to Idle rather than Failure, so that error is reported
     * as no outcome instead of an error. Every other throwable becomes Failure.
     */
    private final ProvisionState toState(Throwable throwable) {
        if (throwable instanceof ApiException) {
            if (((ApiException) throwable).b() == 15002) {
                return Idle.INSTANCE;
            }
            return new Failure(throwable);
        }
        return new Failure(throwable);
    }

    /**
     * Runs a chain in order: push token, then card list with push-provisioning data, then
     * tokenization. The outcome is posted once as Success or as the state from toState.
     */
    public final void provision(String walletId, String userId, String accountNumber) {
        j_2.e(walletId, StringLookup.resolveString(19503));
        j_2.e(userId, StringLookup.resolveString(19504));
        j_2.e(accountNumber, StringLookup.resolveString(19505));
        // The subscription is added to the disposables so it can be cancelled together with the
        // others.
        getDisposables().b(getPushToken().p(new i_2() {
            @Override
            public Object a(Object value) {
                return tokenizeCards((String) value);
            }

            public final s_2 tokenizeCards(String pushToken) {
                j_2.e(pushToken, StringLookup.resolveString(17390));
                return ProvisioningViewModel.loadCardsOf(ProvisioningViewModel.this).p(new TokenizeStep(ProvisioningViewModel.this, walletId, pushToken));
            }
        }).p(new i_2() {
            @Override
            public Object a(Object value) {
                return tokenizeData((PushTokenizeData) value);
            }

            public final s_2 tokenizeData(PushTokenizeData data) {
                j_2.e(data, StringLookup.resolveString(17354));
                return ProvisioningViewModel.tokenizeOf(ProvisioningViewModel.this, data, userId, accountNumber);
            }
        }).y(S8.b_2.d()).H(new f_2() {
            public final void onSuccess(CytezoToken cytezoToken) {
                j_2.e(cytezoToken, StringLookup.resolveString(17338));
                ProvisioningViewModel.resultOf(ProvisioningViewModel.this).o(new Success(cytezoToken));
            }

            @Override
            public void accept(Object value) {
                onSuccess((CytezoToken) value);
            }
        }, new f_2() {
            public final void onError(Throwable throwable) {
                j_2.e(throwable, StringLookup.resolveString(17345));
                ProvisioningViewModel.resultOf(ProvisioningViewModel.this).o(ProvisioningViewModel.failureOf(ProvisioningViewModel.this, throwable));
            }

            @Override
            public void accept(Object value) {
                onError((Throwable) value);
            }
        }));
    }
}
