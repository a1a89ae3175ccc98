/*
 * Stateless singleton state that showEmpty sets, ignoring the current state.
 */
package navigation;

public final class EmptyState extends NavigationState {
    public static final EmptyState instance = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
