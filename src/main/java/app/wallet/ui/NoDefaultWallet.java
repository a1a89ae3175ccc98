/*
 * Stateless singleton WalletState set for the NO_DEFAULT_WALLET status.
 */
package app.wallet.ui;

public final class NoDefaultWallet extends WalletState {
    public static final NoDefaultWallet INSTANCE = new NoDefaultWallet();

    private NoDefaultWallet() {
        super(null);
    }
}
