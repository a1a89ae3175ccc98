package app.contact2;

/**
 * Stateless singleton state of the contact loader; equal to any other EmptyState.
 */
public final class EmptyState extends ContactState {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof EmptyState;
    }

    @Override
    public int hashCode() {
        return EmptyState.class.hashCode();
    }
}
