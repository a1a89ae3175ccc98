/*
 * Singleton scan state meaning that no slip has been parsed yet.
 */
package app.payment2;

public final class EmptyState extends ScanState {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
