package app.state5;

/**
 * The state while the items load: the presenter sets it before each load.
 */
public final class IdleState extends ViewState {
    public static final IdleState IDLE = new IdleState();

    private IdleState() {
        super(null);
    }
}
