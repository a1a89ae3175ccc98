/*
 * Stateless singleton WalletState set when the view model clears or dismisses.
 */
package app.wallet.ui;

public final class Idle extends WalletState {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
        super(null);
    }
}
