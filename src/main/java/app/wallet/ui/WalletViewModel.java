package app.wallet.ui;

import app.notice.BaseViewModel;
import app.wallet.WalletProvisioner;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.NoWhenBranchMatchedException;

import belnora.StringLookup;

/**
 * Exposes wallet screen state as an observable holder and posts each change through o; every
 * action replaces the previous state.
 */
public final class WalletViewModel extends BaseViewModel {

    private final WalletProvisioner repository;

    /**
     * Starts empty; observers receive nothing until one of the actions below posts a state.
     */
    private final MutableLiveData state;

    public final LiveData getState() {
        return this.state;
    }

    public final void clearState() {
        this.state.setValue(Idle.INSTANCE);
    }

    /**
     * Same effect as clearState: both reset to Idle.
     */
    public final void dismiss() {
        this.state.setValue(Idle.INSTANCE);
    }

    public final void openWallet() {
        this.state.setValue(new OpenWallet(this.repository.createWalletIntent()));
    }

    public final void updateDefaultWallet() {
        MutableLiveData state = this.state;
        WalletState newState;
        // Each wallet status maps to one singleton state; a status outside these three throws
        // rather than leaving the state unchanged.
        switch (this.repository.getWalletStatus()) {
            case GOOGLE_DEFAULT_WALLET:
                newState = GoogleDefaultWallet.INSTANCE;
                break;
            case NO_DEFAULT_WALLET:
                newState = NoDefaultWallet.INSTANCE;
                break;
            case OTHER_DEFAULT_WALLET:
                newState = OtherDefaultWallet.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        state.setValue(newState);
    }

    public WalletViewModel(WalletProvisioner repository) {
        // Rejects a null repository before anything is assigned.
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(14894));
        super();
        this.repository = repository;
        this.state = new MutableLiveData();
    }
}
