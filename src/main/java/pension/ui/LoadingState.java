package pension.ui;

/**
 * The pension information is being fetched.
 */
public final class LoadingState extends PensionState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
        super(null);
    }
}
