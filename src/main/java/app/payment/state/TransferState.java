/*
 * Abstract base of the transfer states. Subclasses pass null to the marker constructor, which
 * ignores it.
 */
package app.payment.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TransferState {

    private TransferState() {
    }

    public TransferState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
