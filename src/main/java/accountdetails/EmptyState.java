package accountdetails;

/**
 * Singleton state the view model moves to after a details load fails.
 */
public final class EmptyState extends DetailsState {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
