/*
 * Stateless singleton WalletState set for the GOOGLE_DEFAULT_WALLET status.
 */
package app.wallet.ui;

public final class GoogleDefaultWallet extends WalletState {
    public static final GoogleDefaultWallet INSTANCE = new GoogleDefaultWallet();

    private GoogleDefaultWallet() {
        super(null);
    }
}
