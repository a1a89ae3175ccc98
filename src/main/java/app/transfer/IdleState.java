package app.transfer;

public final class IdleState extends ViewState {

    /**
     * This is the only instance, because the constructor is private, so states can be compared by
     * identity.
     */
    public static final IdleState IDLE = new IdleState();

    /** The same instance under the name Kotlin callers compare with. */
    public static final IdleState INSTANCE = IDLE;

    private IdleState() {
        super(null);
    }
}
