package app.contact2;

/**
 * Stateless singleton state of the contact loader; equal to any other LoadingState.
 */
public final class LoadingState extends ContactState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
        super(null);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof LoadingState;
    }

    @Override
    public int hashCode() {
        return LoadingState.class.hashCode();
    }
}
