package app.transfer;

public final class IdleState extends ViewState {

    /**
     * This is the only instance, because the constructor is private, so states can be compared by
     * identity.
     */
    public static final IdleState IDLE = new IdleState();

    private IdleState() {
        super(null);
    }
}
