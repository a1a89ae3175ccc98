package tpp.web.flow;

/**
 * Loading state while the web flow is being prepared.
 */
public final class LoadingState extends TppFlowState {
    /**
     * Single shared instance, so states can be compared by identity.
     */
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
        super(null);
    }
}
