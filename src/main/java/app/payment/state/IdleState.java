/*
 * Stateless transfer state. The private constructor leaves INSTANCE as its only instance.
 */
package app.payment.state;

public final class IdleState extends TransferState {

    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(null);
    }
}
