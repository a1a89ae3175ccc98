package app.wallet.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The private constructor keeps subclasses to the ones that call the marker constructor.
 */
public abstract class WalletState {
    private WalletState() {
    }

    // Constructor used by the subclasses, which pass null.
    public WalletState(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
