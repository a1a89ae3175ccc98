/*
 * Stateless singleton WalletState set for the OTHER_DEFAULT_WALLET status.
 */
package app.wallet.ui;

public final class OtherDefaultWallet extends WalletState {
    public static final OtherDefaultWallet INSTANCE = new OtherDefaultWallet();

    private OtherDefaultWallet() {
        super(null);
    }
}
