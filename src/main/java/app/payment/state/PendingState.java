/*
 * Abstract transfer state with no fields of its own. Subclasses build it through the protected
 * constructor.
 */
package app.payment.state;

public abstract class PendingState extends TransferState {

    protected PendingState() {
        super(null);
    }
}
