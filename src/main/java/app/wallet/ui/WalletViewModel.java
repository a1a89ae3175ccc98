package app.wallet.ui;

import app.notice.BaseViewModel;
import app.wallet.WalletProvisioner;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.t;
import androidx.lifecycle.w_2;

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
    private final w_2 state;

    public final t getState() {
        return this.state;
    }

    public final void clearState() {
        this.state.o(Idle.INSTANCE);
    }

    /**
     * Same effect as clearState: both reset to Idle.
     */
    public final void dismiss() {
        this.state.o(Idle.INSTANCE);
    }

    public final void openWallet() {
        this.state.o(new OpenWallet(this.repository.createWalletIntent()));
    }

    public final void updateDefaultWallet() {
        w_2 state = this.state;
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

        state.o(newState);
    }

    public WalletViewModel(WalletProvisioner repository) {
        super();
        // Rejects a null repository before anything is assigned.
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(14894));
        this.repository = repository;
        this.state = new w_2();
    }
}
