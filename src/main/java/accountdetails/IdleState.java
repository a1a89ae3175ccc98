package accountdetails;

/**
 * Singleton starting state, which is also restored at the start of every details load.
 */
public final class IdleState extends DetailsState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(null);
    }
}
