/*
 * Shared state for no loaded data; the private constructor makes IDLE the only instance.
 */
package app.account;

public final class IdleState extends State {
    public static final IdleState IDLE;

    private IdleState() {
        super(null);
    }

    static {
        IdleState idleState = new IdleState();
        IDLE = idleState;
    }
}
